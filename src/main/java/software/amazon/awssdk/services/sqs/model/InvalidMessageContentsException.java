package software.amazon.awssdk.services.sqs.model;

import software.amazon.awssdk.awscore.exception.AwsServiceException;

/**
 * The service's error for when the message holds characters that are not allowed.
 */
public class InvalidMessageContentsException extends AwsServiceException {

    public InvalidMessageContentsException(String message) {
        super(message);
    }
}
