// Stand-in runtime (stubs/): written for this library from what its readers call.
package software.amazon.awssdk.awscore.protocol.xml;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;

/**
 * Turns a parsed error document into the given exception class, with the Error/Message text as
 * its message and the Error/Code text as its error code. Names are matched without their prefix,
 * so a document with a namespace reads the same.
 */
public class StandardErrorUnmarshaller implements Unmarshaller<AwsServiceException, Node> {

    private final Class<? extends AwsServiceException> exceptionClass;

    public StandardErrorUnmarshaller(Class<? extends AwsServiceException> exceptionClass) {
        this.exceptionClass = exceptionClass;
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        AwsServiceException exception = exceptionClass.getConstructor(String.class)
                                                      .newInstance(errorText(errorNode, "Message"));
        exception.setErrorCode(parseErrorCode(errorNode));
        return exception;
    }

    /** The text of Error/Code, or null where the document has none. */
    public String parseErrorCode(Node errorNode) {
        return errorText(errorNode, "Code");
    }

    private static String errorText(Node errorNode, String name) {
        Node error = find(errorNode, "Error", true);
        Node value = error == null ? null : find(error, name, false);
        return value == null ? null : value.getTextContent();
    }

    /** The first element under the node with this name: among its children, or at any depth. */
    private static Node find(Node node, String name, boolean anyDepth) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String childName = child.getNodeName();
            if (childName.substring(childName.indexOf(':') + 1).equals(name)) {
                return child;
            }
            Node found = anyDepth ? find(child, name, true) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
