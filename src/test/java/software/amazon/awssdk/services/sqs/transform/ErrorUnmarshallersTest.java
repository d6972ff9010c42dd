/*
 * Checks the seven error readers against one another: each error code is wrapped in a full error
 * document and offered to every reader, and only the reader at the same index may answer. That
 * answer must be exactly that reader's exception class, carrying the code and message from the
 * document.
 */
package software.amazon.awssdk.services.sqs.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.awscore.protocol.xml.StandardErrorUnmarshaller;
import software.amazon.awssdk.services.sqs.model.InvalidBatchEntryIdException;
import software.amazon.awssdk.services.sqs.model.InvalidIdFormatException;
import software.amazon.awssdk.services.sqs.model.InvalidMessageContentsException;
import software.amazon.awssdk.services.sqs.model.MessageNotInflightException;
import software.amazon.awssdk.services.sqs.model.OverLimitException;
import software.amazon.awssdk.services.sqs.model.PurgeQueueInProgressException;
import software.amazon.awssdk.services.sqs.model.QueueDeletedRecentlyException;

public class ErrorUnmarshallersTest {

    /**
     * Index order must line up with the codes and types arrays in the test, since the test pairs
     * them by position.
     */
    private static final List<StandardErrorUnmarshaller> READERS = Arrays.asList(
            new InvalidBatchEntryIdExceptionUnmarshaller(), new InvalidIdFormatExceptionUnmarshaller(),
            new InvalidMessageContentsExceptionUnmarshaller(), new MessageNotInflightExceptionUnmarshaller(),
            new OverLimitExceptionUnmarshaller(), new PurgeQueueInProgressExceptionUnmarshaller(),
            new QueueDeletedRecentlyExceptionUnmarshaller());

    /**
     * Builds a namespaced error document with Type, Detail and RequestId around Code and Message,
     * so readers must find Code and Message among other elements. The message is "failed: " plus
     * the code, which lets the test tell message from code. The code goes in unescaped, so it must
     * hold no markup.
     */
    private static Document error(String code) throws Exception {
        String xml = "<ErrorResponse xmlns=\"urn:queue\"><Error><Type>Sender</Type><Code>" + code
                     + "</Code><Message>failed: " + code + "</Message><Detail/></Error><RequestId>r-1</RequestId></ErrorResponse>";
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                     .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /** Each code meets exactly its own reader, which gives its exception with that code and message. */
    @Test
    public void eachCodeGivesItsOwnExceptionAndNullFromEveryOtherReader() throws Exception {
        // Some codes carry a dotted prefix and some do not, and errorCode must return the full
        // string, prefix included.
        String[] codes = {"AWS.SimpleQueueService.InvalidBatchEntryId", "InvalidIdFormat", "InvalidMessageContents",
                          "AWS.SimpleQueueService.MessageNotInflight", "OverLimit",
                          "AWS.SimpleQueueService.PurgeQueueInProgress", "AWS.SimpleQueueService.QueueDeletedRecently"};
        List<Class<?>> types = Arrays.asList(InvalidBatchEntryIdException.class, InvalidIdFormatException.class,
                                             InvalidMessageContentsException.class, MessageNotInflightException.class,
                                             OverLimitException.class, PurgeQueueInProgressException.class,
                                             QueueDeletedRecentlyException.class);
        for (int code = 0; code < codes.length; code++) {
            Document document = error(codes[code]);
            // Seven codes by seven readers gives 49 pairs: the 7 on the diagonal must give the
            // matching exception, and the other 42 must give null.
            for (int reader = 0; reader < READERS.size(); reader++) {
                AwsServiceException exception = READERS.get(reader).unmarshall(document);
                if (reader != code) {
                    assertNull(codes[code] + " read by " + reader, exception);
                    continue;
                }
                // assertSame on the class rejects a subclass as well as the general
                // AwsServiceException.
                assertSame(types.get(code), exception.getClass());
                assertEquals(codes[code], exception.errorCode());
                assertEquals("failed: " + codes[code], exception.getMessage());
            }
        }
    }
}
