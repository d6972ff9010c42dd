/*
 * Command-line tool that reads one XML document from standard input with the reader for the
 * operation named by its single argument, and prints the result's fields as "name: value" lines.
 * Response branches pull events through a StAX context, while the Error branch parses the whole
 * document into a DOM tree and offers it to each specific error reader before a general one.
 * Standard input can be read only once, so each reading branch builds exactly one context or one
 * tree.
 */
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;

import org.w3c.dom.Document;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.awscore.protocol.xml.StaxUnmarshallerContext;
import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.services.sqs.model.GetQueueAttributesResponse;
import software.amazon.awssdk.services.sqs.model.GetQueueUrlResponse;
import software.amazon.awssdk.services.sqs.model.ListDeadLetterSourceQueuesResponse;
import software.amazon.awssdk.services.sqs.model.ListQueueTagsResponse;
import software.amazon.awssdk.services.sqs.model.MessageAttributeValue;
import software.amazon.awssdk.services.sqs.transform.GetQueueAttributesResponseUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.GetQueueUrlResponseUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.InvalidBatchEntryIdExceptionUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.InvalidIdFormatExceptionUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.InvalidMessageContentsExceptionUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.ListDeadLetterSourceQueuesResponseUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.ListQueueTagsResponseUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.MessageAttributeValueUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.MessageNotInflightExceptionUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.OverLimitExceptionUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.PurgeQueueInProgressExceptionUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.PurgeQueueResponseUnmarshaller;
import software.amazon.awssdk.services.sqs.transform.QueueDeletedRecentlyExceptionUnmarshaller;

/**
 * Reads the XML document on standard input as the response of the operation named by the
 * argument, and prints what the reader made of it, a value a line.
 */
public class ReadResponse {

    public static void main(String[] args) throws Exception {
        // Any argument count other than one gives the empty string, which falls to the usage
        // message just as an unknown name does.
        String operation = args.length == 1 ? args[0] : "";
        switch (operation) {
            case "GetQueueAttributes":
                GetQueueAttributesResponse attributes = GetQueueAttributesResponseUnmarshaller.getInstance().unmarshall(context());
                print("attributesAsStrings", attributes.attributesAsStrings());
                break;
            case "GetQueueUrl":
                GetQueueUrlResponse queueUrl = GetQueueUrlResponseUnmarshaller.getInstance().unmarshall(context());
                print("queueUrl", queueUrl.queueUrl());
                break;
            case "ListDeadLetterSourceQueues":
                ListDeadLetterSourceQueuesResponse sources = ListDeadLetterSourceQueuesResponseUnmarshaller.getInstance()
                                                                                                          .unmarshall(context());
                print("queueUrls", sources.queueUrls());
                break;
            case "ListQueueTags":
                ListQueueTagsResponse tags = ListQueueTagsResponseUnmarshaller.getInstance().unmarshall(context());
                print("tags", tags.tags());
                break;
            case "PurgeQueue":
                // The purge result carries no fields, so the simple name of the returned object's
                // class is printed instead.
                print("class", PurgeQueueResponseUnmarshaller.getInstance().unmarshall(context()).getClass().getSimpleName());
                break;
            case "MessageAttributeValue":
                MessageAttributeValue value = MessageAttributeValueUnmarshaller.getInstance().unmarshall(context());
                print("stringValue", value.stringValue());
                // Bytes are shown as UTF-8 text, so bytes that are not valid UTF-8 print as
                // replacement characters.
                print("binaryValue", text(value.binaryValue()));
                print("stringListValues", value.stringListValues());
                // The null check comes first because an unset list is null, and calling stream()
                // on it would throw.
                print("binaryListValues", value.binaryListValues() == null ? null
                        : value.binaryListValues().stream().map(ReadResponse::text).collect(Collectors.toList()));
                print("dataType", value.dataType());
                break;
            case "Error":
                AwsServiceException error = readError();
                // The class name shows which reader in readError accepted the code.
                print("exception", error.getClass().getSimpleName());
                print("errorCode", error.errorCode());
                print("message", error.getMessage());
                break;
            default:
                System.err.println("usage: ReadResponse GetQueueAttributes|GetQueueUrl|ListDeadLetterSourceQueues|"
                                   + "ListQueueTags|PurgeQueue|MessageAttributeValue|Error < response.xml");
                // Status 1 marks a missing or unknown argument; no input is read in that case.
                System.exit(1);
        }
    }

    private static StaxUnmarshallerContext context() throws Exception {
        // The context starts at depth 0 with no current event, so the reader it is handed begins
        // at the top of the stream.
        return new StaxUnmarshallerContext(XMLInputFactory.newInstance().createXMLEventReader(System.in));
    }

    /** Hands the error document to each error reader in turn, as a client would, then to the general one. */
    private static AwsServiceException readError() throws Exception {
        // Error readers take a DOM Node, and a tree, unlike the stream, can be offered to several
        // readers in turn.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(System.in);
        List<StandardErrorUnmarshaller> chain = Arrays.asList(
                new InvalidBatchEntryIdExceptionUnmarshaller(), new InvalidIdFormatExceptionUnmarshaller(),
                new InvalidMessageContentsExceptionUnmarshaller(), new MessageNotInflightExceptionUnmarshaller(),
                new OverLimitExceptionUnmarshaller(), new PurgeQueueInProgressExceptionUnmarshaller(),
                new QueueDeletedRecentlyExceptionUnmarshaller());
        // A reader gives null for a code that is not its own, so the first non-null answer wins;
        // list order matters only if two readers share a code.
        for (StandardErrorUnmarshaller reader : chain) {
            AwsServiceException exception = reader.unmarshall(document);
            if (exception != null) {
                return exception;
            }
        }
        // The fallback always builds an AwsServiceException; if the document has no Error element,
        // its message and error code are both null.
        return new StandardErrorUnmarshaller(AwsServiceException.class).unmarshall(document);
    }

    private static String text(SdkBytes bytes) {
        // Null maps to null, so an unset value prints as null instead of failing.
        return bytes == null ? null : new String(bytes.asByteArray(), StandardCharsets.UTF_8);
    }

    private static void print(String name, Object value) {
        // Concatenation prints a null value as the text null and anything else through its
        // toString.
        System.out.println(name + ": " + value);
    }
}
