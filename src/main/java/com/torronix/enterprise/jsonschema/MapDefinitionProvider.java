/*
 * Replaces the bean-style definition of Map (matched on exact erasure by TypedDefinitionProvider)
 * with a free-form object. The value type's schema goes under additionalProperties and the key
 * type's schema under propertyNames.
 */
package com.torronix.enterprise.jsonschema;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.SchemaGenerationContext;
import com.github.victools.jsonschema.generator.SchemaKeyword;

import java.util.Map;

public final class MapDefinitionProvider extends TypedDefinitionProvider {

    public MapDefinitionProvider() {
        super(Map.class);
    }

    @Override
    protected CustomDefinition defineSchema(ResolvedType type, SchemaGenerationContext ctx) {
        // Index 0 is K and index 1 is V, following the declaration order of Map<K, V>.
        ResolvedType keyType = type.getTypeParameters().get(0);
        ResolvedType valueType = type.getTypeParameters().get(1);
        ObjectNode node = ctx.createStandardDefinition(type, this);
        // The standard definition describes Map as a bean. Removing properties, required and
        // minProperties leaves only the key/value constraints added below.
        node.remove(ctx.getKeyword(SchemaKeyword.TAG_PROPERTIES));
        node.remove(ctx.getKeyword(SchemaKeyword.TAG_REQUIRED));
        node.remove(ctx.getKeyword(SchemaKeyword.TAG_PROPERTIES_MIN));
        node.set(ctx.getKeyword(SchemaKeyword.TAG_ADDITIONAL_PROPERTIES), ctx.createDefinitionReference(valueType));
        node.set("propertyNames", ctx.createDefinitionReference(keyType));
        // false marks the node as a non-inline definition, so the generator may store it among
        // shared definitions and refer to it.
        return new CustomDefinition(node, false);
    }
}
