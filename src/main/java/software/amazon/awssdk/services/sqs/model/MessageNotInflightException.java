package software.amazon.awssdk.services.sqs.model;

import software.amazon.awssdk.awscore.exception.AwsServiceException;

/**
 * The service's error for when the message is not in flight.
 */
public class MessageNotInflightException extends AwsServiceException {

    public MessageNotInflightException(String message) {
        super(message);
    }
}
