/*
 * Builds a draft 2020-12 JSON Schema for one configuration model version with the victools
 * generator. toSchemaJson looks up the ModelVersion for a config class through the migration chain
 * and pretty-prints what toJsonSchema returns. createGenerator pairs the configuration from
 * createGeneratorConfig with a TypeContext that sees through Optional. That configuration treats
 * argument-free interface methods as properties and derives required, nullable, enum, description,
 * min, max and deprecated from their types and annotations. It adds custom definitions for maps,
 * the version, role mappings, polymorphic and string-like model types, and rejects any other type
 * it does not recognise.
 */
package com.torronix.enterprise.config.model.schema;

import com.fasterxml.classmate.AnnotationConfiguration;
import com.fasterxml.classmate.AnnotationInclusion;
import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.CustomDefinitionProviderV2;
import com.github.victools.jsonschema.generator.CustomPropertyDefinition;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.Option;
import com.github.victools.jsonschema.generator.OptionPreset;
import com.github.victools.jsonschema.generator.SchemaGenerationContext;
import com.github.victools.jsonschema.generator.SchemaGenerator;
import com.github.victools.jsonschema.generator.SchemaGeneratorConfig;
import com.github.victools.jsonschema.generator.SchemaGeneratorConfigBuilder;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.SchemaVersion;
import com.github.victools.jsonschema.generator.TypeContext;
import com.github.victools.jsonschema.generator.impl.AttributeCollector;
import com.github.victools.jsonschema.generator.impl.DefinitionKey;
import com.github.victools.jsonschema.generator.impl.module.SimpleTypeModule;
import com.github.victools.jsonschema.generator.naming.SchemaDefinitionNamingStrategy;
import com.github.victools.jsonschema.module.jackson.JacksonModule;
import com.github.victools.jsonschema.module.jackson.JacksonOption;
import com.google.common.base.CaseFormat;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.jsonschema.MapDefinitionProvider;
import com.torronix.enterprise.jsonschema.PolymorphicDefinitionProvider;
import com.torronix.enterprise.jsonschema.TypedDefinitionProvider;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.enterprise.config.model.migration.MigrationRegistry;
import com.torronix.enterprise.config.model.model.BinaryData;
import com.torronix.enterprise.config.model.model.ConfigParamKey;
import com.torronix.enterprise.config.model.model.CronExpression;
import com.torronix.enterprise.config.model.model.EdgeId;
import com.torronix.enterprise.config.model.model.EmailAddress;
import com.torronix.enterprise.config.model.model.EncryptedSecret;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV0;
import com.torronix.enterprise.config.model.model.HashedSecret;
import com.torronix.enterprise.config.model.model.Host;
import com.torronix.enterprise.config.model.model.HostAndPort;
import com.torronix.enterprise.config.model.model.HostOrDomain;
import com.torronix.enterprise.config.model.model.LdapFilter;
import com.torronix.enterprise.config.model.model.EmailAddress_1;
import com.torronix.enterprise.config.model.model.TimeOfDay;
import com.torronix.enterprise.config.model.model.X509CertificateSet;
import com.torronix.enterprise.config.model.schema.format.EmailAddressFormat;
import com.torronix.enterprise.config.model.schema.format.HostFormat;
import com.torronix.enterprise.config.model.schema.format.HostOrDomainFormat;
import com.torronix.enterprise.config.model.schema.format.LdapFilterFormat;
import com.torronix.enterprise.config.model.schema.format.X509CertsPemFormat;
import com.torronix.enterprise.java.enums.Enums;
import com.torronix.enterprise.versioning.model.ModelVersion;
import com.torronix.obfuscation.ObfuscationControl;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.immutables.value.Value;

public final class SchemaGenerators {

    private SchemaGenerators() {
    }

    /**
     * A new generator is built on each call, so the VersionSchemaDefinition bound to modelVersion
     * is never shared between versions.
     */
    public static JsonNode toJsonSchema(ModelVersion<?, ?> modelVersion) {
        SchemaGenerator generator = createGenerator(modelVersion);
        return generator.generateSchema(modelVersion.modelClass());
    }

    private static SchemaGenerator createGenerator(ModelVersion<?, ?> modelVersion) {
        SchemaGeneratorConfig config = createGeneratorConfig(modelVersion);
        TypeContext typeContext = createTypeContext(config);
        return new SchemaGenerator(config, typeContext);
    }

    private static TypeContext createTypeContext(SchemaGeneratorConfig config) {
        // Annotations on supertypes are seen only when the annotation type is @Inherited. Both
        // overrides unwrap Optional before asking the default logic. For example,
        // Optional<List<String>> counts as a container whose item type is String, which matches
        // the method-level override that maps Optional<T> to T.
        return new TypeContext(new AnnotationConfiguration.StdConfiguration(AnnotationInclusion.INCLUDE_AND_INHERIT_IF_INHERITED), config) {
            @Override
            public boolean isContainerType(ResolvedType paramResolvedType) {
                if (paramResolvedType.getErasedType() == Optional.class) {
                    return super.isContainerType(paramResolvedType.getTypeParameters().get(0));
                }
                return super.isContainerType(paramResolvedType);
            }

            @Override
            public ResolvedType getContainerItemType(ResolvedType fullContainerType) {
                if (fullContainerType.getErasedType() == Optional.class) {
                    return super.getContainerItemType(fullContainerType.getTypeParameters().get(0));
                }
                return super.getContainerItemType(fullContainerType);
            }
        };
    }

    private static SchemaGeneratorConfig createGeneratorConfig(ModelVersion<?, ?> modelVersion) {
        // Only the listed options are enabled. Additional properties are forbidden unless a
        // definition says otherwise. Argument-free, non-static, non-void methods (not only getX
        // getters) become the object's properties, which is how interface accessors turn into
        // schema fields. SKIP_SUBTYPE_LOOKUP keeps Jackson subtype annotations from producing
        // alternatives; polymorphic types go through the provider registered further down.
        // SimpleTypeModule maps the listed Java types straight to integer, boolean and string
        // schemas.
        SchemaGeneratorConfigBuilder configBuilder = new SchemaGeneratorConfigBuilder(
                SchemaVersion.DRAFT_2020_12,
                new OptionPreset(
                        Option.SCHEMA_VERSION_INDICATOR,
                        Option.FORBIDDEN_ADDITIONAL_PROPERTIES_BY_DEFAULT,
                        Option.ALLOF_CLEANUP_AT_THE_END,
                        Option.FIELDS_DERIVED_FROM_ARGUMENTFREE_METHODS,
                        Option.NONSTATIC_NONVOID_NONGETTER_METHODS
                )
        )
                .with(new JacksonModule(
                        JacksonOption.SKIP_SUBTYPE_LOOKUP,
                        JacksonOption.IGNORE_TYPE_INFO_TRANSFORM
                ))
                .with(
                        new SimpleTypeModule()
                                .withIntegerType(Integer.class)
                                .withIntegerType(int.class)
                                .withBooleanType(boolean.class)
                                .withStringType(String.class)
                );

        PolymorphicDefinitionProvider polymorphicProvider = new PolymorphicDefinitionProvider();

        configBuilder.forMethods()
                .withTargetTypeOverridesResolver(field -> {
                    // resolve 'Optional<T>' to 'T'
                    if (field.getType().getErasedType().equals(Optional.class)) {
                        // For Optional<Foo> this returns [Foo], so the property is described as
                        // Foo. Returning null for any other type keeps the declared type.
                        ResolvedType optionalTypeParameter = field.getTypeParameterFor(Optional.class, 0);
                        return Collections.singletonList(optionalTypeParameter);
                    }
                    return null;
                })
                .withArrayUniqueItemsResolver(field -> {
                    // resolve Set[T] as uniqueItems=true
                    if (field.isFakeContainerItemScope()) {
                        return null;
                    }
                    Class<?> erased = field.getType().getErasedType();
                    // Any Set subtype, e.g. Set<String> or SortedSet<Foo>, yields
                    // uniqueItems=true. Lists and other types yield null, so no keyword is
                    // written.
                    return Set.class.isAssignableFrom(erased) ? true : null;
                })
                // ignore getters that take arguments
                .withIgnoreCheck(field ->
                        field.getMember().getArgumentCount() > 0 ||
                                field.getMember().getRawMember().isAnnotationPresent(JsonIgnore.class) ||
                                field.getMember().getRawMember().isAnnotationPresent(Value.NonAttribute.class)
                )
                .withRequiredCheck(SchemaGenerators::isRequired)
                .withNullableCheck(field -> field.getType().getErasedType().equals(Optional.class))
                .withCustomDefinitionProvider(SchemaGenerators::enumDefinition)
                // Description
                .withDescriptionResolver(methodScope -> findAnnotation(methodScope, Tags.class)
                        .map(SchemaGenerators::tagText)
                        .orElse(null)
                )
                // Max
                .withInstanceAttributeOverride((node, methodScope, ctx) -> {
                    // The three overrides below take their values from findAnnotation. That lookup
                    // only answers for interface methods and also searches same-signature methods
                    // in the type hierarchy. @Max(10) therefore gives "maximum": 10 even when the
                    // annotation sits on a super-interface.
                    findAnnotation(methodScope, Max.class).ifPresent(a ->
                            node.put(ctx.getKeyword(SchemaKeyword.TAG_MAXIMUM), a.value())
                    );
                })
                // Min
                .withInstanceAttributeOverride((node, methodScope, ctx) -> {
                    findAnnotation(methodScope, Min.class).ifPresent(a ->
                            node.put(ctx.getKeyword(SchemaKeyword.TAG_MINIMUM), a.value())
                    );
                })
                // Deprecated
                .withInstanceAttributeOverride((node, methodScope, ctx) -> {
                    // The keyword is written as a literal because it is added directly to the
                    // node. Only the annotation's presence matters.
                    findAnnotation(methodScope, Deprecated.class).ifPresent(a ->
                            node.put("deprecated", true)
                    );
                })
        ;

        configBuilder.forTypesInGeneral()
                .withDefinitionNamingStrategy(new SchemaDefinitionNamingStrategy() {
                    @Override
                    public String getDefinitionNameForKey(DefinitionKey key, SchemaGenerationContext context) {
                        // Each $defs name depends only on the key's type, built by typeName below.
                        return typeName(key.getType());
                    }

                    private String typeName(ResolvedType type) {
                        Class<?> erasedType = type.getErasedType();
                        ObfuscationControl.requireClassName(erasedType, () -> "used in JSON schema");

                        // The simple name is cut at the first underscore, e.g. "Foo_1" becomes
                        // "Foo". A name without an underscore is kept whole.
                        String name = erasedType.getSimpleName().split("_")[0];

                        List<ResolvedType> typeParameters = type.getTypeParameters();
                        // Type arguments are named recursively and appended. For example,
                        // Map<String, List<Foo>> becomes "Map<String, List<Foo>>".
                        if (!typeParameters.isEmpty()) {
                            name += typeParameters.stream()
                                    .map(this::typeName)
                                    .collect(Collectors.joining(", ", "<", ">"));
                        }
                        return name;
                    }
                })
                .withTypeAttributeOverride((node, scope, ctx) -> {
                    // Disable `minProperties=1` for Map<...>
                    if (!scope.getType().getErasedType().equals(Map.class)) {
                        // Applies to every definition except one whose erased type is exactly Map.
                        // An object-typed definition then rejects an empty {} through
                        // minProperties 1.
                        boolean objectType = node.get(ctx.getKeyword(SchemaKeyword.TAG_TYPE)).asText().equals(ctx.getKeyword(SchemaKeyword.TAG_TYPE_OBJECT));
                        if (objectType) {
                            node.put(ctx.getKeyword(SchemaKeyword.TAG_PROPERTIES_MIN), 1);
                        }
                    }
                })
                // Map
                .withCustomDefinitionProvider(new MapDefinitionProvider())
                // Model Version
                .withCustomDefinitionProvider(new VersionSchemaDefinition(modelVersion))
                // Access Role Mappings
                .withCustomDefinitionProvider(new ExternalAuthRoleMappingsDefinition())
                // Polymorphic types
                .withCustomDefinitionProvider(polymorphicProvider)
                // Description
                .withDescriptionResolver(scope -> {
                    // At type level the description comes from @Tags on the class itself, unlike
                    // the method-level resolver, which searches the hierarchy.
                    Tags tags = scope.getType().getErasedType().getAnnotation(Tags.class);
                    return tags != null ? tagText(tags) : null;
                })
                // TimeOfDay model type
                .withCustomDefinitionProvider(stringDefinitionProvider(TimeOfDay.class, null, TimeOfDay.TIME_PATTERN))
                // binary model type
                .withCustomDefinitionProvider(stringDefinitionProvider(BinaryData.class, null, BinaryData.base64Codec))
                // encrypted and hashed secret model types
                .withCustomDefinitionProvider(stringDefinitionProvider(HashedSecret.class, null, HashedSecret.PATTERN))
                .withCustomDefinitionProvider(stringDefinitionProvider(EncryptedSecret.class, null, EncryptedSecret.FORMAT))
                // Host/Domain-name model types
                .withCustomDefinitionProvider(stringDefinitionProvider(HostAndPort.class, null, HostAndPort.PATTERN))
                .withCustomDefinitionProvider(stringDefinitionProvider(HostOrDomain.class, HostOrDomainFormat.FORMAT_NAME, HostOrDomain.PATTERN))
                .withCustomDefinitionProvider(stringDefinitionProvider(Host.class, HostFormat.FORMAT_NAME, Host.PATTERN))
                // ConfigParamKey
                .withCustomDefinitionProvider(stringDefinitionProvider(ConfigParamKey.class, null, ConfigParamKey.keyValidator))
                // cron expression
                .withCustomDefinitionProvider(stringDefinitionProvider(CronExpression.class, null, CronExpression.PATTERN))
                // X509 certificates
                .withCustomDefinitionProvider(stringDefinitionProvider(X509CertificateSet.class, X509CertsPemFormat.FORMAT_NAME, X509CertificateSet.PEM_PATTERN))
                // email address
                .withCustomDefinitionProvider(stringDefinitionProvider(EmailAddress_1.class, null, EmailAddress_1.PATTERN))
                .withCustomDefinitionProvider(stringDefinitionProvider(EmailAddress.class, EmailAddressFormat.FORMAT_NAME, EmailAddress.PATTERN))
                // LDAP filter
                .withCustomDefinitionProvider(stringDefinitionProvider(LdapFilter.class, LdapFilterFormat.FORMAT_NAME, null))
                // EdgeId
                .withCustomDefinitionProvider(stringDefinitionProvider(EdgeId.class, null, EdgeId.PATTERN))
        ;
        // Registered after all other type-level providers as a catch-all. Each accepted branch
        // returns null so the generator builds the standard definition. Types carrying either
        // value-style annotation first go through the class-name and properties requirement.
        // Collections, maps and map entries pass as they are. Any other type reaching this point
        // stops generation with IllegalStateException, so a new model type needs a provider above
        // or one of those annotations.
        configBuilder.forTypesInGeneral().withCustomDefinitionProvider((javaType, context) -> {
            Class<?> erasedType = javaType.getErasedType();
            if (erasedType.isAnnotationPresent(RuntimeValueStyle.class) || erasedType.isAnnotationPresent(DefaultRuntimeValueStyle.class)) {
                ObfuscationControl.requireClassNameAndProperties(erasedType, () -> "used in JSON schema");
            } else if (Collection.class.isAssignableFrom(erasedType)) {
                // ignore
            } else if (Map.class.isAssignableFrom(erasedType)) {
                // ignore
            } else if (Map.Entry.class.isAssignableFrom(erasedType)) {
                // ignore
            } else {
                throw new IllegalStateException("Unknown type: " + javaType);
            }
            return null;
        });

        return configBuilder.build();
    }

    /**
     * A tag's text is given as value, values or description; all that are set are joined.
     */
    private static String tagText(Tags tags) {
        List<String> lines = new ArrayList<>(Arrays.asList(tags.value()));
        lines.addAll(Arrays.asList(tags.values()));
        if (!tags.description().isEmpty()) {
            lines.add(tags.description());
        }
        return String.join("\n", lines);
    }

    /**
     * Returns empty for array item scopes and for methods declared on classes, so only interface
     * methods get these attributes. The method's own annotation wins. Otherwise each type from
     * collectHierarchy is checked, in the order it returns them, for a declared method with the
     * same name and parameter types, and the first annotation found is used.
     */
    private static <A extends Annotation> Optional<A> findAnnotation(MethodScope methodScope, Class<A> type) {
        if (methodScope.isFakeContainerItemScope() || !methodScope.getDeclaringType().isInterface()) {
            return Optional.empty();
        }
        A a = methodScope.getAnnotation(type);
        if (a != null) {
            return Optional.of(a);
        }
        for (Class<?> superType : PolymorphicDefinitionProvider.collectHierarchy(methodScope.getDeclaringType().getErasedType())) {
            Method method;
            try {
                // Types that do not declare the method throw NoSuchMethodException and are
                // skipped.
                method = superType.getDeclaredMethod(methodScope.getName(), ((Method) methodScope.getRawMember()).getParameterTypes());
            } catch (NoSuchMethodException e) {
                continue;
            }
            a = method.getAnnotation(type);
            if (a != null) {
                return Optional.of(a);
            }
        }
        return Optional.empty();
    }

    /**
     * Builds a fresh migration chain on each call to find the ModelVersion for schemaType, then
     * serializes the schema with indentation.
     */
    public static String toSchemaJson(Class<? extends EnterpriseConfigV0> schemaType) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(toJsonSchema(MigrationRegistry.createMigrationChain().modelVersionFor(schemaType)));
        } catch (JsonProcessingException e) {
            // JsonProcessingException is an IOException, so it is rethrown unchecked to keep the
            // signature free of checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Produces a string schema with an optional pattern and format; a null argument omits that
     * keyword. For example, LdapFilter gets only a format and TimeOfDay only a pattern. STANDARD
     * lets the result be stored under $defs and referenced. AttributeInclusion.YES keeps the
     * description and other attribute resolvers applied on top.
     */
    private static CustomDefinitionProviderV2 stringDefinitionProvider(Class<?> type, @Nullable String format, @Nullable RegexPattern pattern) {
        return TypedDefinitionProvider.of(type, (javaType, context) -> {
            ObjectNode node = context.getGeneratorConfig().createObjectNode()
                    .put(context.getKeyword(SchemaKeyword.TAG_TYPE), context.getKeyword(SchemaKeyword.TAG_TYPE_STRING));
            if (pattern != null) {
                node.put(context.getKeyword(SchemaKeyword.TAG_PATTERN), pattern.getPattern());
            }
            if (format != null) {
                node.put(context.getKeyword(SchemaKeyword.TAG_FORMAT), format);
            }
            return new CustomDefinition(node, CustomDefinition.DefinitionType.STANDARD, CustomDefinition.AttributeInclusion.YES);
        });
    }

    private static boolean isRequired(MethodScope field) {
        // make all immutables Fields to be required
        // except Optionals, Collection, Maps
        Class<?> fieldType = field.getType().getErasedType();
        // Default interface methods count as optional because they supply their own value. For
        // example, a plain String accessor is required, while Optional<String>, List<Foo>, Map<K,
        // V> and default methods are not.
        return !field.getRawMember().isDefault() &&
                !fieldType.equals(Optional.class) &&
                !Collection.class.isAssignableFrom(fieldType) &&
                !Map.class.isAssignableFrom(fieldType);
    }

    @Nullable
    private static CustomPropertyDefinition enumDefinition(MethodScope methodScope, SchemaGenerationContext context) {
        // The type here is already the target-type override, so an Optional<SomeEnum> method is
        // seen as SomeEnum. For a non-enum type getEnumConstants returns null and the method
        // returns null, leaving the normal definition in place. An enum with no constants is also
        // left to the normal definition.
        Class<?> erasedType = methodScope.getType().getErasedType();
        Enum<?>[] enumConstants = (Enum<?>[]) erasedType.getEnumConstants();
        if (enumConstants == null || enumConstants.length == 0) {
            return null;
        }
        // Names are converted to lowerCamel, e.g. "READ_WRITE" becomes "readWrite". This matches
        // the conversion used to read role-mapping property names.
        List<String> enumValues = Enums.getEnumNames(Arrays.asList(enumConstants)).stream()
                .map(SchemaGenerators::toLowerCamel).toList();
        ObjectNode node = context.getGeneratorConfig().createObjectNode()
                .put(context.getKeyword(SchemaKeyword.TAG_TYPE), context.getKeyword(SchemaKeyword.TAG_TYPE_STRING));
        // The member's declared type is checked because methodScope.getType() has already
        // unwrapped Optional. A null entry is put first so that an absent Optional enum value also
        // validates.
        if (methodScope.getMember().getType().getErasedType().equals(Optional.class)) {
            ArrayList<String> l = new ArrayList<>();
            l.add(null);
            l.addAll(enumValues);
            enumValues = l;
        }
        // The library's attribute collector writes the values into the node using the generator's
        // ObjectMapper, so the null entry is serialized as JSON null.
        new AttributeCollector(context.getGeneratorConfig().getObjectMapper()).setEnum(node, enumValues, context);
        return new CustomPropertyDefinition(node);
    }

    private static String toLowerCamel(String originalName) {
        // For example, "UPPER_CASE_NAME" becomes "upperCaseName".
        return CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, originalName);
    }

}
