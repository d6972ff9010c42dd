package software.amazon.awssdk.services.sqs.model;

import software.amazon.awssdk.awscore.exception.AwsServiceException;

/**
 * The service's error for when the queue is already being purged.
 */
public class PurgeQueueInProgressException extends AwsServiceException {

    public PurgeQueueInProgressException(String message) {
        super(message);
    }
}
