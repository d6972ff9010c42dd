/*
 * Immutable value of one message attribute, assembled field by field through the builder and read
 * back through getters of the same names. The five fields are independent: any mix may be set, and
 * any field that was never set reads back as null.
 */
package software.amazon.awssdk.services.sqs.model;

import java.util.List;

import software.amazon.awssdk.core.SdkBytes;

/**
 * The value of a message attribute: a string or binary value, or lists of them, and its data type.
 */
public final class MessageAttributeValue {

    private final String stringValue;
    private final SdkBytes binaryValue;
    private final List<String> stringListValues;
    private final List<SdkBytes> binaryListValues;
    private final String dataType;

    /**
     * Copies the five references from the builder with no deep copy, so the lists are the same
     * objects the builder was given.
     */
    private MessageAttributeValue(Builder builder) {
        this.stringValue = builder.stringValue;
        this.binaryValue = builder.binaryValue;
        this.stringListValues = builder.stringListValues;
        this.binaryListValues = builder.binaryListValues;
        this.dataType = builder.dataType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String stringValue() {
        return stringValue;
    }

    public SdkBytes binaryValue() {
        return binaryValue;
    }

    public List<String> stringListValues() {
        return stringListValues;
    }

    public List<SdkBytes> binaryListValues() {
        return binaryListValues;
    }

    public String dataType() {
        return dataType;
    }

    public static final class Builder {

        private String stringValue;
        private SdkBytes binaryValue;
        private List<String> stringListValues;
        private List<SdkBytes> binaryListValues;
        private String dataType;

        private Builder() {
        }

        public Builder stringValue(String stringValue) {
            this.stringValue = stringValue;
            return this;
        }

        public Builder binaryValue(SdkBytes binaryValue) {
            this.binaryValue = binaryValue;
            return this;
        }

        public Builder stringListValues(List<String> stringListValues) {
            this.stringListValues = stringListValues;
            return this;
        }

        public Builder binaryListValues(List<SdkBytes> binaryListValues) {
            this.binaryListValues = binaryListValues;
            return this;
        }

        public Builder dataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        /**
         * Each call makes a new value from the builder's current fields, so later setter calls on
         * the builder do not change values already built.
         */
        public MessageAttributeValue build() {
            return new MessageAttributeValue(this);
        }
    }
}
