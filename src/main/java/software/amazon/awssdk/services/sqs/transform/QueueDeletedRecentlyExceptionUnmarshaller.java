/*
 * Maps an SQS XML error node to QueueDeletedRecentlyException when its parsed error code matches,
 * and returns null for any other code so that this type is not chosen.
 */
package software.amazon.awssdk.services.sqs.transform;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.QueueDeletedRecentlyException;

public class QueueDeletedRecentlyExceptionUnmarshaller extends StandardErrorUnmarshaller {

    public QueueDeletedRecentlyExceptionUnmarshaller() {
        super(QueueDeletedRecentlyException.class);
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        final String errorCode = parseErrorCode(errorNode);
        // The match is exact and case-sensitive; a node whose code is null also results in null.
        if (errorCode != null && errorCode.equals("AWS.SimpleQueueService.QueueDeletedRecently")) {
            return super.unmarshall(errorNode);
        }
        return null;
    }
}
