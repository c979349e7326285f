/*
 * Removes a DTD from an XML byte array by parsing it with StAX in up to two passes. The first pass
 * reads events only as far as the root element to detect a DTD. Only when one is found does a
 * second pass copy every other event into a new byte array. Both passes share one input factory
 * that has DTD support and external entities turned off and a resolver that returns empty content.
 * Parse and I/O failures surface as IllegalStateException.
 */
package com.torronix.enterprise.java.xml;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.stream.EventFilter;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public final class XmlSanitizer {

    /**
     * Any entity the parser tries to resolve expands to an empty stream.
     */
    private static final XMLResolver EMPTY_RESOLVER = (publicId, systemId, baseUri, namespace) -> new ByteArrayInputStream(new byte[0]);

    public static byte[] sanitize(byte[] metadataFile) {
        XMLInputFactory inFactory = createSecureFactory();
        boolean hasDtd = containsDtd(metadataFile, inFactory);
        // Input without a DTD comes back as the same array instance, not a copy. Input with a DTD
        // comes back as bytes re-serialised from the event stream.
        return hasDtd ? removeDtd(inFactory, metadataFile) : metadataFile;
    }

    @SuppressFBWarnings(
        value = "SECXXESTR",
        justification = "We do set the recommended properties in the factory createDefensiveInputFactory() method")
    private static byte[] removeDtd(XMLInputFactory inFactory, byte[] metadataFile) {
        byte[] sanitized = metadataFile;
        try (
            ByteArrayInputStream input = new ByteArrayInputStream(metadataFile);
            ByteArrayOutputStream output = new ByteArrayOutputStream()
        ) {
            XMLOutputFactory outFactory = XMLOutputFactory.newInstance();

            // The filter drops DTD events, and every other event reaches the writer unchanged.
            XMLEventReader reader = inFactory.createFilteredReader(inFactory.createXMLEventReader(input), (EventFilter) event -> event.getEventType() != XMLStreamConstants.DTD);
            XMLEventWriter writer = outFactory.createXMLEventWriter(output);

            // This copies all remaining events from the reader. The flush must happen before
            // toByteArray so that buffered output reaches the byte stream.
            writer.add(reader);
            writer.flush();
            // On any read or write error an exception is thrown, so a failed sanitize never
            // passes the input through.
            sanitized = output.toByteArray();
        } catch (IOException | XMLStreamException e) {
            throw new IllegalStateException("Unable to remove the DTD from the XML input", e);
        }
        return sanitized;
    }

    @SuppressFBWarnings(
        value = "SECXXESTR",
        justification = "We do set the recommended properties in the factory createDefensiveInputFactory() method")
    private static boolean containsDtd(byte[] metadataFile, XMLInputFactory inFactory) {
        boolean hasDtd = false;
        try (ByteArrayInputStream input = new ByteArrayInputStream(metadataFile)) {
            XMLEventReader eventReader = inFactory.createXMLEventReader(input);
            // The loop also ends as soon as a DTD event is seen or the events run out.
            while (eventReader.hasNext() && !hasDtd) {
                XMLEvent event = eventReader.nextEvent();
                if (event.getEventType() == XMLStreamConstants.DTD) {
                    hasDtd = true;
                } else if (event.getEventType() == XMLStreamConstants.START_ELEMENT) {
                    // a DTD can only precede the root element, so stop there
                    break;
                }
            }
        } catch (XMLStreamException | IOException e) {
            throw new IllegalStateException("Unable to check the XML input for a DTD", e);
        }
        return hasDtd;
    }

    private static XMLInputFactory createSecureFactory() {
        XMLInputFactory inFactory = XMLInputFactory.newInstance();
        // disable DTD processing and external entities
        inFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        inFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

        // The resolver is set alongside both properties and covers any entity lookup the parser
        // still attempts.
        inFactory.setXMLResolver(EMPTY_RESOLVER);
        return inFactory;
    }
}
