// Stand-in runtime (stubs/): written for this library from what its readers call.
package software.amazon.awssdk.awscore.protocol.xml;

import java.util.Base64;

import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;

/**
 * Readers of one element's text as a simple value.
 */
public final class SimpleTypeStaxUnmarshallers {

    private SimpleTypeStaxUnmarshallers() {
    }

    /** The element's text. */
    public static class StringUnmarshaller implements Unmarshaller<String, StaxUnmarshallerContext> {

        private static final StringUnmarshaller INSTANCE = new StringUnmarshaller();

        @Override
        public String unmarshall(StaxUnmarshallerContext context) throws Exception {
            return context.readText();
        }

        public static StringUnmarshaller getInstance() {
            return INSTANCE;
        }
    }

    /** The element's text decoded from base64; line breaks inside it are skipped. */
    public static class SdkBytesUnmarshaller implements Unmarshaller<SdkBytes, StaxUnmarshallerContext> {

        private static final SdkBytesUnmarshaller INSTANCE = new SdkBytesUnmarshaller();

        @Override
        public SdkBytes unmarshall(StaxUnmarshallerContext context) throws Exception {
            return SdkBytes.fromByteArray(Base64.getMimeDecoder().decode(context.readText()));
        }

        public static SdkBytesUnmarshaller getInstance() {
            return INSTANCE;
        }
    }
}
