/*
 * Builds a ListDeadLetterSourceQueuesResponse from StAX XML events by collecting the text of every
 * QueueUrl element at the target depth into a list, in document order. The loop ends at end of
 * document, or once an end element takes the depth below the starting depth. Both exits hand the
 * list to the builder.
 */
package software.amazon.awssdk.services.sqs.transform;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.events.XMLEvent;

import software.amazon.awssdk.awscore.protocol.xml.SimpleTypeStaxUnmarshallers;
import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;
import software.amazon.awssdk.services.sqs.model.ListDeadLetterSourceQueuesResponse;

public class ListDeadLetterSourceQueuesResponseUnmarshaller
        implements Unmarshaller<ListDeadLetterSourceQueuesResponse, StaxUnmarshallerContext> {

    @Override
    public ListDeadLetterSourceQueuesResponse unmarshall(StaxUnmarshallerContext context) throws Exception {
        ListDeadLetterSourceQueuesResponse.Builder listDeadLetterSourceQueuesResponse = ListDeadLetterSourceQueuesResponse
                .builder();
        int originalDepth = context.getCurrentDepth();
        // Two extra levels are added at the start of the document, so from depth 0 the QueueUrl
        // elements are looked for at depth 3. Mid-stream at depth 2 the target is also 3.
        int targetDepth = originalDepth + 1;
        if (context.isStartOfDocument()) {
            targetDepth += 2;
        }
        // Left null when no QueueUrl is seen, so an empty reply gives the builder null rather than
        // an empty list.
        List<String> queueUrls = null;
        while (true) {
            XMLEvent xmlEvent = context.nextEvent();
            if (xmlEvent.isEndDocument()) {
                listDeadLetterSourceQueuesResponse.queueUrls(queueUrls);
                return listDeadLetterSourceQueuesResponse.build();
            }
            if (xmlEvent.isAttribute() || xmlEvent.isStartElement()) {
                if (context.testExpression("QueueUrl", targetDepth)) {

                    if (queueUrls == null) {
                        queueUrls = new ArrayList<String>();
                    }
                    // Each match appends, so three QueueUrl elements give a three-item list in the
                    // order read.
                    queueUrls.add(SimpleTypeStaxUnmarshallers.StringUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }

            } else if (xmlEvent.isEndElement()) {
                if (context.getCurrentDepth() < originalDepth) {
                    listDeadLetterSourceQueuesResponse.queueUrls(queueUrls);
                    return listDeadLetterSourceQueuesResponse.build();
                }
            }
        }
    }

    private static final ListDeadLetterSourceQueuesResponseUnmarshaller INSTANCE = new ListDeadLetterSourceQueuesResponseUnmarshaller();

    public static ListDeadLetterSourceQueuesResponseUnmarshaller getInstance() {
        return INSTANCE;
    }
}
