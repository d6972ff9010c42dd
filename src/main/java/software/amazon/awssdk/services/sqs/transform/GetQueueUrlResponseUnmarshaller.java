/*
 * Reads a GetQueueUrl XML reply from a StAX event stream into a GetQueueUrlResponse. It sets
 * queueUrl from a QueueUrl element found at the target depth, and stops at end of document or when
 * an end element drops below the starting depth.
 */
package software.amazon.awssdk.services.sqs.transform;

import javax.xml.stream.events.XMLEvent;

import software.amazon.awssdk.awscore.protocol.xml.SimpleTypeStaxUnmarshallers;
import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;
import software.amazon.awssdk.services.sqs.model.GetQueueUrlResponse;

public class GetQueueUrlResponseUnmarshaller implements Unmarshaller<GetQueueUrlResponse, StaxUnmarshallerContext> {

    @Override
    public GetQueueUrlResponse unmarshall(StaxUnmarshallerContext context) throws Exception {
        GetQueueUrlResponse.Builder getQueueUrlResponse = GetQueueUrlResponse.builder();
        int originalDepth = context.getCurrentDepth();
        // Starting at the document's beginning adds two levels, so from depth 0 the QueueUrl
        // element is matched at depth 3.
        int targetDepth = originalDepth + 1;
        if (context.isStartOfDocument()) {
            targetDepth += 2;
        }
        while (true) {
            XMLEvent xmlEvent = context.nextEvent();
            if (xmlEvent.isEndDocument()) {
                return getQueueUrlResponse.build();
            }
            if (xmlEvent.isAttribute() || xmlEvent.isStartElement()) {
                // With no matching QueueUrl element the builder is built without queueUrl ever
                // being set.
                if (context.testExpression("QueueUrl", targetDepth)) {
                    getQueueUrlResponse.queueUrl(SimpleTypeStaxUnmarshallers.StringUnmarshaller.getInstance().unmarshall(context));
                }

            } else if (xmlEvent.isEndElement()) {
                if (context.getCurrentDepth() < originalDepth) {
                    return getQueueUrlResponse.build();
                }
            }
        }
    }

    private static final GetQueueUrlResponseUnmarshaller INSTANCE = new GetQueueUrlResponseUnmarshaller();

    public static GetQueueUrlResponseUnmarshaller getInstance() {
        return INSTANCE;
    }
}
