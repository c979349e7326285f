package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Simple convenience wrapper for {@link ObjectWriter} that has {@link UncheckedIOException} baked in.
 * <p>
 * The wrapped writer is created via {@link ObjectMapper#writerFor(Class)} or {@link ObjectMapper#writerFor(TypeReference)}.
 * Instances of {@link JsonWriter} are stateless.
 *
 * @param <T> the type of data to write
 * @see JsonReader
 */
public final class JsonWriter<T> {

    /**
     * ObjectWriter is immutable, so one instance can be shared across threads.
     */
    private final ObjectWriter writer;

    /**
     * Creates a new writer instance bound to the given type.
     *
     * @param objectMapper the object mapper
     * @param type the type of data to write
     */
    public JsonWriter(ObjectMapper objectMapper, Class<T> type) {
        // Binding to the declared type makes values serialize as T, not as their runtime subclass.
        this.writer = objectMapper.writerFor(type);
    }

    /**
     * Creates a new writer instance bound to the given type.
     *
     * @param objectMapper the object mapper
     * @param type the type of data to write
     */
    public JsonWriter(ObjectMapper objectMapper, TypeReference<T> type) {
        this.writer = objectMapper.writerFor(type);
    }

    /**
     * Writes the given data as data of type {@code T}.
     *
     * @param t the data to write
     * @return json bytes
     */
    public byte[] writeBytes(T t) {
        try {
            // Serialization failures come out as UncheckedIOException, so callers need no checked
            // exception handling.
            return writer.writeValueAsBytes(t);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes the given data as data of type {@code T}.
     *
     * @param t the data to write
     * @return json string
     */
    public String writeString(T t) {
        try {
            return writer.writeValueAsString(t);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
