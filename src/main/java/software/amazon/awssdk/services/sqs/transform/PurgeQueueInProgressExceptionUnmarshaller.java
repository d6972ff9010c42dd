/*
 * Maps an SQS XML error node to PurgeQueueInProgressException when its parsed error code matches,
 * and returns null for any other code so that this type is passed over.
 */
package software.amazon.awssdk.services.sqs.transform;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.PurgeQueueInProgressException;

public class PurgeQueueInProgressExceptionUnmarshaller extends StandardErrorUnmarshaller {

    public PurgeQueueInProgressExceptionUnmarshaller() {
        super(PurgeQueueInProgressException.class);
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        final String errorCode = parseErrorCode(errorNode);
        // Matching uses exact, case-sensitive String.equals; a null code skips straight to
        // returning null.
        if (errorCode != null && errorCode.equals("AWS.SimpleQueueService.PurgeQueueInProgress")) {
            return super.unmarshall(errorNode);
        }
        return null;
    }
}
