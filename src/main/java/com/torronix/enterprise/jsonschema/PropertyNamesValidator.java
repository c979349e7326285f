/*
 * Implements the "propertyNames" keyword, which MapDefinitionProvider emits for map keys. The
 * keyword's value is built into a nested schema once at construction. validate then applies it to
 * each key of the instance, wrapped as a JSON string, so key constraints such as a pattern or enum
 * reuse ordinary string validation.
 */
package com.torronix.enterprise.jsonschema;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.networknt.schema.ExecutionContext;
import com.networknt.schema.Schema;
import com.networknt.schema.SchemaContext;
import com.networknt.schema.SchemaLocation;
import com.networknt.schema.keyword.BaseKeywordValidator;
import com.networknt.schema.keyword.KeywordType;
import com.networknt.schema.path.NodePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validates each property name of an object against the propertyNames schema.
 */
public final class PropertyNamesValidator extends BaseKeywordValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(PropertyNamesValidator.class);

    private final Schema schema;

    public PropertyNamesValidator(JsonNode schemaNode, SchemaLocation schemaLocation, Schema parentSchema, SchemaContext schemaContext) {
        super(KeywordType.PROPERTY_NAMES, schemaNode, schemaLocation, parentSchema, schemaContext);

        // The nested schema is created at the keyword's own location, so errors it reports point
        // into propertyNames.
        this.schema = schemaContext.newSchema(schemaLocation, schemaNode, parentSchema);
    }

    @Override
    public void validate(ExecutionContext executionContext, JsonNode node, JsonNode rootNode, NodePath instanceLocation) {
        LOGGER.debug("validate({}, {}, {})", node, rootNode, instanceLocation);

        // Jackson returns no field names for non-object nodes, so arrays, strings and numbers pass
        // this keyword.
        node.fieldNames().forEachRemaining(propertyName -> {
            TextNode valueNode = TextNode.valueOf(propertyName);
            // The instance location is extended by the key, so a bad key "foo" is reported at the
            // path of that key rather than at the object.
            this.schema.validate(executionContext, valueNode, node, instanceLocation.append(propertyName));
        });
    }

    @Override
    public void preloadSchema() {
        // Forwards preloading to the nested schema that this validator holds.
        this.schema.initializeValidators();
    }
}
