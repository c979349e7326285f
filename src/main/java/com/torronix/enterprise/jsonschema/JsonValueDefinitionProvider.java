/*
 * Builds the schema for a type that Jackson serializes through a @JsonValue accessor, so the
 * schema describes the single value actually written instead of the type's own properties. The
 * generator's ObjectMapper introspects the erased type to find the accessor. The matching method
 * or field is then looked up among the classmate-resolved members, and the generator is asked for
 * the definition of that member's resolved type.
 */
package com.torronix.enterprise.jsonschema;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.classmate.ResolvedTypeWithMembers;
import com.fasterxml.classmate.members.ResolvedField;
import com.fasterxml.classmate.members.ResolvedMethod;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.CustomDefinitionProviderV2;
import com.github.victools.jsonschema.generator.SchemaGenerationContext;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Arrays;

import com.torronix.annotations.Nullable;

public final class JsonValueDefinitionProvider implements CustomDefinitionProviderV2 {

    @Override
    public @Nullable CustomDefinition provideCustomSchemaDefinition(ResolvedType javaType, SchemaGenerationContext context) {
        ObjectMapper objectMapper = context.getGeneratorConfig().getObjectMapper();

        // Find the @JsonValue accessor of the type
        AnnotatedMember firstJsonValue = objectMapper
            .getSerializationConfig()
            .introspect(objectMapper.constructType(javaType.getErasedType()))
            .findJsonValueAccessor();
        // No @JsonValue accessor: returning null lets other providers or the standard definition
        // handle the type.
        if (firstJsonValue == null) {
            return null;
        }
        Member member = firstJsonValue.getMember();

        // Resolving through classmate keeps the type arguments. For a getter returning T on
        // Wrapper<String>, the resolved return type is String, while the raw reflective Member
        // only knows T.
        ResolvedTypeWithMembers resolvedTypeWithMembers = context.getTypeContext().resolveWithMembers(javaType);
        ResolvedType resultType;
        if (member instanceof Method) {
            // The zero-parameter filter skips overloads that share the accessor's name.
            // orElseThrow raises NoSuchElementException if no resolved member matches.
            ResolvedMethod resolvedMethod = Arrays
                .stream(resolvedTypeWithMembers.getMemberMethods())
                .filter(m -> ((Method) m.getRawMember()).getParameterCount() == 0)
                .filter(m -> m.getName().equals(member.getName()))
                .findFirst()
                .orElseThrow();
            resultType = resolvedMethod.getReturnType();
        } else if (member instanceof Field) {
            ResolvedField resolvedField = Arrays
                .stream(resolvedTypeWithMembers.getMemberFields())
                .filter(f -> f.getName().equals(member.getName()))
                .findFirst()
                .orElseThrow();

            resultType = resolvedField.getType();
        } else {
            throw new IllegalStateException("@JsonValue is not method or field");
        }

        // The resolved type goes back through the generator, so nested @JsonValue types or other
        // custom providers apply to it as well.
        return new CustomDefinition(context.createDefinition(resultType));
    }
}
