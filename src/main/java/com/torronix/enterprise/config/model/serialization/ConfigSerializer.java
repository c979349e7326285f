/*
 * Converts EnterpriseConfig objects to and from YAML text, with a version number and schema
 * checks. Reading parses text into an ObjectNode and resolves its top-level version against the
 * migration registry. It then validates the node with that version's schema, binds it to that
 * version's model class and, if the version is older than the latest, migrates it forward. Writing
 * builds a node from the latest version number plus the config's fields, validates it against the
 * latest schema and renders it as YAML. One YAML-backed mapper serves all methods, and schema
 * validators are built lazily and cached per version.
 */
package com.torronix.enterprise.config.model.serialization;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;
import com.fasterxml.jackson.dataformat.yaml.snakeyaml.error.Mark;
import com.fasterxml.jackson.dataformat.yaml.snakeyaml.error.MarkedYAMLException;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import com.google.common.base.CaseFormat;
import com.google.common.collect.Iterables;
import com.torronix.enterprise.builder.config.ConfigJacksonModule;
import com.torronix.enterprise.config.model.migration.MigrationRegistry;
import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV0;
import com.torronix.enterprise.config.model.schema.ConfigSchemaValidator;
import com.torronix.enterprise.versioning.model.ModelVersion;
import com.torronix.enterprise.versioning.model.VersionRegistry;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.jackson.ObfuscationSafetyVerificationModule;
import com.torronix.ratpack.json.EnumCaseModule;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigSerializer {

    private final static Logger LOG = LoggerFactory.getLogger(ConfigSerializer.class);

    /**
     * In development mode, schema failures during serialization are also logged as warnings before
     * being thrown.
     */
    private final boolean development;
    private final ObjectMapper mapper = newMapper();
    private final VersionRegistry<EnterpriseConfigV0, EnterpriseConfig> versions = MigrationRegistry.createMigrationChain();
    /**
     * Validators keyed by version and filled by schemaFor; the concurrent map lets callers on
     * several threads share the cache.
     */
    private final Map<ModelVersion<?, ?>, ConfigSchemaValidator> versionCache = new ConcurrentHashMap<>();

    private ConfigSerializer(boolean development) {
        this.development = development;
    }

    public static ConfigSerializer createProduction() {
        return new ConfigSerializer(false);
    }

    public static ConfigSerializer createDevelopment() {
        return new ConfigSerializer(true);
    }

    /**
     * Returns an independent copy, so callers such as GcmSecretEncryptor can register extra
     * modules without changing this mapper.
     */
    public ObjectMapper copyMapper() {
        return mapper.copy();
    }

    public String serialize(EnterpriseConfig configuration) {
        ObjectNode objectNode = toObjectNode(configuration);

        try {
            // Checks against the latest schema because toObjectNode always stamps the latest
            // version number.
            final ConfigSchemaValidator schemaValidator = schemaFor(versions.latest());
            schemaValidator.validate(objectNode);
        } catch (InvalidConfigException ex) {
            if (development) {
                LOG.warn("Invalid config YAML on serialization", ex);
            }
            // Invalid output is thrown as a ConfigFailureException that carries the rendered YAML,
            // not as the InvalidConfigException itself.
            throw wrapSerializationFailure(ex, objectNode);
        }

        return toYaml(objectNode);
    }

    private ConfigFailureException wrapSerializationFailure(InvalidConfigException ex, ObjectNode schemaNode) {
        try {
            String yaml = toYaml(schemaNode);
            return new ConfigFailureException("Serialization of config produced invalid YAML:\n" + yaml, ex);
        } catch (IllegalStateException yamlSerializationException) {
            // If rendering the invalid node also fails, the message leaves out the YAML and the
            // rendering error is kept as a suppressed exception.
            ConfigFailureException singleEx = new ConfigFailureException("Serialization of config produced invalid YAML", ex);
            singleEx.addSuppressed(yamlSerializationException);
            return singleEx;
        }
    }

    private String toYaml(ObjectNode schemaNode) {
        try {
            return mapper.writeValueAsString(schemaNode);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Failed to serialize config to YAML", e);
        }
    }

    public ObjectNode toObjectNode(EnterpriseConfig configuration) {
        try {
            ObjectNode objectNode = mapper.createObjectNode();
            // The version is put first, and the config's fields are merged after it with setAll.
            return objectNode.put("version", versions.latestNumber())
                .setAll(mapper.convertValue(configuration, ObjectNode.class));
        } catch (Exception e) {
            throw new IllegalStateException("Failed to serialize config to ObjectNode", e);
        }
    }

    public EnterpriseConfig deserialize(String yaml) {
        return readVersioned(yaml).config();
    }

    public VersionedConfig readVersioned(String yaml) {
        Preconditions2.checkNotNull(yaml, () -> "text must not be null");
        Preconditions2.checkArgument(!yaml.isEmpty(), () -> "text must not be empty");

        return loadVersioned(parseYamlObject(yaml, mapper));
    }

    public VersionedConfig loadVersioned(ObjectNode objectNode) {
        Preconditions2.checkNotNull(objectNode, () -> "objectNode must not be null");

        ModelVersion<EnterpriseConfigV0, ?> schemaVersion = resolveVersion(objectNode);

        // bindVersion also removes the version key from the node passed in.
        EnterpriseConfigV0 historicConfig = bindVersion(mapper, objectNode, schemaVersion);

        // At the latest version, the bound object is cast to the current model instead of being
        // migrated, and the flag is false.
        if (schemaVersion.number() == versions.latestNumber()) {
            // no need to migrate
            return new VersionedConfig((EnterpriseConfig) historicConfig, schemaVersion.number(), false);
        }
        EnterpriseConfig configuration = versions.migrateToLatest(historicConfig);
        // The recorded version stays the one read from the file. For example, a version 3 file
        // with latest 5 yields the migrated config, 3 and true.
        return new VersionedConfig(configuration, schemaVersion.number(), true);
    }

    public <T extends EnterpriseConfigV0> T deserializeVersion(String yaml, ModelVersion<EnterpriseConfigV0, T> version) {
        Preconditions2.checkNotNull(yaml, () -> "text must not be null");
        Preconditions2.checkArgument(!yaml.isEmpty(), () -> "text must not be empty");
        ObjectNode objectNode = parseYamlObject(yaml, mapper);
        // Binds against the given version's schema and model; the node's own version value is not
        // compared with it.
        return bindVersion(mapper, objectNode, version);
    }

    public EnterpriseConfigV0 migrate(String yaml, int targetVersionNum) {
        Preconditions2.checkNotNull(yaml, () -> "text must not be null");
        Preconditions2.checkArgument(!yaml.isEmpty(), () -> "text must not be empty");
        ObjectNode objectNode = parseYamlObject(yaml, mapper);
        return migrateNode(objectNode, targetVersionNum);
    }

    public EnterpriseConfigV0 migrateNode(ObjectNode objectNode, int targetVersionNum) {
        Preconditions2.checkNotNull(objectNode, () -> "objectNode must not be null");

        ModelVersion<EnterpriseConfigV0, ?> schemaVersion = resolveVersion(objectNode);
        // Only upgrades are allowed: a node at version 4 with target 2 is rejected before anything
        // is bound.
        if (targetVersionNum < schemaVersion.number()) {
            throw validationError("Cannot downgrade from version " + schemaVersion.number() + " to " + targetVersionNum + ".");
        }
        ModelVersion<EnterpriseConfigV0, ?> targetVersion = versions.find(targetVersionNum).orElseThrow(() ->
            validationError("Invalid target version: " + targetVersionNum));
        // The node is first bound in its own version, then carried forward through the registry to
        // the target.
        EnterpriseConfigV0 historicConfig = bindVersion(mapper, objectNode, schemaVersion);
        return versions.migrate(historicConfig, targetVersion);
    }

    public String serializeAs(EnterpriseConfigV0 config, int versionNum) {
        ObjectNode objectNode = toObjectNodeAs(config, versionNum);
        return toYaml(objectNode);
    }

    public ObjectNode toObjectNodeAs(EnterpriseConfigV0 config, int versionNum) {
        final ModelVersion<EnterpriseConfigV0, ?> schemaVersion = versions.find(versionNum)
            .orElseThrow(() -> validationError("Invalid version: " + versionNum));
        try {
            ObjectNode objectNode = mapper.createObjectNode();
            objectNode.put("version", versionNum);
            objectNode.setAll(mapper.convertValue(config, ObjectNode.class));
            final ConfigSchemaValidator schemaValidator = schemaFor(schemaVersion);
            schemaValidator.validate(objectNode);
            return objectNode;
        } catch (ConfigException ex) {
            throw ex;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to serialize config to ObjectNode", e);
        }
    }

    public EnterpriseConfig roundTrip(EnterpriseConfig config) {
        // Goes through schema validation and YAML in both directions, so the result reflects what
        // a written file would load as.
        String serialized = serialize(config);
        return deserialize(serialized);
    }

    public List<String> validate(EnterpriseConfig config) {
        final ConfigSchemaValidator schemaValidator = schemaFor(versions.latest());
        // Returns the latest schema's deprecation warnings for the config as it would be written.
        return schemaValidator.getDeprecationWarnings(toObjectNode(config));
    }

    public int readVersion(String yaml) {
        Preconditions2.checkNotNull(yaml, () -> "text must not be null");
        Preconditions2.checkArgument(!yaml.isEmpty(), () -> "text must not be empty");

        ObjectNode objectNode = parseYamlObject(yaml, mapper);
        return detectVersion(objectNode);
    }

    public int detectVersion(ObjectNode objectNode) {
        Preconditions2.checkNotNull(objectNode, () -> "objectNode must not be null");

        return resolveVersion(objectNode).number();
    }

    public int currentVersion() {
        return versions.latestNumber();
    }

    public Optional<ModelVersion<EnterpriseConfigV0, ?>> findVersion(int num) {
        return versions.find(num);
    }

    private <T extends EnterpriseConfigV0> ConfigSchemaValidator schemaFor(ModelVersion<EnterpriseConfigV0, T> version) {
        // computeIfAbsent builds the validator only on first use, so each version's schema is
        // loaded once per serializer.
        return versionCache.computeIfAbsent(version, ConfigSchemaValidator::new);
    }

    private ModelVersion<EnterpriseConfigV0, ?> resolveVersion(ObjectNode objectNode) {
        // The version must be a top-level integer key that names a registered version.
        JsonNode version = objectNode.get("version");

        if (version == null) {
            throw validationError("The format version is missing; please add 'version: " + versions.latestNumber() + "' to the top of the file.");
        }

        // Rejects non-integer values such as a quoted string or a decimal, and the message shows
        // the raw node.
        if (!version.isInt()) {
            throw invalidVersionError(version);
        }

        int number = version.asInt();
        return versions.find(number)
            .orElseThrow(() -> invalidVersionError(number));
    }

    private InvalidConfigException invalidVersionError(Object number) {
        // For example, with registered versions 1, 2 and 3 and a value of 7, the message ends
        // with: expected one of [1, 2, 3].
        String validVersionNumbers = "[" + String.join(", ", Iterables.transform(versions.versionNumbers(), Object::toString)) + "]";
        return validationError("The 'version' value " + number + " is invalid; expected one of " + validVersionNumbers + ".");
    }

    /**
     * Parses the given YAML into an object node.
     */
    private static ObjectNode parseYamlObject(String text, ObjectMapper mapper) {
        try {
            JsonNode value = mapper.readTree(text);
            // Lists, scalars and content with no document all fail this check, since a null result
            // also fails instanceof.
            if (!(value instanceof ObjectNode)) {
                throw new InvalidConfigException("The content is not a YAML mapping (i.e. dictionary/hash).");
            }
            return (ObjectNode) value;
        } catch (MarkedYAMLException e) {
            Mark problemMark = e.getProblemMark();
            throw new InvalidConfigException(String.format(
                "The content is not valid YAML: %s @ line %s, column %s.",
                e.getProblem(),
                problemMark.getLine() + 1,
                problemMark.getColumn() + 1
            ));
        } catch (IOException e) {
            throw configError("Failed to parse config file content", e);
        }
    }

    private <T extends EnterpriseConfigV0> T bindVersion(ObjectMapper mapper, ObjectNode objectNode, ModelVersion<EnterpriseConfigV0, T> schemaVersion) {
        try {
            // validate objectNode with probably older JSON Schema
            final ConfigSchemaValidator schemaValidator = schemaFor(schemaVersion);
            // Validation runs while the node still has its version key, before anything is
            // removed.
            schemaValidator.validate(objectNode);

            // Removes the key from the caller's node, not from a copy, so the version key is not
            // bound as a model property. With FAIL_ON_UNKNOWN_PROPERTIES on, a model without that
            // property would otherwise reject it.
            objectNode.remove("version");

            return mapper.convertValue(objectNode, schemaVersion.modelClass());
        } catch (ConfigException ex) {
            throw ex;
        } catch (Exception e) {
            throw configError("Failed to bind config file content to model", e);
        }
    }

    private static InvalidConfigException validationError(String message) {
        return new InvalidConfigException(message);
    }

    private static ConfigFailureException configError(String message, Exception e) {
        return new ConfigFailureException(message, e);
    }

    private static ObjectMapper newMapper() {
        // YAMLFactory makes the tree and value methods read and write YAML. Output has no leading
        // document marker and minimal quoting, and strings that look like numbers are quoted so
        // they read back as strings.
        ObjectMapper objectMapper = JsonMapper.builder(
            new YAMLFactory()
                .configure(YAMLGenerator.Feature.WRITE_DOC_START_MARKER, false)
                .configure(YAMLGenerator.Feature.MINIMIZE_QUOTES, true)
                .configure(YAMLGenerator.Feature.ALWAYS_QUOTE_NUMBERS_AS_STRINGS, true)
                .configure(YAMLGenerator.Feature.USE_NATIVE_TYPE_ID, false)
        )
            .enable(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY)
            .enable(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS)
            .enable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .build();
        // Properties and map keys are sorted for stable output, and unknown properties fail
        // binding. The first four modules add support for constructor parameter names, Optional
        // and other JDK 8 types, java.time, and Guava collections.
        return objectMapper
            .registerModule(new ParameterNamesModule())
            .registerModule(new Jdk8Module())
            .registerModule(new JavaTimeModule())
            .registerModule(new GuavaModule())
            .registerModule(new ObfuscationSafetyVerificationModule())
            .registerModule(new EnumCaseModule(CaseFormat.LOWER_CAMEL))
            .registerModule(new ConfigJacksonModule());
    }
}
