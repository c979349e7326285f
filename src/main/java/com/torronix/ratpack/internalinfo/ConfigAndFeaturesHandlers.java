/*
 * Serves two pretty-printed JSON routes, "config" and "features". "config" copies the loaded
 * configuration tree and, at each registered config reference's path, attaches the bound value
 * under "@binding" with its type in "@type", plus any binding faults under "@faults". "features"
 * lists every registered feature sorted by key, split into plain and configurable ones. A private
 * mapper copy writes "***" for any property whose name looks sensitive, and fault messages for
 * such names are hidden too.
 */
package com.torronix.ratpack.internalinfo;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.fasterxml.jackson.databind.ser.PropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;
import com.google.common.reflect.TypeToken;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.config.ConfigFault;
import com.torronix.enterprise.config.ConfigLoader;
import com.torronix.enterprise.config.ConfigRef;
import com.torronix.enterprise.collections.CollectionHelpers;
import com.torronix.obfuscation.KeepProperties;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.Feature;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ratpack.handling.Chain;
import ratpack.handling.Context;
import ratpack.jackson.Jackson;

@Singleton
final class ConfigAndFeaturesHandlers implements InternalInfoBinder {

    private final ObjectMapper objectMapper;
    private final ObjectWriter writer;
    private final Set<Feature2> features;
    private final Set<ConfigRef<?>> configRefs;
    private final ConfigLoader configBinder;

    @Inject
    ConfigAndFeaturesHandlers(ObjectMapper objectMapper, Set<Feature2> features, Set<ConfigRef<?>> configRefs, ConfigLoader configBinder) {
        // The injected mapper is copied so these settings apply only here. Mixing MaskMarker into
        // Object puts the "mask" filter on every bean type, so MaskingPropertyFilter sees each
        // serialized property.
        this.objectMapper = objectMapper.copy()
            .enable(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY)
            .enable(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS)
            .addMixIn(Object.class, MaskMarker.class)
            .setFilterProvider(new SimpleFilterProvider().addFilter("mask", new MaskingPropertyFilter()));
        this.features = features;
        this.configRefs = configRefs;
        this.configBinder = configBinder;
        // Shared by both routes so their output is pretty-printed with the same sorted, masking
        // mapper.
        this.writer = this.objectMapper.writer(new DefaultPrettyPrinter());
    }

    public void registerRoutes(final Chain chain) {
        chain.get("config", this::renderConfig)
            .get("features", this::renderFeatures);
    }

    private void renderConfig(Context ctx) {
        // A deep copy keeps the nodes added below out of the loader's own tree.
        final ObjectNode root = configBinder.getRootNode().deepCopy();

        for (ConfigRef<?> configRef : configRefs) {
            // Config paths are JSON Pointers, for example "/internalInfo".
            JsonNode target = root.at(JsonPointer.compile(configRef.path()));

            // When the path is absent, objects are created segment by segment: "/a/b" with no "a"
            // key adds {"a":{"b":{}}}. A segment whose existing child is not an object gets a new
            // empty object in its place.
            if (target.isMissingNode()) {
                ObjectNode current = root;
                for (String s : configRef.path().substring(1).split("/")) {
                    JsonNode child = current.get(s);
                    current = child instanceof ObjectNode ? (ObjectNode) child : current.putObject(s);
                }
                target = current;
            }

            // The node at the path is treated as an object, so the binding and faults sit beside
            // the raw config keys.
            ObjectNode parent = (ObjectNode) target;
            // Converting through this mapper runs the masking filter, so sensitive fields of the
            // bound object already read "***". A null value gives null, and an empty object is
            // used instead so "@type" can still be recorded.
            ObjectNode binding = objectMapper.convertValue(configRef.configValue().value, ObjectNode.class);
            if (binding == null) {
                binding = objectMapper.createObjectNode();
            }
            binding.put("@type", configRef.type().toString());
            parent.set("@binding", binding);

            // Each fault becomes a text node holding its message. For a sensitive name such as
            // "dbPassword", the message is replaced by the name plus " (messaged masked)".
            if (!configRef.configValue().faults.isEmpty()) {
                parent.withArray("@faults").addAll(
                    CollectionHelpers.transformIterable(configRef.configValue().faults,
                        (Function<ConfigFault, TextNode>) it -> parent.textNode(isSensitive(it.name) ? it.name + " (messaged masked)" : it.message))
                );
            }
        }

        // Converting the tree to a Map lets ORDER_MAP_ENTRIES_BY_KEYS sort keys when the writer
        // renders it.
        ctx.render(Jackson.json(
            objectMapper.convertValue(root, Map.class),
            writer
        ));
    }

    private void renderFeatures(Context ctx) {
        // Multimaps.index keeps the sorted order within each group. Example: keys "b" (plain), "a"
        // (configurable) and "c" (plain) give features [b, c] and configurableFeatures [a].
        ListMultimap<Class<?>, FeatureInfo> multimap = Multimaps.index(
            FluentIterable.from(features)
                .transform(it -> it instanceof Feature ? new ConfigurableFeatureInfo((Feature) it) : new FeatureInfo(it))
                .toSortedList(Comparator.comparing(it -> it.key)),
            it -> (it instanceof ConfigurableFeatureInfo) ? ConfigurableFeatureInfo.class : FeatureInfo.class
        );

        // ListMultimap.get returns an empty list for a missing group, so both JSON keys are always
        // present.
        ctx.render(
            Jackson.json(
                ImmutableMap.of(
                    "features", multimap.get(FeatureInfo.class),
                    "configurableFeatures", multimap.get(ConfigurableFeatureInfo.class)
                ),
                writer
            )
        );
    }

    /**
     * The check ignores case: "clientSecret" and "DB_PASSWORD" match anywhere in the name, while
     * "token" counts only as a suffix, so "accessToken" matches and "tokenizer" does not.
     */
    private static boolean isSensitive(final String name) {
        final String lowered = name.toLowerCase(Locale.ROOT);
        return lowered.contains("secret") || lowered.contains("password") || lowered.endsWith("token");
    }

    /**
     * The handler-set contract passes the chain as Object; it is cast to a Ratpack Chain.
     */
    @Override
    public void execute(final Object chain) throws Exception {
        registerRoutes((Chain) chain);
    }

    /**
     * Holds the feature's key and flags as they are at the moment the route renders.
     */
    @KeepProperties
    private static class FeatureInfo {
        public final Class<? extends Feature2> featureClass;
        public final String key;
        public final boolean enabled;
        public final boolean optional;
        public final boolean requestOverridable;
        public final boolean exposeToUi;

        private FeatureInfo(Feature2 it) {
            this.featureClass = it.featureClass();
            this.key = it.key();
            this.enabled = it.isEnabled();
            this.optional = it.isOptional();
            this.requestOverridable = it.isRequestOverridable();
            this.exposeToUi = it.isExposeToUi();
        }
    }

    @KeepProperties
    private final static class ConfigurableFeatureInfo extends FeatureInfo {
        public final Class<?> confClass;
        public final Object conf;

        private ConfigurableFeatureInfo(Feature<?> it) {
            super(it);
            // Resolves Feature's type parameter against the concrete class: a feature implementing
            // Feature<InternalInfoConfig> gives InternalInfoConfig.
            this.confClass = TypeToken.of(it.getClass()).resolveType(Feature.class.getTypeParameters()[0]).getRawType();
            this.conf = it.conf();
        }
    }

    /**
     * Carries the "mask" filter id; being mixed into Object, it applies that filter to every
     * serialized bean.
     */
    @JsonFilter("mask")
    private static final class MaskMarker {}

    /**
     * A sensitive property is written as the string "***" whatever its real type or value,
     * including null.
     */
    private static final class MaskingPropertyFilter extends SimpleBeanPropertyFilter {
        @Override
        public void serializeAsField(Object pojo, JsonGenerator jgen, SerializerProvider provider, PropertyWriter writer) throws Exception {
            if (isSensitive(writer.getName())) {
                jgen.writeStringField(writer.getName(), "***");
            } else {
                writer.serializeAsField(pojo, jgen, provider);
            }
        }
    }
}
