// Stand-in runtime (stubs/): written for this library from what its readers call.
package software.amazon.awssdk.awscore.protocol.xml;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

/**
 * Walks the events of an XML reader and keeps the element depth: a start element adds one, an end
 * element takes one away.
 */
public class StaxUnmarshallerContext {

    private final XMLEventReader eventReader;
    private XMLEvent currentEvent;
    private int currentDepth;

    public StaxUnmarshallerContext(XMLEventReader eventReader) {
        this.eventReader = eventReader;
    }

    public XMLEvent nextEvent() throws XMLStreamException {
        currentEvent = eventReader.nextEvent();
        if (currentEvent.isStartElement()) {
            currentDepth++;
        } else if (currentEvent.isEndElement()) {
            currentDepth--;
        }
        return currentEvent;
    }

    public int getCurrentDepth() {
        return currentDepth;
    }

    /** True while no event has been read yet. */
    public boolean isStartOfDocument() {
        return currentEvent == null;
    }

    /** True when the element just started has this local name, whatever its namespace, at this depth. */
    public boolean testExpression(String name, int depth) {
        return currentEvent != null && currentEvent.isStartElement() && currentDepth == depth
               && currentEvent.asStartElement().getName().getLocalPart().equals(name);
    }

    /**
     * Reads the text of the element just started through its end element, joining split character
     * events; an empty element gives "".
     */
    public String readText() throws XMLStreamException {
        int elementDepth = currentDepth;
        StringBuilder text = new StringBuilder();
        while (currentDepth >= elementDepth) {
            XMLEvent event = nextEvent();
            if (event.isCharacters()) {
                text.append(event.asCharacters().getData());
            }
        }
        return text.toString();
    }
}
