package software.amazon.awssdk.services.sqs.model;

import software.amazon.awssdk.awscore.exception.AwsServiceException;

/**
 * The service's error for when a receipt handle is not in a valid form.
 */
public class InvalidIdFormatException extends AwsServiceException {

    public InvalidIdFormatException(String message) {
        super(message);
    }
}
