/*
 * Generates schemas for Jackson polymorphic types that use name ids stored in a property. A class
 * with @JsonTypeName is a concrete subtype: its standard definition gains a const discriminator
 * property. A class with @JsonTypeInfo and @JsonSubTypes becomes a dispatching object: its
 * discriminator is restricted to the subtype names, and allOf holds if/then branches that route
 * each name to that subtype's referenced definition. Only Id.NAME with As.PROPERTY is accepted,
 * each subtype needs a non-empty @JsonTypeName, and a class with none of these annotations is left
 * to other providers.
 */
package com.torronix.enterprise.jsonschema;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.CustomDefinitionProviderV2;
import com.github.victools.jsonschema.generator.SchemaGenerationContext;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.graph.Traverser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.collections.CollectionHelpers;

/**
 * Produces polymorphic definitions from @JsonTypeInfo, @JsonSubTypes and @JsonTypeName.
 */
public final class PolymorphicDefinitionProvider implements CustomDefinitionProviderV2 {

    @Override
    public @Nullable CustomDefinition provideCustomSchemaDefinition(ResolvedType javaType, SchemaGenerationContext context) {
        // JsonTypeName takes precedence
        JsonTypeName jsonTypeName = javaType.getErasedType().getAnnotation(JsonTypeName.class);
        // Checked first, so a class carrying both @JsonTypeName and @JsonSubTypes is described as
        // a concrete subtype, not as a dispatcher.
        if (jsonTypeName != null) {
            return defineWithTypeName(javaType, context, jsonTypeName.value());
        }

        JsonSubTypes subTypes = javaType.getErasedType().getAnnotation(JsonSubTypes.class);
        JsonTypeInfo typeInfo = javaType.getErasedType().getAnnotation(JsonTypeInfo.class);

        // if no annotations are present, then fallback to "default" generator
        if (typeInfo == null && subTypes == null) {
            // Returning null falls back to the default generator.
            return null;
        }

        // At least one of the two annotations is present here; if the other is missing,
        // defineBySubtypes throws.
        return defineBySubtypes(context, subTypes, typeInfo);
    }

    private CustomDefinition defineWithTypeName(ResolvedType javaType, SchemaGenerationContext context, String typeName) {
        // @JsonTypeInfo is searched across the whole hierarchy, because a subtype carrying only
        // @JsonTypeName takes its discriminator settings from a superclass or interface.
        JsonTypeInfo typeInfo = findTypeInfo(javaType);
        if (typeInfo == null) {
            throw new UnsupportedOperationException("missing JsonTypeInfo on " + javaType);
        }

        requireSupportedStrategies(typeInfo);
        String propertyName = typeInfo.property();

        ObjectNode definition = context.createStandardDefinition(javaType, this);
        // re-insert discrimination property into non-polymorphic definition, ahead of the original properties
        ObjectNode preservedProperties = (ObjectNode) definition.remove(context.getKeyword(SchemaKeyword.TAG_PROPERTIES));
        ObjectNode propertiesNode = definition
            .withObject("/" + context.getKeyword(SchemaKeyword.TAG_PROPERTIES));
        // With property "type" and name "A", this yields "properties": {"type": {"const": "A"}}.
        propertiesNode.withObject("/" + propertyName)
            .put(context.getKeyword(SchemaKeyword.TAG_CONST), typeName);

        // This is null when the standard definition had no properties, for example for a subtype
        // without fields; the discriminator is then the only property. setAll replaces entries by
        // key, so a bean property named like the discriminator would overwrite the const entry.
        if (preservedProperties != null) {
            propertiesNode.setAll(preservedProperties);
        }

        // AttributeInclusion.YES lets the generator still apply its usual type attributes to this
        // definition.
        return new CustomDefinition(definition, CustomDefinition.DefinitionType.STANDARD, CustomDefinition.AttributeInclusion.YES);
    }

    @Nullable
    private static JsonTypeInfo findTypeInfo(ResolvedType javaType) {
        var erasedType = javaType.getErasedType();
        // Annotation equality compares member values. Equal @JsonTypeInfo declarations found on
        // several classes collapse into one entry, so only differing declarations raise the
        // overlap error; the stored class is the last one visited.
        var anchzs = new HashMap<JsonTypeInfo, Class<?>>(1);
        collectHierarchy(erasedType).forEach(clz -> {
            var anchz = clz.getAnnotation(JsonTypeInfo.class);
            if (anchz != null) {
                anchzs.put(anchz, clz);
            }
        });
        if (anchzs.isEmpty()) {
            return null;
        } else if (anchzs.size() == 1) {
            // Exactly one distinct declaration remains, and it is returned.
            return Iterables.getFirst(anchzs.entrySet(), null).getKey();
        } else {
            throw new IllegalStateException("Overlapping JsonTypeInfo: " + anchzs.values());
        }
    }

    private static CustomDefinition defineBySubtypes(
        SchemaGenerationContext context,
        @Nullable JsonSubTypes subtypesAnnotation,
        @Nullable JsonTypeInfo typeInfoAnnotation
    ) {
        if (typeInfoAnnotation == null) {
            throw new IllegalStateException("Missing JsonTypeInfo");
        }
        if (subtypesAnnotation == null) {
            throw new IllegalStateException("Missing JsonSubTypes");
        }
        requireSupportedStrategies(typeInfoAnnotation);
        String propertyName = typeInfoAnnotation.property();
        // An empty property(), which is the annotation default, is rejected because the schema
        // needs the literal discriminator name for the property, enum and if branches.
        if (propertyName.isBlank()) {
            throw new UnsupportedOperationException("default property name is not supported");
        }
        // Each name comes from the subtype class's own @JsonTypeName, not from the name() in
        // @JsonSubTypes.Type. Each value is a reference, so a subtype's full definition (built by
        // defineWithTypeName when it has @JsonTypeName) is produced once and pointed to from its
        // then branch.
        ImmutableMap<String, ObjectNode> subSchemas = CollectionHelpers.buildImmutableMap(b -> {
            for (JsonSubTypes.Type subtype : subtypesAnnotation.value()) {
                Class<?> subTypeClass = subtype.value();
                ResolvedType resolvedType = context.getTypeContext().resolve(subTypeClass);
                b.put(typeNameOf(subTypeClass), context.createDefinitionReference(resolvedType));
            }
        });

        // definition description
        //
        // {
        //   "type": "object",
        //   "properties": {
        //     "type": { "enum": ["B", "A"] }
        //   },
        //   "allOf": [
        //     { "if": { "properties": { "type": { "const": "B" } } }, "then": { "$ref": "#/$defs/B"} },
        //     { "if": { "properties": { "type": { "const": "A" } } }, "then": { "$ref": "#/$defs/A"} }
        //   ],
        //   "required": [ "type" ]
        // }
        //
        ObjectNode definition = context.getGeneratorConfig().createObjectNode();
        definition.put(context.getKeyword(SchemaKeyword.TAG_TYPE), context.getKeyword(SchemaKeyword.TAG_TYPE_OBJECT));
        definition
            .withObject("/" + context.getKeyword(SchemaKeyword.TAG_PROPERTIES))
            .withObject("/" + propertyName)
            .withArray(context.getKeyword(SchemaKeyword.TAG_ENUM))
            .addAll(CollectionHelpers.transformCollection(subSchemas.keySet(), TextNode::new));

        // Requiring the discriminator matters for the if branches. Without it, an object lacking
        // the property would satisfy every if, because properties only constrains keys that are
        // present, and would have to match every subtype schema at once.
        definition.withArray(context.getKeyword(SchemaKeyword.TAG_REQUIRED))
            .add(propertyName);

        // Map keys are distinct, so a given discriminator value satisfies at most one if, and only
        // that subtype's then schema applies.
        ArrayNode allOfArray = definition.withArray(context.getKeyword(SchemaKeyword.TAG_ALLOF));
        subSchemas.forEach((s, subSchemaDefinition) -> {
            ObjectNode allOfObj = allOfArray.addObject();
            allOfObj.withObject("/" + context.getKeyword(SchemaKeyword.TAG_IF))    // if
                .withObject("/" + context.getKeyword(SchemaKeyword.TAG_PROPERTIES))     // "properties":
                .withObject("/" + propertyName)                  // "type"
                .put(context.getKeyword(SchemaKeyword.TAG_CONST), s); // "const": "${typeName}"
            allOfObj.set(context.getKeyword(SchemaKeyword.TAG_THEN), subSchemaDefinition);     // "then": {...}
        });

        // AttributeInclusion.NO keeps generator-added type attributes off this synthesized
        // dispatcher.
        return new CustomDefinition(definition, CustomDefinition.DefinitionType.STANDARD, CustomDefinition.AttributeInclusion.NO);
    }

    private static void requireSupportedStrategies(@Nonnull JsonTypeInfo typeInfoAnnotation) {
        // Only a name id held in a property can be expressed as a const or enum on an object
        // property. Class ids or wrapper inclusion would need a different schema shape, so they
        // are rejected up front.
        if (typeInfoAnnotation.use() != JsonTypeInfo.Id.NAME) {
            throw new UnsupportedOperationException(JsonTypeInfo.Id.NAME + " is the only supported “use” strategy");
        }
        if (typeInfoAnnotation.include() != JsonTypeInfo.As.PROPERTY) {
            throw new UnsupportedOperationException(JsonTypeInfo.As.PROPERTY + " is the only supported “as” strategy");
        }
    }

    private static String typeNameOf(Class<?> erasedTargetType) {
        JsonTypeName jsonTypeName = erasedTargetType.getAnnotation(JsonTypeName.class);
        // An empty name is rejected as well, because the value is used as is for the enum entry
        // and the const in the if branch.
        if (jsonTypeName == null || jsonTypeName.value().isEmpty()) {
            throw new IllegalArgumentException("no JsonTypeName for " + erasedTargetType);
        }
        return jsonTypeName.value();
    }

    /**
     * Walks baseClass itself first, then breadth-first through its interfaces and superclass. Each
     * node's interfaces are queued before its superclass. Traverser.forGraph visits each class
     * once even when it is reachable by several paths, and interfaces contribute only their
     * superinterfaces, since their superclass is null.
     */
    public static Iterable<Class<?>> collectHierarchy(Class<?> baseClass) {
        Traverser<Class<?>> traverser = Traverser.forGraph(clz -> {
            Class<?> superclass = clz.getSuperclass();
            List<Class<?>> ifaces = Arrays.asList(clz.getInterfaces());
            if (superclass == null) {
                return ifaces;
            } else {
                return Iterables.concat(ifaces, Collections.singleton(superclass));
            }
        });
        return traverser.breadthFirst(baseClass);
    }


}
