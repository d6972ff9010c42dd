package software.amazon.awssdk.services.sqs.model;

import software.amazon.awssdk.awscore.exception.AwsServiceException;

/**
 * The service's error for when an entry id of a batch request is not valid.
 */
public class InvalidBatchEntryIdException extends AwsServiceException {

    public InvalidBatchEntryIdException(String message) {
        super(message);
    }
}
