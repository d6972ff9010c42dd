/*
 * Converts an SQS XML error node into OverLimitException when the parsed error code matches, and
 * otherwise returns null to mark the node as not this type.
 */
package software.amazon.awssdk.services.sqs.transform;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.OverLimitException;

public class OverLimitExceptionUnmarshaller extends StandardErrorUnmarshaller {

    public OverLimitExceptionUnmarshaller() {
        super(OverLimitException.class);
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        final String errorCode = parseErrorCode(errorNode);
        // A null code is checked first, and only the exact, case-sensitive string matches.
        if (errorCode != null && errorCode.equals("OverLimit")) {
            return super.unmarshall(errorNode);
        }
        return null;
    }
}
