/*
 * Turns a streamed XML ListQueueTags reply into a ListQueueTagsResponse whose tags come from Tag
 * elements at one fixed depth. Each Tag element is handed to a nested entry reader, which consumes
 * its Key and Value children from the same StAX context and returns a pair that is put into a map.
 * The entry reader finishes its element before the outer loop resumes. Parsing stops at end of
 * document, or when an end element drops below the starting depth, and both exits pass the map to
 * the builder.
 */
package software.amazon.awssdk.services.sqs.transform;

import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.events.XMLEvent;

import software.amazon.awssdk.awscore.protocol.xml.SimpleTypeStaxUnmarshallers;
import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.core.runtime.transform.MapEntry;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;
import software.amazon.awssdk.services.sqs.model.ListQueueTagsResponse;

public class ListQueueTagsResponseUnmarshaller implements Unmarshaller<ListQueueTagsResponse, StaxUnmarshallerContext> {

    @Override
    public ListQueueTagsResponse unmarshall(StaxUnmarshallerContext context) throws Exception {
        ListQueueTagsResponse.Builder listQueueTagsResponse = ListQueueTagsResponse.builder();
        int originalDepth = context.getCurrentDepth();
        // At the start of the document the Tag elements are two levels deeper, so from depth 0 the
        // target is 3. From a mid-stream depth of 4 it is 5.
        int targetDepth = originalDepth + 1;
        if (context.isStartOfDocument()) {
            targetDepth += 2;
        }
        // Null until the first Tag is seen, so a reply without tags passes null to the builder.
        Map<String, String> tags = null;
        while (true) {
            XMLEvent xmlEvent = context.nextEvent();
            if (xmlEvent.isEndDocument()) {
                listQueueTagsResponse.tags(tags);
                return listQueueTagsResponse.build();
            }
            if (xmlEvent.isAttribute() || xmlEvent.isStartElement()) {
                if (context.testExpression("Tag", targetDepth)) {

                    if (tags == null) {
                        tags = new HashMap<String, String>();
                    }
                    Map.Entry<String, String> entry = TagsMapEntryUnmarshaller.getInstance().unmarshall(context);
                    // Two Tag elements with the same Key leave only the later value, because
                    // HashMap.put replaces the earlier one.
                    tags.put(entry.getKey(), entry.getValue());
                    continue;
                }

            } else if (xmlEvent.isEndElement()) {
                if (context.getCurrentDepth() < originalDepth) {
                    listQueueTagsResponse.tags(tags);
                    return listQueueTagsResponse.build();
                }
            }
        }
    }

    /**
     * Reads one Tag element, taking its Key child as the map key and its Value child as the value,
     * both one level below the depth where the call began. A child that is absent is never set.
     */
    private static class TagsMapEntryUnmarshaller implements Unmarshaller<Map.Entry<String, String>, StaxUnmarshallerContext> {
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
                    if (context.testExpression("Key", entryDepth)) {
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

        private static final TagsMapEntryUnmarshaller INSTANCE = new TagsMapEntryUnmarshaller();

        public static TagsMapEntryUnmarshaller getInstance() {
            return INSTANCE;
        }
    }

    private static final ListQueueTagsResponseUnmarshaller INSTANCE = new ListQueueTagsResponseUnmarshaller();

    public static ListQueueTagsResponseUnmarshaller getInstance() {
        return INSTANCE;
    }
}
