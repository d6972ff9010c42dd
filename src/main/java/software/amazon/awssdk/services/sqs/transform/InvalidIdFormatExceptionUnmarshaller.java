/*
 * Maps an SQS XML error node to InvalidIdFormatException when the parsed error code matches, and
 * otherwise returns null to say the node is not this type.
 */
package software.amazon.awssdk.services.sqs.transform;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.InvalidIdFormatException;

public class InvalidIdFormatExceptionUnmarshaller extends StandardErrorUnmarshaller {

    public InvalidIdFormatExceptionUnmarshaller() {
        super(InvalidIdFormatException.class);
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        final String errorCode = parseErrorCode(errorNode);
        // String.equals is case-sensitive, so only the exact code matches; a null code falls
        // through to null.
        if (errorCode != null && errorCode.equals("InvalidIdFormat")) {
            return super.unmarshall(errorNode);
        }
        return null;
    }
}
