/*
 * Checks a config JSON tree against the JSON Schema generated for one model version. A single
 * static registry holds a draft 2020-12 dialect with project keyword validators and custom
 * formats, and each instance compiles its version's schema once, in the constructor. validate runs
 * that schema and turns every error into a readable message; the sorted, distinct list is thrown
 * in an InvalidConfigException. getDeprecationWarnings walks the same compiled schema's nested
 * properties alongside the input and reports each deprecated property that is present. Nothing
 * changes after construction, so the two methods can be called in any order.
 */
package com.torronix.enterprise.config.model.schema;

import com.fasterxml.jackson.databind.JsonNode;
import com.torronix.enterprise.common.model.encoding.Base64Patterns;
import com.torronix.enterprise.jsonschema.PatternValidator;
import com.torronix.enterprise.jsonschema.PropertyNamesValidator;
import com.torronix.enterprise.jsonschema.SchemaSupport;
import com.torronix.enterprise.config.model.serialization.InvalidConfigException;
import com.torronix.enterprise.config.model.schema.format.EmailAddressFormat;
import com.torronix.enterprise.config.model.schema.format.HostFormat;
import com.torronix.enterprise.config.model.schema.format.HostOrDomainFormat;
import com.torronix.enterprise.config.model.schema.format.LdapFilterFormat;
import com.torronix.enterprise.config.model.schema.format.X509CertsPemFormat;
import com.torronix.enterprise.config.model.model.ConfigParamKey;
import com.torronix.enterprise.config.model.model.CronExpression;
import com.torronix.enterprise.config.model.model.HashedSecret;
import com.torronix.enterprise.versioning.model.ModelVersion;
import com.networknt.schema.Error;
import com.networknt.schema.Schema;
import com.networknt.schema.SchemaContext;
import com.networknt.schema.SchemaLocation;
import com.networknt.schema.SchemaRegistry;
import com.networknt.schema.dialect.Dialect;
import com.networknt.schema.dialect.Dialects;
import com.networknt.schema.keyword.AbstractKeyword;
import com.networknt.schema.keyword.KeywordType;
import com.networknt.schema.keyword.KeywordValidator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Validates a config file represented as a JsonNode, based on the JSON Schema.
 */
public final class ConfigSchemaValidator {

    /**
     * Draft 2020-12 dialect with the pattern and propertyNames keywords replaced by project
     * validators, patternProperties using the draft's own validator, plus the custom formats.
     * Built once and shared by every instance.
     */
    @SuppressWarnings("CodeBlock2Expr")
    private static final SchemaRegistry SCHEMA_REGISTRY = SchemaRegistry.withDialect(
        Dialect.builder(Dialects.getDraft202012())
            .keyword(new AbstractKeyword(KeywordType.PATTERN.getValue()) {
                @Override
                public KeywordValidator newValidator(SchemaLocation schemaLocation, JsonNode schemaNode, Schema parentSchema, SchemaContext schemaContext) {
                    // describeError recognizes pattern failures by this keyword name and by the
                    // regex source carried as the single error argument.
                    return new PatternValidator(schemaNode, schemaLocation, parentSchema, schemaContext);
                }
            })
            .keyword(new AbstractKeyword(KeywordType.PATTERN_PROPERTIES.getValue()) {
                @Override
                public KeywordValidator newValidator(SchemaLocation schemaLocation, JsonNode schemaNode, Schema parentSchema, SchemaContext schemaContext) {
                    return KeywordType.PATTERN_PROPERTIES.newValidator(schemaLocation, schemaNode, parentSchema, schemaContext);
                }
            })
            .keyword(new AbstractKeyword(KeywordType.PROPERTY_NAMES.getValue()) {
                @Override
                public KeywordValidator newValidator(SchemaLocation schemaLocation, JsonNode schemaNode, Schema parentSchema, SchemaContext schemaContext) {
                    // Errors from this validator carry the propertyNames key, and describeError
                    // appends their own message to the property path.
                    return new PropertyNamesValidator(schemaNode, schemaLocation, parentSchema, schemaContext);
                }
            })
            .format(new EmailAddressFormat())
            .format(new X509CertsPemFormat())
            .format(new LdapFilterFormat())
            .format(new HostFormat())
            .format(new HostOrDomainFormat())
            .build(),
        builder -> builder.schemaRegistryConfig(SchemaSupport.createRegistryConfig())
    );

    /**
     * These keyword names also serve as error message keys and are compared against
     * Error.getMessageKey in describeError.
     */
    private static final String ADDITIONAL_PROPERTIES_KEY = KeywordType.ADDITIONAL_PROPERTIES.getValue();
    private static final String REQUIRED_KEY = KeywordType.REQUIRED.getValue();
    private static final String PATTERN_KEY = KeywordType.PATTERN.getValue();
    private static final String PROPERTY_NAMES_KEY = KeywordType.PROPERTY_NAMES.getValue();

    // Human-friendly descriptions of the custom formats, keyed by format message key.
    private static final Map<String, String> FORMAT_MESSAGES = Map.of(
        EmailAddressFormat.FORMAT_NAME, "a valid RFC822 address",
        X509CertsPemFormat.FORMAT_NAME, "a PEM encoded X.509 certificate set",
        LdapFilterFormat.FORMAT_NAME, "a valid RFC4515 LDAP filter",
        HostFormat.FORMAT_NAME, "a valid host name",
        HostOrDomainFormat.FORMAT_NAME, "a valid host name or domain match pattern, e.g., '*.company.example'"
    );

    /**
     * Keywords read directly from the compiled schema nodes while looking for deprecated
     * properties.
     */
    private static final String DEPRECATED_KEY = "deprecated";
    private static final String DESCRIPTION_KEY = "description";

    /**
     * Kept only so error messages can name the schema version number.
     */
    private final ModelVersion<?, ?> modelVersion;
    private final Schema schema;

    public ConfigSchemaValidator(ModelVersion<?, ?> modelVersion) {
        this.modelVersion = modelVersion;
        // Generates the JSON Schema for this model version and compiles it through the shared
        // registry, so the cost is paid once per instance and not on every call.
        this.schema = SCHEMA_REGISTRY.getSchema(SchemaGenerators.toJsonSchema(modelVersion));
    }

    /**
     * Validates the given JSON {@link JsonNode} against the {@link ModelVersion} this {@link ConfigSchemaValidator}
     * was constructed with. On failure, throws an {@link InvalidConfigException} with a sorted list of distinct
     * error messages.
     *
     * @param inputJson JSON node to be validated.
     */
    public void validate(JsonNode inputJson) throws InvalidConfigException {
        // An empty list means the input is valid, and the method returns normally.
        List<Error> errors = schema.validate(inputJson);
        if (!errors.isEmpty()) {
            // The helper throws the exception itself; its return type lets the call be written as
            // a throw, so the compiler treats this branch as ending.
            throw throwValidationException(errors, modelVersion.number());
        }
    }

    /**
     * Goes through the JSON and checks the deprecated properties
     */
    public List<String> getDeprecationWarnings(JsonNode inputJson) {
        // Starts at the schema root with an empty prefix, so top-level properties are named
        // without a leading dot.
        return collectDeprecationWarnings(schema.getSchemaNode(), inputJson, "");

    }

    /**
     * Descends only through nested "properties" objects, and only into input properties that are
     * present. When the schema node has no such object, or the input is not an object (an array,
     * scalar or null node), the result is empty.
     */
    private static List<String> collectDeprecationWarnings(JsonNode schemaNode, JsonNode inputJson, String prefix) {
        var warnings = new ArrayList<String>();
        var properties = schemaNode.get("properties");
        if (properties == null || !inputJson.isObject()) {
            return warnings;
        }
        properties.properties().forEach(entry -> {
            var propName = entry.getKey();
            var propSchema = entry.getValue();
            // For example, prefix "a" and property "b" give "a.b", while at the root the name
            // stays "b".
            var fullPropName = prefix.isEmpty() ? propName : prefix + '.' + propName;
            if (inputJson.has(propName)) {
                var deprecatedNode = propSchema.get(DEPRECATED_KEY);
                // A missing "deprecated" keyword yields no warning; a present node counts only if
                // Jackson's asBoolean reads it as true.
                if (deprecatedNode != null && deprecatedNode.asBoolean()) {
                    var description = Optional.ofNullable(propSchema.get(DESCRIPTION_KEY))
                        .map(n -> n.asText(""))
                        .orElse("");
                    // When the schema has no description, the second line of the warning is empty.
                    warnings.add("The '%s' property is deprecated.\n%s".formatted(fullPropName, description));
                }

                // Recursively check nested properties
                warnings.addAll(collectDeprecationWarnings(propSchema, inputJson.get(propName), fullPropName));
            }
        });
        // Warnings follow the schema's property order, and a parent's warning comes before those
        // of its nested properties.
        return warnings;
    }

    /**
     * Maps each error to a message, sorts the messages alphabetically and drops duplicates, so two
     * errors that give the same text produce one entry. It always throws and never returns.
     */
    private static InvalidConfigException throwValidationException(List<Error> errors, int modelVersion) {
        throw new InvalidConfigException(
            errors.stream()
                .map(e -> describeError(e, modelVersion))
                .sorted(Comparator.naturalOrder())
                .distinct()
                .collect(Collectors.toList())
        );
    }

    /**
     * Checks the error kind in a fixed order: pattern errors are told apart by the regex that
     * failed, then come propertyNames, unknown properties, missing required properties and the
     * custom formats. Anything else, including a pattern error for an unlisted regex, falls
     * through to the library's own message.
     */
    private static String describeError(Error e, int modelVersion) {
        var message = e.getMessageKey();
        String path = SchemaSupport.errorPath(e);
        // This regex checks config parameter keys, so the message speaks of a property name and
        // not of its value.
        if (message.equals(PATTERN_KEY) && hasSingleArgument(e, ConfigParamKey.keyValidator.getPattern())) {
            return "Property name '" + path + "' is invalid: cannot contain '=' and must not be empty or blank.";
        } else if (message.equals(PATTERN_KEY) && hasSingleArgument(e, CronExpression.PATTERN.getPattern())) {
            return "Property '" + path + "' is invalid: must be a standard five part Linux cron format, ie: '0 0 * * *'.";
        } else if (message.equals(PATTERN_KEY) && hasSingleArgument(e, Base64Patterns.PATTERN.pattern())) {
            return "Property '" + path + "' is invalid: must be a base64 string.";
        } else if (message.equals(PATTERN_KEY) && hasSingleArgument(e, HashedSecret.PATTERN.getPattern())) {
            return "Property '" + path + "' is invalid: must be a two base64 strings joined by a ':'.";
        } else if (message.equals(PROPERTY_NAMES_KEY)) {
            return "Property name '" + path + "' is invalid: " + e.getMessage() + ".";
        } else if (message.equals(ADDITIONAL_PROPERTIES_KEY)) {
            // The model version number is included so the user can see which schema revision
            // rejected the property.
            return "Property '" + path + "' is not a config property for schema version " + modelVersion + ".";
        } else if (message.equals(REQUIRED_KEY)) {
            return "Property '" + path + "' is missing but it is required for schema version " + modelVersion + ".";
        } else if (FORMAT_MESSAGES.containsKey(message)) {
            // Each custom format reports FORMAT_NAME as its message key, which is how this branch
            // finds it; the first argument is expected to be the format name, and null arguments
            // throw NullPointerException.
            Object format = Objects.requireNonNull(e.getArguments())[0];
            String formatDescription = FORMAT_MESSAGES.get(message);
            return "Property '" + path + "' is invalid: does not comply with '" + format + "' format (" + formatDescription + ").";
        } else {
            return "Property '" + path + "' is invalid: " + e.getMessage() + ".";
        }
    }

    /**
     * Returns false for null arguments or for any count other than one; the lone argument must
     * equal the given regex source exactly.
     */
    private static boolean hasSingleArgument(Error error, String expectedArgument) {
        var arguments = error.getArguments();
        return arguments != null && arguments.length == 1 && arguments[0].equals(expectedArgument);
    }

}
