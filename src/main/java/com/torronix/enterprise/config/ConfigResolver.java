/*
 * Binds a section of a JSON configuration tree, addressed by a JSON Pointer path, to a requested
 * Java type using a private copy of the mapper. loadConfig picks the tree: secure loads read only
 * the default tree strictly, while other loads first read the user tree in degrading mode and fall
 * back to a strict default binding when any field failed. The degrading flag, the section path and
 * the faults found travel through a thread-local state that withState sets up and that
 * DegradingModifier's wrapped bean deserializers read and fill.
 */
package com.torronix.enterprise.config;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.BeanDeserializer;
import com.fasterxml.jackson.databind.deser.BeanDeserializerBase;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TreeTraversingParser;
import com.google.common.reflect.TypeToken;
import com.google.inject.Singleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.util.Exceptions;
import ratpack.util.Types;

@Singleton
final class ConfigResolver implements ConfigLoader {

    private static final Logger logger = LoggerFactory.getLogger(ConfigResolver.class);

    // Per-thread bind context, read by DegradingModifier's wrapAndThrow: the
    // path it names in the warning, the warnings collected so far, and whether to degrade or throw.
    private static final class DeserializationState {
        private String path = "";
        private final List<ConfigFault> warnings = new ArrayList<>();
        private boolean degrade;
    }
    /**
     * One state object per thread, created on first use and reused by every later load on that
     * thread; withState overwrites path and degrade on each call and empties warnings afterwards,
     * so no separate reset step is needed.
     */
    private static final ThreadLocal<DeserializationState> state = ThreadLocal.withInitial(DeserializationState::new);

    private final ObjectMapper mapper;
    private final ObjectNode userParams;
    private final ObjectNode defaultParams;

    ConfigResolver(ObjectMapper mapper, ObjectNode withUserParams, ObjectNode withoutUserParams) {
        // Registering the modifier on a copy keeps the degrading bean deserializers out of the
        // mapper passed in; getObjectMapper hands out this copy, not the original.
        this.mapper = mapper.copy()
            .registerModule(new SimpleModule("config module").setDeserializerModifier(new DegradingModifier()));
        this.userParams = withUserParams;
        this.defaultParams = withoutUserParams;
    }

    @Override
    public <T> ConfigValue<T> loadConfig(String path, TypeToken<T> type, boolean secure) {
        if (secure) {
            // Bind defaults only, ignore user-supplied values.
            return new ConfigValue<>(bindStrict(path, type, selectNode(path, defaultParams)), List.of());
        }

        // First try tolerant deserialization using the user-supplied values, degrading
        // faulty fields and recording a fault for each.
        ConfigValue<T> userValue = resolveDegradable(path, type, selectNode(path, userParams));
        // Example: a user section where an int field holds "abc" makes Jackson raise a
        // MismatchedInputException, which is logged and recorded as one fault, so this check fails
        // and the defaults are bound instead.
        if (userValue.faults.isEmpty()) {
            return userValue;
        }

        // User config could not fully parse: re-bind with defaults only so the section
        // is never half-user/half-default, keeping the recorded faults.
        return new ConfigValue<>(bindStrict(path, type, selectNode(path, defaultParams)), userValue.faults);
    }

    private JsonNode selectNode(String path, ObjectNode source) {
        // A path of "/" selects the whole tree; any other path is resolved as a JSON Pointer such
        // as "/server/http". A missing or explicit-null section becomes an empty object, so
        // convert still runs and an Optional target yields Optional.empty().
        JsonNode node = path.equals("/") ? source : source.at(path);
        if (node.isMissingNode() || node.isNull()) {
            node = mapper.createObjectNode();
        }
        return node;
    }

    private <T> ConfigValue<T> resolveDegradable(String path, TypeToken<T> type, JsonNode node) {
        // The fault list is copied inside the supplier because withState clears warnings in its
        // finally block once the supplier returns; copying after withState returned would always
        // give an empty list.
        return withState(path, true, () -> {
            T o = convert(type, node);
            DeserializationState current = state.get();
            return new ConfigValue<>(o, List.copyOf(current.warnings));
        });
    }

    private <T> T bindStrict(String path, TypeToken<T> type, JsonNode node) {
        // Strict mode: DegradingModifier passes every failure to Jackson's default handling, so
        // any bad field makes the whole bind fail with an unchecked exception.
        return withState(path, false, () -> convert(type, node));
    }

    private <T> T withState(String path, boolean degrade, Supplier<T> supplier) {
        DeserializationState current = state.get();
        current.path = path;
        current.degrade = degrade;
        // Clearing warnings in finally means even a bind that throws leaves this thread's list
        // empty for the next load.
        try {
            return supplier.get();
        } finally {
            current.warnings.clear();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T convert(TypeToken<T> type, JsonNode node) {
        // Only an empty object or array bound to Optional is handled here, returning
        // Optional.empty() without calling Jackson; a non-empty node goes through the normal read.
        if (node.isContainerNode() && node.isEmpty() && type.getRawType().equals(Optional.class)) {
            return Types.cast(Optional.empty());
        }

        // The TypeToken's full generic type becomes a JavaType so type arguments, such as a List's
        // element type, reach Jackson; the tree is read through a TreeTraversingParser and any
        // IOException is rethrown unchecked.
        JavaType javaType = mapper.getTypeFactory().constructType(type.getType());
        try {
            return mapper.readValue(new TreeTraversingParser(node, mapper), javaType);
        } catch (IOException e) {
            throw Exceptions.uncheck(e);
        }
    }

    @Override
    public ObjectNode getRootNode() {
        // Returns the user tree, not the defaults.
        return userParams;
    }

    @Override
    public ObjectMapper getObjectMapper() {
        return mapper;
    }

    private static final class DegradingModifier extends BeanDeserializerModifier {

        @Override
        public JsonDeserializer<?> modifyDeserializer(DeserializationConfig config, BeanDescription beanDescription, JsonDeserializer<?> deserializer) {
            // Only plain bean deserializers are wrapped; collection, scalar and other
            // deserializers are returned unchanged.
            if (deserializer instanceof BeanDeserializer) {

                return new BeanDeserializer((BeanDeserializerBase) deserializer) {

                    @Override
                    public Object wrapAndThrow(Throwable t, Object bean, String fieldName, DeserializationContext ctxt) throws IOException {
                        return handleFailure(t, bean, fieldName, ctxt);
                    }

                    /**
                     * An error occurred while deserializing a property. If we are degrading and the
                     * error is a mismatched input, record a warning and return the error instead of
                     * throwing. Otherwise keep Jackson's default behaviour.
                     */
                    public Throwable handleFailure(Throwable t, Object bean, String fieldName, DeserializationContext ctxt) throws IOException {

                        DeserializationState current = state.get();
                        // The pattern binds e only when degrading and the error is a
                        // MismatchedInputException, such as a string given for a number; any other
                        // error, or strict mode, goes to the superclass method, which throws.
                        if (!current.degrade || !(t instanceof MismatchedInputException e)) {
                            return (Throwable) super.wrapAndThrow(t, bean, fieldName, ctxt);
                        }

                        // Log the failure at warn level.
                        e.clearLocation();
                        // The location was cleared just above so the logged and recorded message
                        // carries only the problem text; current.path is the section path set by
                        // withState.
                        logger.warn("Failed to deserialize config field {} of {} ({}): {}", fieldName, current.path, beanDescription.getBeanClass().getName(), t.getMessage());

                        // Record a warning for the caller.
                        current.warnings.add(new ConfigFault(fieldName, t.getMessage()));

                        // Ignore failure and continue parsing the remaining fields.
                        return t;
                    }
                };
            }
            return deserializer;
        }
    }
}
