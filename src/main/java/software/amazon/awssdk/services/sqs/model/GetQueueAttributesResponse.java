/*
 * Immutable holder for the attribute map of a GetQueueAttributes result, built once through its
 * builder.
 */
package software.amazon.awssdk.services.sqs.model;

import java.util.Map;

/**
 * The result of GetQueueAttributes: the queue's attributes by name.
 */
public final class GetQueueAttributesResponse {

    private final Map<String, String> attributes;

    private GetQueueAttributesResponse(Builder builder) {
        // Takes the builder's map reference as it stands, with no copy, so a map that was never
        // set reads back as null and not as an empty map.
        this.attributes = builder.attributes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<String, String> attributesAsStrings() {
        return attributes;
    }

    public static final class Builder {

        private Map<String, String> attributes;

        private Builder() {
        }

        public Builder attributesWithStrings(Map<String, String> attributes) {
            this.attributes = attributes;
            return this;
        }

        public GetQueueAttributesResponse build() {
            return new GetQueueAttributesResponse(this);
        }
    }
}
