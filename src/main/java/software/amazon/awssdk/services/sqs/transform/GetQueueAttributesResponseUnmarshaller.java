/*
 * Turns a streamed XML GetQueueAttributes reply into a GetQueueAttributesResponse by walking StAX
 * events from the shared context. The outer loop looks for Attribute elements at one fixed depth
 * and passes each to a nested entry reader. That reader consumes the element's Name and Value
 * children and returns a key/value pair, which is put into a map. Both loops advance the same
 * context, so the entry reader finishes its element before the outer loop resumes. Parsing ends at
 * end of document, or when an end element takes the depth below where the call began.
 */
package software.amazon.awssdk.services.sqs.transform;

import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.events.XMLEvent;

import software.amazon.awssdk.awscore.protocol.xml.SimpleTypeStaxUnmarshallers;
import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.core.runtime.transform.MapEntry;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;
import software.amazon.awssdk.services.sqs.model.GetQueueAttributesResponse;

public class GetQueueAttributesResponseUnmarshaller implements
                                                    Unmarshaller<GetQueueAttributesResponse, StaxUnmarshallerContext> {

    @Override
    public GetQueueAttributesResponse unmarshall(StaxUnmarshallerContext context) throws Exception {
        GetQueueAttributesResponse.Builder getQueueAttributesResponse = GetQueueAttributesResponse
                .builder();
        // The depth at entry marks this element's boundary, and an end element that drops below it
        // ends the parse. When called at the start of the document the wanted elements sit two
        // levels further down, so from depth 0 the target becomes 3 rather than 1.
        int originalDepth = context.getCurrentDepth();
        int targetDepth = originalDepth + 1;
        if (context.isStartOfDocument()) {
            targetDepth += 2;
        }
        // Stays null until the first Attribute element, so a reply with none hands null to the
        // builder rather than an empty map.
        Map<String, String> attributes = null;
        while (true) {
            XMLEvent xmlEvent = context.nextEvent();
            if (xmlEvent.isEndDocument()) {
                getQueueAttributesResponse.attributesWithStrings(attributes);
                return getQueueAttributesResponse.build();
            }
            if (xmlEvent.isAttribute() || xmlEvent.isStartElement()) {
                if (context.testExpression("Attribute", targetDepth)) {

                    if (attributes == null) {
                        attributes = new HashMap<String, String>();
                    }
                    Map.Entry<String, String> entry = AttributesMapEntryUnmarshaller.getInstance().unmarshall(context);
                    // A repeated Name overwrites the earlier value, since HashMap.put keeps only
                    // the last one.
                    attributes.put(entry.getKey(), entry.getValue());
                    continue;
                }

            } else if (xmlEvent.isEndElement()) {
                if (context.getCurrentDepth() < originalDepth) {
                    getQueueAttributesResponse.attributesWithStrings(attributes);
                    return getQueueAttributesResponse.build();
                }
            }
        }
    }

    /**
     * Reads one Attribute element. A Name child one level below the starting depth becomes the key
     * and a Value child becomes the value, both read as strings; a child that is absent is simply
     * never set on the entry.
     */
    private static class AttributesMapEntryUnmarshaller implements
                                                        Unmarshaller<Map.Entry<String, String>, StaxUnmarshallerContext> {
        @Override
        public Map.Entry<String, String> unmarshall(StaxUnmarshallerContext context) throws Exception {
            final int originalDepth = context.getCurrentDepth();
            final int entryDepth = originalDepth + 1;
            MapEntry<String, String> entry = new MapEntry<String, String>();
            while (true) {
                XMLEvent xmlEvent = context.nextEvent();
                if (xmlEvent.isEndDocument()) {
                    return entry;
                }
                if (xmlEvent.isAttribute() || xmlEvent.isStartElement()) {
                    if (context.testExpression("Name", entryDepth)) {
                        entry.setKey(SimpleTypeStaxUnmarshallers.StringUnmarshaller.getInstance().unmarshall(context));
                    } else if (context.testExpression("Value", entryDepth)) {
                        entry.setValue(SimpleTypeStaxUnmarshallers.StringUnmarshaller.getInstance().unmarshall(context));
                    }
                } else if (xmlEvent.isEndElement()) {
                    if (context.getCurrentDepth() < originalDepth) {
                        return entry;
                    }
                }
            }
        }

        private static final AttributesMapEntryUnmarshaller INSTANCE = new AttributesMapEntryUnmarshaller();

        public static AttributesMapEntryUnmarshaller getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    private static final GetQueueAttributesResponseUnmarshaller INSTANCE = new GetQueueAttributesResponseUnmarshaller();

    public static GetQueueAttributesResponseUnmarshaller getInstance() {
        return INSTANCE;
    }
}
