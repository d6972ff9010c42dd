/*
 * Feeds hand-written XML to each response reader through a StAX context and checks the built
 * objects: first one case per operation, then the rules the readers depend on. Those rules are
 * that unset fields stay null, a repeated attribute name keeps its last value, and a nested reader
 * stops at its own end element. Most documents come from response(), which wraps the result in the
 * operation's Response and Result elements under a namespace.
 */
package software.amazon.awssdk.services.sqs.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;

import org.junit.Test;

import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.services.sqs.model.MessageAttributeValue;

public class ResponseUnmarshallersTest {

    /**
     * Each call makes a fresh context over its own string, starting at depth 0 with no current
     * event.
     */
    private static StaxUnmarshallerContext context(String xml) throws Exception {
        return new StaxUnmarshallerContext(XMLInputFactory.newInstance().createXMLEventReader(new StringReader(xml)));
    }

    /**
     * For example, response("GetQueueUrl", "<QueueUrl>u</QueueUrl>") puts GetQueueUrlResponse at
     * depth 1, GetQueueUrlResult at 2 and QueueUrl at 3. The default namespace and the line breaks
     * add a namespace and whitespace events that readers matching by local name must pass over.
     */
    private static String response(String operation, String result) {
        return "<" + operation + "Response xmlns=\"urn:queue\">\n  <" + operation + "Result>" + result + "</" + operation
               + "Result>\n  <ResponseMetadata><RequestId>r-1</RequestId></ResponseMetadata>\n</" + operation + "Response>";
    }

    // The jobs

    @Test
    public void readsQueueAttributes() throws Exception {
        Map<String, String> attributes = GetQueueAttributesResponseUnmarshaller.getInstance().unmarshall(context(response(
                "GetQueueAttributes", "<Attribute><Name>DelaySeconds</Name><Value>5</Value></Attribute>\n"
                                      + "<Attribute><Name>Policy</Name><Value>{\"a\":1}</Value></Attribute>")))
                .attributesAsStrings();
        Map<String, String> expected = new HashMap<>();
        expected.put("DelaySeconds", "5");
        expected.put("Policy", "{\"a\":1}");
        // Both attributes land in the map, and the Policy value keeps its JSON text as written,
        // quotes and braces included.
        assertEquals(expected, attributes);
    }

    @Test
    public void readsQueueUrl() throws Exception {
        assertEquals("https://queue.test/1/jobs", GetQueueUrlResponseUnmarshaller.getInstance()
                .unmarshall(context(response("GetQueueUrl", "<QueueUrl>https://queue.test/1/jobs</QueueUrl>"))).queueUrl());
    }

    @Test
    public void readsDeadLetterSourceQueuesInDocumentOrder() throws Exception {
        // The expected list holds one URL twice, so the reader must keep duplicates and document
        // order rather than collapse them into a set.
        assertEquals(Arrays.asList("https://q/b", "https://q/a", "https://q/b"),
                     ListDeadLetterSourceQueuesResponseUnmarshaller.getInstance().unmarshall(context(response(
                             "ListDeadLetterSourceQueues",
                             "<QueueUrl>https://q/b</QueueUrl><QueueUrl>https://q/a</QueueUrl><QueueUrl>https://q/b</QueueUrl>")))
                             .queueUrls());
    }

    @Test
    public void readsQueueTags() throws Exception {
        Map<String, String> tags = ListQueueTagsResponseUnmarshaller.getInstance().unmarshall(context(response(
                "ListQueueTags", "<Tag><Key>team</Key><Value>ops &amp; data</Value></Tag><Tag><Key>env</Key><Value/></Tag>")))
                .tags();
        Map<String, String> expected = new HashMap<>();
        // The escaped ampersand must come back as a plain one, and the empty Value element must
        // give an empty string, not null.
        expected.put("team", "ops & data");
        expected.put("env", "");
        assertEquals(expected, tags);
    }

    @Test
    public void readsPurgeQueue() throws Exception {
        // This document has neither a namespace nor a Result element, and the test asks only that
        // some object is returned.
        assertNotNull(PurgeQueueResponseUnmarshaller.getInstance().unmarshall(context(
                "<PurgeQueueResponse><ResponseMetadata><RequestId>r-1</RequestId></ResponseMetadata></PurgeQueueResponse>")));
    }

    @Test
    public void readsMessageAttributeValue() throws Exception {
        MessageAttributeValue value = MessageAttributeValueUnmarshaller.getInstance().unmarshall(context(
                "<MessageAttributeValue><StringValue>text</StringValue><BinaryValue>AAH/</BinaryValue>"
                + "<StringListValue>x</StringListValue><StringListValue>y</StringListValue>"
                + "<BinaryListValue>b25l</BinaryListValue><BinaryListValue>dHdv</BinaryListValue>"
                + "<DataType>Binary.custom</DataType></MessageAttributeValue>"));
        assertEquals("text", value.stringValue());
        // The base64 texts must decode to the bytes the assertions list, and the binary list keeps
        // its two entries in order.
        assertArrayEquals(new byte[] {0, 1, (byte) 0xff}, value.binaryValue().asByteArray());
        assertEquals(Arrays.asList("x", "y"), value.stringListValues());
        assertEquals(2, value.binaryListValues().size());
        assertArrayEquals("one".getBytes(StandardCharsets.UTF_8), value.binaryListValues().get(0).asByteArray());
        assertArrayEquals("two".getBytes(StandardCharsets.UTF_8), value.binaryListValues().get(1).asByteArray());
        assertEquals("Binary.custom", value.dataType());
    }

    // The rules the jobs rest on

    @Test
    public void readerThatMeetsNoneOfItsElementsGivesNull() throws Exception {
        // An empty Result, or a MessageAttributeValue with only StringValue, must leave maps,
        // lists and bytes null rather than empty.
        assertNull(GetQueueAttributesResponseUnmarshaller.getInstance()
                .unmarshall(context(response("GetQueueAttributes", ""))).attributesAsStrings());
        assertNull(ListDeadLetterSourceQueuesResponseUnmarshaller.getInstance()
                .unmarshall(context(response("ListDeadLetterSourceQueues", ""))).queueUrls());
        assertNull(ListQueueTagsResponseUnmarshaller.getInstance()
                .unmarshall(context(response("ListQueueTags", ""))).tags());
        MessageAttributeValue value = MessageAttributeValueUnmarshaller.getInstance().unmarshall(context(
                "<MessageAttributeValue><StringValue>only</StringValue></MessageAttributeValue>"));
        assertNull(value.stringListValues());
        assertNull(value.binaryListValues());
        assertNull(value.binaryValue());
    }

    @Test
    public void repeatedAttributeNameKeepsTheLastValue() throws Exception {
        // The second Attribute with the same Name overwrites the first, so the map holds "2".
        assertEquals("2", GetQueueAttributesResponseUnmarshaller.getInstance().unmarshall(context(response(
                "GetQueueAttributes", "<Attribute><Name>DelaySeconds</Name><Value>1</Value></Attribute>"
                                      + "<Attribute><Name>DelaySeconds</Name><Value>2</Value></Attribute>")))
                .attributesAsStrings().get("DelaySeconds"));
    }

    @Test
    public void nestedMessageAttributeValueStopsAtItsOwnEndElement() throws Exception {
        StaxUnmarshallerContext context = context(
                "<Message><MessageAttribute><Name>a</Name><Value><StringValue>inner</StringValue>"
                + "<DataType>String</DataType></Value></MessageAttribute><StringValue>outer</StringValue></Message>");
        // Steps through events until the Value start element at depth 3 (Message 1,
        // MessageAttribute 2, Value 3) is current. testExpression is false before the first event,
        // so nextEvent runs at least once.
        while (!context.testExpression("Value", 3)) {
            context.nextEvent();
        }
        MessageAttributeValue value = MessageAttributeValueUnmarshaller.getInstance().unmarshall(context);
        // The value inner, not outer, shows that reading stopped inside Value and never reached
        // the StringValue at depth 2 that follows MessageAttribute.
        assertEquals("inner", value.stringValue());
        assertEquals("String", value.dataType());
        // Depth 2 means Value's end element was consumed and MessageAttribute's was not, so the
        // next event must be MessageAttribute's end.
        assertEquals(2, context.getCurrentDepth());
        assertEquals("MessageAttribute", context.nextEvent().asEndElement().getName().getLocalPart());
    }
}
