/*
 * Holds the tag map of a ListQueueTags result, set once through the builder and read back through
 * tags().
 */
package software.amazon.awssdk.services.sqs.model;

import java.util.Map;

/**
 * The result of ListQueueTags: the queue's tags by key.
 */
public final class ListQueueTagsResponse {

    private final Map<String, String> tags;

    private ListQueueTagsResponse(Builder builder) {
        // Keeps the builder's map reference with no copy, so a map that was never set reads back
        // as null.
        this.tags = builder.tags;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<String, String> tags() {
        return tags;
    }

    public static final class Builder {

        private Map<String, String> tags;

        private Builder() {
        }

        public Builder tags(Map<String, String> tags) {
            this.tags = tags;
            return this;
        }

        public ListQueueTagsResponse build() {
            return new ListQueueTagsResponse(this);
        }
    }
}
