/*
 * Maps an SQS XML error node to MessageNotInflightException when its parsed error code matches,
 * and returns null for any other code so that this type is not chosen.
 */
package software.amazon.awssdk.services.sqs.transform;

import org.w3c.dom.Node;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.MessageNotInflightException;

public class MessageNotInflightExceptionUnmarshaller extends StandardErrorUnmarshaller {

    public MessageNotInflightExceptionUnmarshaller() {
        super(MessageNotInflightException.class);
    }

    @Override
    public AwsServiceException unmarshall(Node errorNode) throws Exception {
        final String errorCode = parseErrorCode(errorNode);
        // The comparison is exact and case-sensitive; a missing code (null) also leads to null.
        if (errorCode != null && errorCode.equals("AWS.SimpleQueueService.MessageNotInflight")) {
            return super.unmarshall(errorNode);
        }
        return null;
    }
}
