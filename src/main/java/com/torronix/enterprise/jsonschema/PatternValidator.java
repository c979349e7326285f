/*
 * Implements the JSON Schema "pattern" keyword with RegexPattern, which uses joni in ECMAScript
 * syntax. The constructor compiles the keyword's text once for this schema location, and every
 * validate call reuses it. Only string instances are checked; a failed search adds one error that
 * carries the pattern source.
 */
package com.torronix.enterprise.jsonschema;

import com.fasterxml.jackson.databind.JsonNode;
import com.networknt.schema.ExecutionContext;
import com.networknt.schema.Schema;
import com.networknt.schema.SchemaContext;
import com.networknt.schema.SchemaLocation;
import com.networknt.schema.keyword.BaseKeywordValidator;
import com.networknt.schema.keyword.KeywordType;
import com.networknt.schema.path.NodePath;
import com.networknt.schema.utils.JsonType;
import com.networknt.schema.utils.TypeFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.regex.RegexPattern;

/**
 * Validates the pattern keyword with {@link RegexPattern}.
 */
public final class PatternValidator extends BaseKeywordValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(PatternValidator.class);

    /**
     * Compiled once at schema load and reused for every instance validated against this location.
     */
    private final RegexPattern pattern;
    private final SchemaContext context;

    public PatternValidator(@Nullable JsonNode schemaNode, SchemaLocation schemaLocation, Schema parentSchema, SchemaContext schemaContext) {
        super(KeywordType.PATTERN, schemaNode, schemaLocation, parentSchema, schemaContext);

        this.context = schemaContext;

        // A missing or non-text pattern fails when the schema is loaded rather than on each
        // validation.
        if (schemaNode != null && schemaNode.isTextual()) {
            this.pattern = RegexPattern.compile(schemaNode.textValue());
        } else {
            throw new IllegalStateException("non text value for pattern @ " + schemaLocation + ": " + schemaNode);
        }
    }

    @Override
    public void validate(ExecutionContext executionContext, JsonNode node, JsonNode rootNode, NodePath instanceLocation) {
        LOGGER.debug("validate({}, {}, {})", node, rootNode, instanceLocation);

        // Numbers, objects and other non-string values pass this keyword untouched, since JSON
        // Schema applies pattern only to strings.
        if (TypeFactory.getValueNodeType(node, context.getSchemaRegistryConfig()) == JsonType.STRING) {
            // RegexPattern.matches runs a search rather than a full match. An unanchored pattern
            // "abc" therefore accepts "xabcx", as JSON Schema's unanchored semantics require.
            if (!pattern.matches(node.asText())) {
                // The pattern source is passed as the message argument, so the reported error can
                // show which expression failed.
                executionContext.addError(
                    error()
                        .evaluationPath(executionContext.getEvaluationPath())
                        .instanceNode(node)
                        .instanceLocation(instanceLocation)
                        .locale(executionContext.getExecutionConfig().getLocale())
                        .arguments(pattern.getPattern())
                        .build()
                );
            }
        }
    }
}
