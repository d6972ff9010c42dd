/*
 * Converts an SQS XML error node into InvalidMessageContentsException when its parsed error code
 * matches exactly, and returns null for any other code so that this type is not picked.
 */
package software.amazon.awssdk.services.sqs.transform;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.InvalidMessageContentsException;

public class InvalidMessageContentsExceptionUnmarshaller extends StandardErrorUnmarshaller {

    public InvalidMessageContentsExceptionUnmarshaller() {
        super(InvalidMessageContentsException.class);
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        final String errorCode = parseErrorCode(errorNode);
        // The null check comes first, so a node without a code yields null instead of throwing.
        if (errorCode != null && errorCode.equals("InvalidMessageContents")) {
            return super.unmarshall(errorNode);
        }
        return null;
    }
}
