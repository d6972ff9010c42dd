package software.amazon.awssdk.services.sqs.model;

import software.amazon.awssdk.awscore.exception.AwsServiceException;

/**
 * The service's error for when a queue of that name was deleted too recently.
 */
public class QueueDeletedRecentlyException extends AwsServiceException {

    public QueueDeletedRecentlyException(String message) {
        super(message);
    }
}
