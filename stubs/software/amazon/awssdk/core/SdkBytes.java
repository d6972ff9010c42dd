// Stand-in runtime (stubs/): written for this library from what its readers call.
package software.amazon.awssdk.core;

import java.util.Arrays;

/**
 * An immutable run of bytes; both directions copy, so no caller can change it.
 */
public final class SdkBytes {

    private final byte[] bytes;

    private SdkBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SdkBytes fromByteArray(byte[] bytes) {
        return new SdkBytes(Arrays.copyOf(bytes, bytes.length));
    }

    public byte[] asByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
