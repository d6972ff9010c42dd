/*
 * Reads one MessageAttributeValue from StAX events. StringValue, BinaryValue and DataType children
 * are set on the builder directly. Each StringListValue or BinaryListValue child is appended to a
 * list that reaches the builder only when parsing stops. Binary content goes through the SdkBytes
 * unmarshaller and the rest through the string one. Parsing stops at end of document or when an
 * end element drops below the starting depth.
 */
package software.amazon.awssdk.services.sqs.transform;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.events.XMLEvent;

import software.amazon.awssdk.awscore.protocol.xml.SimpleTypeStaxUnmarshallers;
import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;
import software.amazon.awssdk.services.sqs.model.MessageAttributeValue;

public class MessageAttributeValueUnmarshaller implements Unmarshaller<MessageAttributeValue, StaxUnmarshallerContext> {

    @Override
    public MessageAttributeValue unmarshall(StaxUnmarshallerContext context) throws Exception {
        MessageAttributeValue.Builder messageAttributeValue = MessageAttributeValue.builder();
        int originalDepth = context.getCurrentDepth();
        // Only one extra level is added at the start of the document, not two as in the response
        // readers, so from depth 0 the children are matched at depth 2.
        int targetDepth = originalDepth + 1;
        if (context.isStartOfDocument()) {
            targetDepth += 1;
        }
        // Both lists stay null until their first item, so a value with no list items passes null
        // for them.
        List<String> stringListValues = null;
        List<SdkBytes> binaryListValues = null;
        while (true) {
            XMLEvent xmlEvent = context.nextEvent();
            if (xmlEvent.isEndDocument()) {
                messageAttributeValue.stringListValues(stringListValues);
                messageAttributeValue.binaryListValues(binaryListValues);
                return messageAttributeValue.build();
            }
            if (xmlEvent.isAttribute() || xmlEvent.isStartElement()) {
                // Each branch ends with continue, so a start event feeds at most one field and the
                // later names are not tested against it.
                if (context.testExpression("StringValue", targetDepth)) {
                    messageAttributeValue.stringValue(SimpleTypeStaxUnmarshallers.StringUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }
                if (context.testExpression("BinaryValue", targetDepth)) {
                    messageAttributeValue.binaryValue(SimpleTypeStaxUnmarshallers.SdkBytesUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }
                if (context.testExpression("StringListValue", targetDepth)) {
                    if (stringListValues == null) {
                        stringListValues = new ArrayList<String>();
                    }
                    // Items keep document order, so two StringListValue elements give a two-item
                    // list.
                    stringListValues.add(SimpleTypeStaxUnmarshallers.StringUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }
                if (context.testExpression("BinaryListValue", targetDepth)) {
                    if (binaryListValues == null) {
                        binaryListValues = new ArrayList<SdkBytes>();
                    }
                    binaryListValues.add(SimpleTypeStaxUnmarshallers.SdkBytesUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }
                if (context.testExpression("DataType", targetDepth)) {
                    messageAttributeValue.dataType(SimpleTypeStaxUnmarshallers.StringUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }

            } else if (xmlEvent.isEndElement()) {
                if (context.getCurrentDepth() < originalDepth) {
                    // The lists are applied on this exit as well as at end of document, so both
                    // paths carry them.
                    messageAttributeValue.stringListValues(stringListValues);
                    messageAttributeValue.binaryListValues(binaryListValues);
                    return messageAttributeValue.build();
                }
            }
        }
    }

    private static final MessageAttributeValueUnmarshaller INSTANCE = new MessageAttributeValueUnmarshaller();

    public static MessageAttributeValueUnmarshaller getInstance() {
        return INSTANCE;
    }
}
