/*
 * Maps an SQS XML error node to InvalidBatchEntryIdException when its parsed error code matches,
 * and returns null for any other code so that this type is not chosen.
 */
package software.amazon.awssdk.services.sqs.transform;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.InvalidBatchEntryIdException;

public class InvalidBatchEntryIdExceptionUnmarshaller extends StandardErrorUnmarshaller {

    public InvalidBatchEntryIdExceptionUnmarshaller() {
        super(InvalidBatchEntryIdException.class);
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        final String errorCode = parseErrorCode(errorNode);
        // The match is exact and case-sensitive; a node with no error code (null) also gives null.
        if (errorCode != null && errorCode.equals("AWS.SimpleQueueService.InvalidBatchEntryId")) {
            return super.unmarshall(errorNode);
        }
        return null;
    }
}
