package software.amazon.awssdk.services.sqs.model;

import java.util.List;

/**
 * The result of ListDeadLetterSourceQueues: the URLs of the queues that send to a dead-letter
 * queue, in document order.
 */
public final class ListDeadLetterSourceQueuesResponse {

    private final List<String> queueUrls;

    private ListDeadLetterSourceQueuesResponse(Builder builder) {
        this.queueUrls = builder.queueUrls;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> queueUrls() {
        return queueUrls;
    }

    public static final class Builder {

        private List<String> queueUrls;

        private Builder() {
        }

        public Builder queueUrls(List<String> queueUrls) {
            this.queueUrls = queueUrls;
            return this;
        }

        public ListDeadLetterSourceQueuesResponse build() {
            return new ListDeadLetterSourceQueuesResponse(this);
        }
    }
}
