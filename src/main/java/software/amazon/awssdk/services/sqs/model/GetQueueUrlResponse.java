/*
 * Holds the queue URL of a GetQueueUrl result; the builder collects it and build() fixes it into a
 * new response.
 */
package software.amazon.awssdk.services.sqs.model;

/**
 * The result of GetQueueUrl: the queue's URL.
 */
public final class GetQueueUrlResponse {

    private final String queueUrl;

    private GetQueueUrlResponse(Builder builder) {
        // An unset URL stays null; nothing here checks its form.
        this.queueUrl = builder.queueUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String queueUrl() {
        return queueUrl;
    }

    public static final class Builder {

        private String queueUrl;

        private Builder() {
        }

        public Builder queueUrl(String queueUrl) {
            this.queueUrl = queueUrl;
            return this;
        }

        public GetQueueUrlResponse build() {
            return new GetQueueUrlResponse(this);
        }
    }
}
