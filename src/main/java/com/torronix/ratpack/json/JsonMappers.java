/*
 * Builds and holds Jackson ObjectMappers that share one configuration: compact output, millisecond
 * rather than nanosecond timestamps, and a fixed set of modules. Two shared mappers, one for JSON
 * and one for the Smile binary format, are created at class initialization, while createMapper and
 * registerModules let other code build new mappers with the same setup. A local module writes
 * Instant as an epoch-millisecond number, reads it back with matching rules, and writes LongId as
 * a string.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.core.util.MinimalPrettyPrinter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.datatype.jsr310.deser.InstantDeserializer;
import com.fasterxml.jackson.module.blackbird.BlackbirdModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import com.google.common.reflect.TypeToken;
import com.torronix.enterprise.common.id.LongId;
import com.torronix.enterprise.builder.config.ConfigJacksonModule;
import com.torronix.obfuscation.jackson.ObfuscationSafetyVerificationModule;
import com.torronix.ratpack.jackson.threeten.ThreeTenExtraModule;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.Instant;
import java.time.format.DateTimeFormatter;

public final class JsonMappers {
    /**
     * Both mappers are shared by every caller of jsonMapper and smileMapper, so reconfiguring one
     * affects all of them.
     */
    private static final ObjectMapper jsonMapper = createJsonMapper();
    private static final ObjectMapper smileMapper = createMapper(new SmileFactory());

    public static ObjectMapper jsonMapper() {
        return jsonMapper;
    }

    public static ObjectMapper smileMapper() {
        return smileMapper;
    }

    public static ObjectMapper createJsonMapper() {
        // A null factory makes the ObjectMapper constructor create its default JSON factory.
        return createMapper((JsonFactory) null);
    }

    public static ObjectMapper createMapper(JsonFactory jsonFactory) {
        // The empty root separator of MinimalPrettyPrinter means pretty printing adds no
        // whitespace; with both nanosecond features disabled, numeric timestamps are written and
        // read as milliseconds.
        return registerModules(
            new ObjectMapper(jsonFactory)
                .setDefaultPrettyPrinter(new MinimalPrettyPrinter(""))
                .disable(SerializationFeature.WRITE_DATE_TIMESTAMPS_AS_NANOSECONDS)
                .disable(DeserializationFeature.READ_DATE_TIMESTAMPS_AS_NANOSECONDS)
        );
    }

    public static ObjectMapper registerModules(ObjectMapper objectMapper) {
        // Jackson consults serializers from later-registered modules first, so the anonymous
        // module below takes precedence over JavaTimeModule for Instant.
        return objectMapper
            .registerModule(new Jdk8Module())
            .registerModule(new JavaTimeModule())
            .registerModule(new ThreeTenExtraModule())
            .registerModule(new GuavaModule())
            .registerModule(new BlackbirdModule())
            .registerModule(new EnumJsonModule())
            .registerModule(new ConfigJacksonModule())
            .registerModule(new ObfuscationSafetyVerificationModule())
            .registerModule(new SealedSubtypesModule())
            .registerModule(new SimpleModule() {{
                // Writes instants as epoch-millisecond numbers regardless of the date features,
                // replacing JavaTimeModule's Instant serializer.
                addSerializer(Instant.class, new InstantSerializer());
                // Applies to LongId values registered as this exact type.
                addSerializer(LongId.class, new IdentifierSerializer());
                // Pairs with InstantSerializer so that numbers written by this mapper read back as
                // milliseconds.
                addDeserializer(Instant.class, new EpochInstantDeserializer());
            }})
            .registerModule(new ParameterNamesModule());
    }

    /**
     * Adapts a Guava TypeToken to Jackson's TypeReference by overriding getType, so a generic type
     * resolved at runtime can be passed to readValue.
     */
    public static <T> TypeReference<T> typeReference(TypeToken<T> typeToken) {
        return new TypeReference<T>() {
            @Override
            public Type getType() {
                return typeToken.getType();
            }
        };
    }

    private static final class InstantSerializer extends JsonSerializer<Instant> {
        @Override
        public void serialize(Instant value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
            // Example: 1970-01-01T00:00:01.500Z is written as 1500; sub-millisecond precision is
            // dropped.
            gen.writeNumber(value.toEpochMilli());
        }

        @Override
        public Class<Instant> handledType() {
            return Instant.class;
        }
    }

    public final static class IdentifierSerializer extends JsonSerializer<LongId> {
        @Override
        public void serialize(LongId value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
            // asString supplies the text, so identifiers appear in JSON as strings rather than
            // numbers.
            gen.writeString(value.asString());
        }

        @Override
        public Class<LongId> handledType() {
            return LongId.class;
        }
    }

    private static final class EpochInstantDeserializer extends InstantDeserializer<Instant> {
        private EpochInstantDeserializer() {
            // Integer timestamps are read as epoch milliseconds; for a decimal timestamp only the
            // integer part is used, also as milliseconds, so 1500.75 becomes
            // 1970-01-01T00:00:01.500Z. Strings are parsed as ISO instants, the null argument
            // skips zone adjustment, and the last two flags take the JavaTimeFeature defaults.
            super(Instant.class, DateTimeFormatter.ISO_INSTANT, Instant::from,
                args -> Instant.ofEpochMilli(args.value),
                args -> Instant.ofEpochMilli(args.integer),
                null,
                true,
                JavaTimeFeature.NORMALIZE_DESERIALIZED_ZONE_ID.enabledByDefault(),
                JavaTimeFeature.ALWAYS_ALLOW_STRINGIFIED_DATE_TIMESTAMPS.enabledByDefault()
            );
        }
    }
}
