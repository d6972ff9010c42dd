package software.amazon.awssdk.services.sqs.model;

import software.amazon.awssdk.awscore.exception.AwsServiceException;

/**
 * The service's error for when an action would pass a limit.
 */
public class OverLimitException extends AwsServiceException {

    public OverLimitException(String message) {
        super(message);
    }
}
