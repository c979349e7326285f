/*
 * Reads and writes events as JSON using the injected ObjectMapper's factory, so parsers and
 * generators share its configuration. Reading opens a parser on the stream and binds it through an
 * ObjectReader cached per event data class. Writing opens a generator and passes the event to a
 * shared reflective writer. Both directions close what they opened and turn any failure into a
 * RuntimeException that names the event class.
 */
package com.torronix.scan.format.codec;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.cache.CacheRegistry;
import com.torronix.scan.agent.serialization.json.ReflectiveJsonWriter;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.format.EventDataFormat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@Singleton
public class JsonEventCodec implements EventCodec {

    private final LoadingCache<Class<?>, ObjectReader> readerCache;
    private final JsonFactory jsonFactory;

    @Inject
    public JsonEventCodec(ObjectMapper objectMapper, CacheRegistry cacheFactory) {
        // Readers are built lazily by objectMapper.readerFor the first time a class is asked for,
        // and at most 1000 classes are kept.
        this.readerCache = cacheFactory.newLoadingCache(
            it -> it.name("jsonReaderForClass").location(JsonEventCodec.class).maximumSize(1000L),
            objectMapper::readerFor);
        this.jsonFactory = objectMapper.getFactory();
    }

    @SuppressWarnings("unchecked")
    private <T extends ScanMarker> T readEvent(InputStream dataStream, Class<T> expectedType) {
        // Closing the parser may also close the caller's dataStream, depending on the factory's
        // AUTO_CLOSE_SOURCE setting.
        try (JsonParser parser = jsonFactory.createParser(dataStream)) {
            ObjectReader reader = readerCache.get(expectedType);
            return (T) reader.readValue(parser);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error while deserializing event of type %s.", expectedType.getName()), e);
        }
    }

    @Override
    public EventDataFormat getEventDataFormat() {
        return EventDataFormat.JSON;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScanMarker> T read(InputStream dataStream, EventType3 versionedEventType) {
        // Only the event data class is taken from the versioned type; it selects the cached
        // reader.
        return (T) readEvent(dataStream, versionedEventType.getEventDataClass());
    }

    @Override
    public <T extends ScanMarker> byte[] write(T data) {
        // The generator is closed inside writeEvent, which flushes it, so the array holds the
        // complete JSON before toByteArray runs.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeEvent(data, stream);
        return stream.toByteArray();
    }

    @Override
    public <T extends ScanMarker> void writeTo(T data, EventType3 ignoredEventType, OutputStream dataOutputStream) {
        // The event type is ignored; the output depends only on data.
        writeEvent(data, dataOutputStream);
    }

    private static final ReflectiveJsonWriter SERIALIZER = new ReflectiveJsonWriter();

    private <T extends ScanMarker> void writeEvent(T data, OutputStream outputStream) {
        // Closing the generator may also close dataOutputStream in writeTo, depending on the
        // factory's AUTO_CLOSE_TARGET setting.
        try (JsonGenerator generator = jsonFactory.createGenerator(outputStream)) {
            SERIALIZER.write(data, generator);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error while serializing event of type %s.", data.getClass().getName()), e);
        }
    }

}
