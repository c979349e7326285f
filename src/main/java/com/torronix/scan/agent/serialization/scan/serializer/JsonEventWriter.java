/*
 * Writes events as a gzip-compressed stream of records with JSON payloads. Each record holds the
 * event type literal, major and minor version shorts, timestamp, a presence boolean with an
 * optional actual timestamp, ordinal, and the length-prefixed payload. Values are absolute, not
 * deltas. The payload is rendered by a reflective writer through one Jackson generator bound to a
 * reusable byte buffer, so its length is known before its bytes are copied. No header is written,
 * and the factory ignores the tool version.
 */
package com.torronix.scan.agent.serialization.scan.serializer;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.MinimalPrettyPrinter;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.scan.agent.serialization.json.ReflectiveJsonWriter;
import com.torronix.scan.agent.serialization.scan.events.Event;
import com.torronix.scan.event.ScanMarker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPOutputStream;

public final class JsonEventWriter implements EventWriter {

    public static final EventWriterFactory FACTORY = (buildAgentToolVersion, output) -> new JsonEventWriter(output);

    /**
     * A null root separator keeps separator bytes out of the payloads, because the one generator
     * writes many root values over the writer's life.
     */
    private static final MinimalPrettyPrinter PRETTY_PRINTER = new MinimalPrettyPrinter(null);
    private static final JsonFactory JSON_FACTORY = new JsonFactory();
    private static final ReflectiveJsonWriter payloadEncoder = new ReflectiveJsonWriter();

    private final ScanOutput gzipWriter;
    private final ByteArrayOutputStream payloadBuffer = new ByteArrayOutputStream(4096);
    private final JsonGenerator generator;

    public JsonEventWriter(OutputStream output) {
        try {
            // Creating the gzip stream already writes the gzip header, which is why IOException is
            // caught here.
            this.gzipWriter = new ScanOutput(new GZIPOutputStream(output));
            this.generator = createGenerator(payloadBuffer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonGenerator createGenerator(OutputStream output) {
        try {
            return JSON_FACTORY.createGenerator(output).setPrettyPrinter(PRETTY_PRINTER);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void writeEvent(Event<? extends ScanMarker> event) {
        try {
            String refString = event.versionedEventType.getEventType().getLiteral();
            // The count is the literal's char count, and each char is written as its own varint.
            // For example, "ABC" writes 3, then 65, 66, 67.
            int bytesWritten = refString.length();
            gzipWriter.writeInt(bytesWritten, true);
            for (int i = 0; i < bytesWritten; i++) {
                int c = refString.charAt(i);
                gzipWriter.writeInt(c, true);
            }
            gzipWriter.writeShort(event.versionedEventType.getMajorVersion());
            gzipWriter.writeShort(event.versionedEventType.getMinorVersion());
            gzipWriter.writeLong(event.timestamp, true);
            if (event.actualTimestamp == null) {
                gzipWriter.writeBoolean(false);
            } else {
                gzipWriter.writeBoolean(true);
                gzipWriter.writeLong(event.actualTimestamp.longValue(), true);
            }
            gzipWriter.writeInt(event.ordinal, true);
            writePayload(event.data);
            int length = payloadBuffer.size();
            gzipWriter.writeInt(length, true);
            // The buffered JSON bytes are copied into the gzip output right after their length.
            payloadBuffer.writeTo(gzipWriter);
        } catch (IOException iOException) {
            throw new UncheckedIOException(iOException);
        }
    }

    private void writePayload(ScanMarker data) {
        try {
            // The reset comes first so the buffer holds only this payload. Flushing the generator
            // moves Jackson's internal buffer into it; without that, size() would undercount.
            payloadBuffer.reset();
            payloadEncoder.write(data, generator);
            generator.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void flush() {
        gzipWriter.flush();
    }

    @Override
    public void close() {
        gzipWriter.close();
    }

}
