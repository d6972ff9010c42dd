/*
 * Result of PurgeQueue with no state: the builder takes no values, and each build() call returns a
 * new, empty instance.
 */
package software.amazon.awssdk.services.sqs.model;

/**
 * The result of PurgeQueue, which carries no values.
 */
public final class PurgeQueueResponse {

    private PurgeQueueResponse() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public PurgeQueueResponse build() {
            return new PurgeQueueResponse();
        }
    }
}
