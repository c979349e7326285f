package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Simple convenience wrapper for {@link ObjectReader} that has {@link UncheckedIOException} baked in.
 * <p>
 * The wrapped reader is created via {@link ObjectMapper#readerFor(Class)} or {@link ObjectMapper#readerFor(TypeReference)};
 * this class does nothing interesting beyond also reading from Netty's {@link ByteBuf}. Instances of {@link JsonReader}
 * are stateless.
 *
 * @param <T> the type of data to read
 * @see JsonWriter
 */
public final class JsonReader<T> {

    /**
     * ObjectReader is immutable, so one instance can be shared across threads.
     */
    private final ObjectReader reader;

    /**
     * Creates a new reader instance bound to the given type.
     *
     * @param objectMapper the object mapper
     * @param type the type of data to read
     */
    public JsonReader(ObjectMapper objectMapper, Class<T> type) {
        this.reader = objectMapper.readerFor(type);
    }

    /**
     * Creates a new reader instance bound to the given type.
     *
     * @param objectMapper the object mapper
     * @param type the type of data to read
     */
    public JsonReader(ObjectMapper objectMapper, TypeReference<T> type) {
        this.reader = objectMapper.readerFor(type);
    }

    /**
     * Reads the given byte array as data of type {@code T}.
     *
     * @param json the json to read
     * @return the data
     */
    public T read(byte[] json) {
        try {
            // Malformed JSON or a type mismatch comes out as UncheckedIOException wrapping the
            // Jackson exception.
            return reader.readValue(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the given String as data of type {@code T}.
     *
     * @param json the json to read
     * @return the data
     */
    public T read(String json) {
        try {
            return reader.readValue(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the given byte buf as data of type {@code T}.
     *
     * @param buffer the buf to read
     * @return the data
     */
    public T read(ByteBuf buffer) {
        try {
            // The cast picks the InputStream overload. Reading advances the buffer's reader index,
            // and the buffer is neither released nor closed here, so the caller still owns it.
            return reader.readValue((InputStream) new ByteBufInputStream(buffer));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
