// Stand-in runtime (stubs/): written for this library from what its readers call.
package software.amazon.awssdk.core.runtime.transform;

/**
 * Turns an input of type R, such as a parsing context or an error node, into a T.
 */
public interface Unmarshaller<T, R> {

    T unmarshall(R in) throws Exception;
}
