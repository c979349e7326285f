/*
 * Supplies the JSON Schema definition for one model version's root class. It starts from the
 * generator's standard definition and adds a "version" property that must equal the version
 * number. That property is placed first and also marked required. For example, version 3 produces
 * const 3 with the description "(must be 3)".
 */
package com.torronix.enterprise.config.model.schema;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.SchemaGenerationContext;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.torronix.enterprise.jsonschema.TypedDefinitionProvider;
import com.torronix.enterprise.versioning.model.ModelVersion;

final class VersionSchemaDefinition extends TypedDefinitionProvider {

    private final int modelVersion;

    VersionSchemaDefinition(ModelVersion<?, ?> modelVersion) {
        super(modelVersion.modelClass());
        this.modelVersion = modelVersion.number();
    }

    @Override
    protected CustomDefinition defineSchema(ResolvedType javaType, SchemaGenerationContext ctx) {
        var node = ctx.createStandardDefinition(javaType, this);
        // The generated properties are taken out so that "version" is created first and the rest
        // are added back after it, which keeps version first in the property order.
        var existingProperties = (ObjectNode) node.remove(ctx.getKeyword(SchemaKeyword.TAG_PROPERTIES));
        var properties = node.withObject("/" + ctx.getKeyword(SchemaKeyword.TAG_PROPERTIES));

        // "version" in the "properties" node is added even if it is not in the schema
        properties.withObject("/version")
            .put(ctx.getKeyword(SchemaKeyword.TAG_CONST), modelVersion)
            .put(ctx.getKeyword(SchemaKeyword.TAG_DESCRIPTION), String.format("The version of the config file model (must be %d).", modelVersion));

        // This is null when the generated definition had no properties, in which case only
        // "version" remains.
        if (existingProperties != null) {
            properties.setAll(existingProperties);
        }
        // Appends to an existing required array, or creates one if there was none.
        node.withArray(ctx.getKeyword(SchemaKeyword.TAG_REQUIRED)).add("version");
        return new CustomDefinition(node, false);
    }
}
