/*
 * Produces a PurgeQueueResponse straight from a fresh builder without pulling any event from the
 * StAX context, so the stream position is left as the caller had it.
 */
package software.amazon.awssdk.services.sqs.transform;

import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.core.runtime.transform.Unmarshaller;
import software.amazon.awssdk.services.sqs.model.PurgeQueueResponse;

public class PurgeQueueResponseUnmarshaller implements Unmarshaller<PurgeQueueResponse, StaxUnmarshallerContext> {

    @Override
    public PurgeQueueResponse unmarshall(StaxUnmarshallerContext context) throws Exception {
        PurgeQueueResponse.Builder purgeQueueResponse = PurgeQueueResponse.builder();
        int originalDepth = context.getCurrentDepth();
        int targetDepth = originalDepth + 1;
        if (context.isStartOfDocument()) {
            targetDepth += 1;
        }
        return purgeQueueResponse.build();
    }

    /**
     * The class has no fields, so one shared instance is reused by every caller.
     */
    private static final PurgeQueueResponseUnmarshaller INSTANCE = new PurgeQueueResponseUnmarshaller();

    public static PurgeQueueResponseUnmarshaller getInstance() {
        return INSTANCE;
    }
}
