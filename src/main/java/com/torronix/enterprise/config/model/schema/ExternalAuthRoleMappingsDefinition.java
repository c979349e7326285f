/*
 * Customizes the JSON schema for ExternalAuthRoleMappings. It starts from the generator's standard
 * object definition and visits each property. It maps each property name to an AccessRole and adds
 * a "not" + "enum" constraint to that property's schema, listing the names of every other
 * LegacyRole. The definition is returned as non-inline, so other schemas still reference it by
 * name rather than copying it.
 */
package com.torronix.enterprise.config.model.schema;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.SchemaGenerationContext;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.google.common.base.CaseFormat;
import com.torronix.enterprise.jsonschema.TypedDefinitionProvider;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.config.model.model.AccessRole;
import com.torronix.enterprise.config.model.model.ExternalAuthRoleMappings;

import java.util.Arrays;

final class ExternalAuthRoleMappingsDefinition extends TypedDefinitionProvider {

    ExternalAuthRoleMappingsDefinition() {
        super(ExternalAuthRoleMappings.class);
    }

    @Override
    protected CustomDefinition defineSchema(ResolvedType javaType, SchemaGenerationContext ctx) {
        ObjectNode node = ctx.createStandardDefinition(javaType, this);
        // The JSON-pointer form of withObject creates an empty "properties" object if none exists,
        // in which case the loop body never runs.
        node.withObject("/" + ctx.getKeyword(SchemaKeyword.TAG_PROPERTIES)).propertyStream().forEach(property -> {
            String accessRoleName = property.getKey();
            // The cast assumes every property schema is an object node; a boolean schema here
            // would throw ClassCastException.
            ObjectNode accessRoleNode = (ObjectNode) property.getValue();

            // The lowerCamel property name is converted to the constant name, e.g. "fooBar"
            // becomes "FOO_BAR". A property with no matching constant makes valueOf throw
            // IllegalArgumentException and aborts schema generation.
            AccessRole accessRole = AccessRole.valueOf(CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, accessRoleName));

            // each mapping must not contain any legacy role other than the one of its access role
            ArrayNode legacyRoles = accessRoleNode.withObject("/" + ctx.getKeyword(SchemaKeyword.TAG_NOT)).withArray(ctx.getKeyword(SchemaKeyword.TAG_ENUM));
            // forEachOrdered keeps LegacyRole declaration order, so the enum array comes out the
            // same on every run.
            Arrays.stream(LegacyRole.values())
                .filter(r  -> r != accessRole.role)
                .map(r -> r.roleName)
                .forEachOrdered(legacyRoles::add);
        });

        return new CustomDefinition(node, false);
    }

}
