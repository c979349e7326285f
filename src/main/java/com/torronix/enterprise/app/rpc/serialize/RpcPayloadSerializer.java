/*
 * Converts RPC payloads to and from JSON and Smile using two shared Jackson mappers held in a
 * private enum, with optional bean validation of each payload. Each write path validates the
 * object first and then serializes it into a String, a byte array or a Netty ByteBuf from the
 * caller's allocator. Each read path deserializes first and validates the result. The injected
 * feature flag is read on each call, so switching validation on or off needs no new mappers.
 * Jackson failures are wrapped in RpcSerializationException or RpcDeserializationException, while
 * whatever the validator throws reaches the caller unwrapped.
 */
package com.torronix.enterprise.app.rpc.serialize;

import com.fasterxml.jackson.core.util.MinimalPrettyPrinter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.blackbird.BlackbirdModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import com.google.common.reflect.TypeToken;
import com.google.inject.Inject;
import com.torronix.enterprise.builder.config.ConfigJacksonModule;
import com.torronix.obfuscation.jackson.ObfuscationSafetyVerificationModule;
import com.torronix.ratpack.validation.Validator2;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import jakarta.validation.ConstraintViolationException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import ratpack.util.Exceptions;

import static com.torronix.ratpack.bytes.ByteBufs.transform;

public class RpcPayloadSerializer {

    /**
     * Each constant builds its mapper once, when the enum class is initialized. Every serializer
     * instance and thread then shares it, which Jackson supports once configuration is finished.
     */
    private enum PayloadFormat {
        JSON(new ObjectMapper()),
        /**
         * Only the factory differs between the two constants, so both formats accept the same
         * types and options.
         */
        SMILE(new ObjectMapper(new SmileFactory()));

        private final ObjectMapper mapper;
        private final ObjectWriter writer;

        PayloadFormat(ObjectMapper om) {
            this.mapper = configure(om);
            // The writer is taken after configure, so it carries the features and modules
            // registered there.
            this.writer = mapper.writer();
        }

        /**
         * Configures the mapper in place and returns it. Beans with no properties serialize as an
         * empty object instead of failing, and a constructor parameter missing from the input
         * fails deserialization rather than taking a default. java.time numeric timestamps use
         * milliseconds, not nanoseconds, in both directions. ParameterNamesModule lets
         * constructors bind properties by parameter name.
         */
        private static ObjectMapper configure(ObjectMapper mapper) {
            return mapper.setDefaultPrettyPrinter(new MinimalPrettyPrinter())
                .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                .enable(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES)
                .disable(SerializationFeature.WRITE_DATE_TIMESTAMPS_AS_NANOSECONDS)
                .disable(DeserializationFeature.READ_DATE_TIMESTAMPS_AS_NANOSECONDS)
                .registerModule(new ObfuscationSafetyVerificationModule())
                .registerModule(new JavaTimeModule())
                .registerModule(new Jdk8Module())
                .registerModule(new BlackbirdModule())
                .registerModule(new ConfigJacksonModule())
                .registerModule(new GuavaModule())
                .registerModule(new ParameterNamesModule());
        }
    }

    /**
     * Read on every call rather than cached, so validation follows the feature's current state.
     */
    private final RpcPayloadSerializationValidationFeature validationFeature;

    private final Validator2 validator;

    @Inject
    RpcPayloadSerializer(RpcPayloadSerializationValidationFeature validationFeature, Validator2 validator) {
        this.validationFeature = validationFeature;
        this.validator = validator;
    }

    /**
     * The returned buffer belongs to the caller, who must release it; on failure it has already
     * been released and nothing is returned.
     */
    public ByteBuf toJsonBuffer(Object payload, ByteBufAllocator output) throws RpcSerializationException, ConstraintViolationException {
        return writeToBuffer(payload, PayloadFormat.JSON.writer, output);
    }

    /**
     * Write rpc payload as json string.
     */
    public String toJson(Object payload) throws RpcSerializationException, ConstraintViolationException {
        return writeToString(payload, PayloadFormat.JSON.writer);
    }

    /**
     * Validation runs outside the try, so its exception is not wrapped in
     * RpcSerializationException.
     */
    private String writeToString(Object object, ObjectWriter writer) {
        validate(object);

        try {
            return writer.writeValueAsString(object);
        } catch (Exception e) {
            throw new RpcSerializationException(e);
        }
    }

    public ByteBuf toSmileBuffer(Object payload, ByteBufAllocator output) throws RpcSerializationException, ConstraintViolationException {
        return writeToBuffer(payload, PayloadFormat.SMILE.writer, output);
    }

    /**
     * Write rpc payload as SMILE.
     */
    public byte[] toSmile(Object payload) throws RpcSerializationException, ConstraintViolationException {
        return writeToBytes(payload, PayloadFormat.SMILE.writer);
    }

    /**
     * Writes Smile into a buffer from the allocator, Base64-encodes it without line breaks, and
     * reads the ASCII result as an ISO-8859-1 string.
     */
    public String toSmileBase64(Object object, ByteBufAllocator allocator) {
        return transform(toSmileBuffer(object, allocator), smileBuffer -> {
            return transform(Base64.encode(smileBuffer, false), base64Buffer ->
                base64Buffer.toString(StandardCharsets.ISO_8859_1)
            );
        });
    }

    /**
     * Reverses toSmileBase64: the string is copied into a heap buffer as US-ASCII, Base64-decoded,
     * then read as Smile, and fromSmile applies validation.
     */
    public <T> T fromSmileBase64(TypeToken<T> typeToken, String smileBase64) {
        return transform(Unpooled.copiedBuffer(smileBase64, StandardCharsets.US_ASCII), smileBase64Buffer -> {
            return transform(Base64.decode(smileBase64Buffer), smileBuffer -> {
                return fromSmile(typeToken, smileBuffer);
            });
        });
    }

    /**
     * The buffer comes from the caller's allocator and is released on any failure before
     * rethrowing. Other throwables are rethrown through Exceptions.uncheck, so checked ones need
     * no declaration.
     */
    private ByteBuf writeToBuffer(Object object, ObjectWriter writer, ByteBufAllocator output) throws RpcSerializationException, ConstraintViolationException {
        ByteBuf buffer = output.buffer();

        try {
            writeTo(object, writer, new ByteBufOutputStream(buffer));
            return buffer;
        } catch (RpcSerializationException | ConstraintViolationException e) {
            buffer.release();
            throw e;
        } catch (Throwable e) {
            buffer.release();
            throw Exceptions.uncheck(e);
        }
    }

    /**
     * Heap-only path behind toSmile; the stream grows as needed and there is no buffer to release.
     */
    private byte[] writeToBytes(Object object, ObjectWriter writer) throws RpcSerializationException, ConstraintViolationException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        writeTo(object, writer, output);
        return output.toByteArray();
    }

    /**
     * Shared by the buffer and byte-array paths; as in writeToString, validation errors escape
     * unwrapped, while Jackson and I/O errors become RpcSerializationException.
     */
    private void writeTo(Object object, ObjectWriter writer, OutputStream output) throws RpcSerializationException, ConstraintViolationException {
        validate(object);

        try {
            writer.writeValue(output, object);
        } catch (Exception e) {
            throw new RpcSerializationException(e);
        }
    }

    public <T> T fromJson(TypeToken<T> type, ByteBuf buffer) throws RpcDeserializationException, ConstraintViolationException {
        return fromBuffer(type, buffer, PayloadFormat.JSON.mapper);
    }

    public <T> T fromJsonString(TypeToken<T> type, String body) throws RpcDeserializationException, ConstraintViolationException {
        return fromString(type, body, PayloadFormat.JSON.mapper);
    }

    public <T> T fromSmile(TypeToken<T> type, ByteBuf buffer) throws RpcDeserializationException, ConstraintViolationException {
        return fromBuffer(type, buffer, PayloadFormat.SMILE.mapper);
    }

    public <T> T fromSmileBytes(TypeToken<T> type, byte[] bytes) throws RpcDeserializationException, ConstraintViolationException {
        return fromBytes(type, bytes, PayloadFormat.SMILE.mapper);
    }

    /**
     * wrappedBuffer shares the array without copying it.
     */
    private <T> T fromBytes(
        TypeToken<T> type, byte[] bytes, ObjectMapper mapper
    ) throws RpcDeserializationException, ConstraintViolationException {
        return transform(Unpooled.wrappedBuffer(bytes), byteBuf -> {
            return fromBuffer(type, byteBuf, mapper);
        });
    }

    /**
     * Parsing comes before validation, so malformed input raises RpcDeserializationException and
     * is never validated.
     */
    private <T> T fromBuffer(
        TypeToken<T> type, ByteBuf buffer, ObjectMapper mapper
    ) throws RpcDeserializationException, ConstraintViolationException {
        T payload = readBuffer(type, buffer, mapper);
        validate(payload);
        return payload;
    }

    private <T> T fromString(
        TypeToken<T> type, String buffer, ObjectMapper mapper
    ) throws RpcDeserializationException, ConstraintViolationException {
        T payload = readString(type, buffer, mapper);
        validate(payload);
        return payload;
    }

    /**
     * Reading advances the buffer's reader index; the buffer is not released here, so ownership
     * stays with the caller.
     */
    private static <T> T readBuffer(TypeToken<T> type, ByteBuf buffer, ObjectMapper mapper) {
        ByteBufInputStream input = new ByteBufInputStream(buffer);
        try {
            // ByteBufInputStream is also a DataInput; pick the InputStream overload
            return mapper.readValue((InputStream) input, resolveJavaType(type, mapper));
        } catch (Exception e) {
            throw new RpcDeserializationException(e);
        }
    }

    private static <T> T readString(TypeToken<T> type, String buffer, ObjectMapper mapper) {
        try {
            return mapper.readValue(buffer, resolveJavaType(type, mapper));
        } catch (Exception e) {
            throw new RpcDeserializationException(e);
        }
    }

    /**
     * Uses the TypeToken's full reflective type, so generic arguments such as the element type of
     * a List survive erasure and nested values deserialize to the right classes.
     */
    private static <T> JavaType resolveJavaType(TypeToken<T> type, ObjectMapper mapper) {
        return mapper.getTypeFactory().constructType(type.getType());
    }

    /**
     * Does nothing while the feature is off.
     */
    private void validate(Object object) {
        if (validationFeature.isEnabled()) {
            validator.validate(object);
        }
    }
}
