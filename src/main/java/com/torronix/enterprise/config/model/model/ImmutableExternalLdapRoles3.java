package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.config.model.model.ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@SuppressWarnings({ "immutables", "PMD.MissingOverride" })
@SuppressFBWarnings
@Generated(from = "ExternalLdapRoles_3", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableExternalLdapRoles3
        implements
            ExternalLdapRoles_3 {
    private final String baseDn;
    private final String objectClass;
    private final String nameAttribute;
    private final String membershipAttribute;
    private final MembershipAttributeType membershipAttributeType;
    private final RetrieveStrategy retrieveStrategy;
    private final ExternalAuthRoleMappingsData mappings;
    private static final byte STATE_IN_PROGRESS = -1;
    private static final byte STATE_UNSET = 0;
    private static final byte STATE_DONE = 1;
    private transient volatile Initializer initializer = new Initializer();

    private ImmutableExternalLdapRoles3(ImmutableExternalLdapRolesBuilder builder) {
        this.baseDn = builder.baseDn;
        this.objectClass = builder.objectClass;
        this.nameAttribute = builder.nameAttribute;
        this.membershipAttribute = builder.membershipAttribute;
        this.membershipAttributeType = builder.membershipAttributeType;
        if (builder.retrieveStrategy != null) {
            initializer.setRetrieveStrategy(builder.retrieveStrategy);
        }
        if (builder.mappingsBuilder != null) {
            initializer.setMappings(buildMappings(builder.mappingsBuilder));
        }
        this.retrieveStrategy = initializer.getRetrieveStrategy2();
        this.mappings = initializer.getMappings2();
        initializer = null;
    }

    private ImmutableExternalLdapRoles3(
            String baseDn,
            String objectClass,
            String nameAttribute,
            String membershipAttribute,
            MembershipAttributeType membershipAttributeType,
            RetrieveStrategy retrieveStrategy,
            ExternalAuthRoleMappingsData mappings) {
        this.baseDn = baseDn;
        this.objectClass = objectClass;
        this.nameAttribute = nameAttribute;
        this.membershipAttribute = membershipAttribute;
        this.membershipAttributeType = membershipAttributeType;
        this.retrieveStrategy = retrieveStrategy;
        this.mappings = mappings;
        this.initializer = null;
    }

    private RetrieveStrategy defaultRetrieveStrategy() {
        return ExternalLdapRoles_3.super.getRetrieveStrategy();
    }

    private ExternalAuthRoleMappings defaultMappings() {
        return ExternalLdapRoles_3.super.getMappings();
    }

    /**
     * @return The value of the {@code baseDn} attribute
     */
    @JsonProperty(value = "baseDn", required = true)
    @Override
    public String getBaseDn() {
        return baseDn;
    }

    /**
     * @return The value of the {@code objectClass} attribute
     */
    @JsonProperty(value = "objectClass", required = true)
    @Override
    public String getObjectClass() {
        return objectClass;
    }

    /**
     * @return The value of the {@code nameAttribute} attribute
     */
    @JsonProperty(value = "nameAttribute", required = true)
    @Override
    public String getNameAttribute() {
        return nameAttribute;
    }

    /**
     * @return The value of the {@code membershipAttribute} attribute
     */
    @JsonProperty(value = "membershipAttribute", required = true)
    @Override
    public String getMembershipAttribute() {
        return membershipAttribute;
    }

    /**
     * @return The value of the {@code membershipAttributeType} attribute
     */
    @JsonProperty(value = "membershipAttributeType", required = true)
    @Override
    public MembershipAttributeType getMembershipAttributeType() {
        return membershipAttributeType;
    }

    /**
     * @return The value of the {@code retrieveStrategy} attribute
     */
    @JsonProperty("retrieveStrategy")
    @Override
    public RetrieveStrategy getRetrieveStrategy() {
        Initializer initializer = this.initializer;
        return initializer != null
            ? initializer.getRetrieveStrategy2()
            : this.retrieveStrategy;
    }

    /**
     * @return The value of the {@code mappings} attribute
     */
    @JsonIgnore
    public ExternalAuthRoleMappingsData getMappingsImpl() {
        Initializer initializer = this.initializer;
        return initializer != null
            ? initializer.getMappings2()
            : this.mappings;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_3#getBaseDn() baseDn} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for baseDn
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalLdapRoles3 withBaseDn(String value) {
        String newValue = Objects.requireNonNull(value, "baseDn");
        if (this.baseDn.equals(newValue)) return this;
        return new ImmutableExternalLdapRoles3(
            newValue,
            this.objectClass,
            this.nameAttribute,
            this.membershipAttribute,
            this.membershipAttributeType,
            this.retrieveStrategy,
            this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_3#getObjectClass() objectClass} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for objectClass
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalLdapRoles3 withObjectClass(String value) {
        String newValue = Objects.requireNonNull(value, "objectClass");
        if (this.objectClass.equals(newValue)) return this;
        return new ImmutableExternalLdapRoles3(
            this.baseDn,
            newValue,
            this.nameAttribute,
            this.membershipAttribute,
            this.membershipAttributeType,
            this.retrieveStrategy,
            this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_3#getNameAttribute() nameAttribute} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for nameAttribute
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalLdapRoles3 withNameAttribute(String value) {
        String newValue = Objects.requireNonNull(value, "nameAttribute");
        if (this.nameAttribute.equals(newValue)) return this;
        return new ImmutableExternalLdapRoles3(
            this.baseDn,
            this.objectClass,
            newValue,
            this.membershipAttribute,
            this.membershipAttributeType,
            this.retrieveStrategy,
            this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_3#getMembershipAttribute() membershipAttribute} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for membershipAttribute
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalLdapRoles3 withMembershipAttribute(String value) {
        String newValue = Objects.requireNonNull(value, "membershipAttribute");
        if (this.membershipAttribute.equals(newValue)) return this;
        return new ImmutableExternalLdapRoles3(
            this.baseDn,
            this.objectClass,
            this.nameAttribute,
            newValue,
            this.membershipAttributeType,
            this.retrieveStrategy,
            this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_3#getMembershipAttributeType() membershipAttributeType} attribute.
     * A value strict check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for membershipAttributeType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalLdapRoles3 withMembershipAttributeType(MembershipAttributeType value) {
        MembershipAttributeType newValue = Objects.requireNonNull(value, "membershipAttributeType");
        if (this.membershipAttributeType == newValue) return this;
        return new ImmutableExternalLdapRoles3(
            this.baseDn,
            this.objectClass,
            this.nameAttribute,
            this.membershipAttribute,
            newValue,
            this.retrieveStrategy,
            this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_3#getRetrieveStrategy() retrieveStrategy} attribute.
     * A value strict check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for retrieveStrategy
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalLdapRoles3 withRetrieveStrategy(RetrieveStrategy value) {
        RetrieveStrategy newValue = Objects.requireNonNull(value, "retrieveStrategy");
        if (this.retrieveStrategy == newValue) return this;
        return new ImmutableExternalLdapRoles3(
            this.baseDn,
            this.objectClass,
            this.nameAttribute,
            this.membershipAttribute,
            this.membershipAttributeType,
            newValue,
            this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_3#getMappings() mappings} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for mappings
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalLdapRoles3 withMappings(ExternalAuthRoleMappings value) {
        if (this.mappings == value) return this;
        ExternalAuthRoleMappingsData newValue = ExternalAuthRoleMappingsData.builder().from(value).build();
        return new ImmutableExternalLdapRoles3(
            this.baseDn,
            this.objectClass,
            this.nameAttribute,
            this.membershipAttribute,
            this.membershipAttributeType,
            this.retrieveStrategy,
            newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableExternalLdapRoles3} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableExternalLdapRoles3
            && equalTo((ImmutableExternalLdapRoles3) another);
    }

    private boolean equalTo(ImmutableExternalLdapRoles3 another) {
        return this.baseDn.equals(another.baseDn)
            && this.objectClass.equals(another.objectClass)
            && this.nameAttribute.equals(another.nameAttribute)
            && this.membershipAttribute.equals(another.membershipAttribute)
            && this.membershipAttributeType.equals(another.membershipAttributeType)
            && this.retrieveStrategy.equals(another.retrieveStrategy)
            && this.mappings.equals(another.mappings);
    }

    /**
     * Computes a hash code from attributes: {@code baseDn}, {@code objectClass}, {@code nameAttribute}, {@code membershipAttribute}, {@code membershipAttributeType}, {@code retrieveStrategy}, {@code mappings}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.baseDn.hashCode();
        h += (h << 5) + this.objectClass.hashCode();
        h += (h << 5) + this.nameAttribute.hashCode();
        h += (h << 5) + this.membershipAttribute.hashCode();
        h += (h << 5) + this.membershipAttributeType.hashCode();
        h += (h << 5) + this.retrieveStrategy.hashCode();
        h += (h << 5) + this.mappings.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ExternalLdapRoles_3}.
     * Skips attribute if it is not set.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ExternalLdapRoles_3")
            .omitNullValues()
            .add("baseDn", this.baseDn)
            .add("objectClass", this.objectClass)
            .add("nameAttribute", this.nameAttribute)
            .add("membershipAttribute", this.membershipAttribute)
            .add("membershipAttributeType", this.membershipAttributeType)
            .add("retrieveStrategy", this.retrieveStrategy)
            .add("mappings", this.mappings)
            .toString();
    }

    /**
     * Deserialize json into immutable instance.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableExternalLdapRoles3 fromJson(ExternalLdapRolesJson json) {
        ImmutableExternalLdapRolesBuilder builder = ImmutableExternalLdapRoles3.builder();
        if (json.baseDn != null) {
            builder.setBaseDn(json.baseDn);
        }
        if (json.objectClass != null) {
            builder.setObjectClass(json.objectClass);
        }
        if (json.nameAttribute != null) {
            builder.setNameAttribute(json.nameAttribute);
        }
        if (json.membershipAttribute != null) {
            builder.setMembershipAttribute(json.membershipAttribute);
        }
        if (json.membershipAttributeType != null) {
            builder.setMembershipAttributeType(json.membershipAttributeType);
        }
        if (json.retrieveStrategy != null) {
            builder.setRetrieveStrategy(json.retrieveStrategy);
        }
        if (json.mappings != null) {
            builder.setMappings(json.mappings);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link ExternalLdapRoles_3} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If the instance is already an {@code ImmutableExternalLdapRoles3}, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ExternalLdapRoles_3 instance
     */
    public static ImmutableExternalLdapRoles3 copyOf(ExternalLdapRoles_3 instance) {
        if (instance instanceof ImmutableExternalLdapRoles3) {
            return (ImmutableExternalLdapRoles3) instance;
        }
        return ImmutableExternalLdapRoles3.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableExternalLdapRoles3}.
     * <pre>
     * ImmutableExternalLdapRoles3.builder()
     *    .setBaseDn(String) // required {@link ExternalLdapRoles_3#getBaseDn() baseDn}
     *    .setObjectClass(String) // required {@link ExternalLdapRoles_3#getObjectClass() objectClass}
     *    .setNameAttribute(String) // required {@link ExternalLdapRoles_3#getNameAttribute() nameAttribute}
     *    .setMembershipAttribute(String) // required {@link ExternalLdapRoles_3#getMembershipAttribute() membershipAttribute}
     *    .setMembershipAttributeType(MembershipAttributeType) // required {@link ExternalLdapRoles_3#getMembershipAttributeType() membershipAttributeType}
     *    .setRetrieveStrategy(RetrieveStrategy) // optional {@link ExternalLdapRoles_3#getRetrieveStrategy() retrieveStrategy}
     *    .setMappings(ExternalAuthRoleMappings) // optional {@link ExternalLdapRoles_3#getMappings() mappings}
     *    .build();
     * </pre>
     * @return A new ImmutableExternalLdapRoles3 builder
     */
    public static ImmutableExternalLdapRolesBuilder builder() {
        return new ImmutableExternalLdapRolesBuilder();
    }

    @Nullable
    private static ExternalAuthRoleMappingsData buildMappings(@Nullable ExternalAuthRoleMappingsBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ExternalAuthRoleMappingsData toMappings(@Nullable ExternalAuthRoleMappings instance) {
        if (instance == null) return null;
        return ExternalAuthRoleMappingsData.builder().from(instance).build();
    }

    @Nullable
    private static ExternalAuthRoleMappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings instance) {
        if (instance == null) return null;
        return ExternalAuthRoleMappingsData.builder().from(instance);
    }

    /**
     * @return mappings
     */
    @JsonProperty("mappings")
    @Override
    public ExternalAuthRoleMappings getMappings() {
        return getMappingsImpl();
    }

    /**
     * Builds instances of type {@link ImmutableExternalLdapRoles3} initialized with attribute values.
     * Use the static factory method {@link ImmutableExternalLdapRoles3#builder()} to create a builder.
     */
    @Generated(from = "ExternalLdapRoles_3", generator = "Immutables")
    public static final class ImmutableExternalLdapRolesBuilder
            implements
                Builder {

        private static final long BIT_BASE_DN = 0x1L;
        private static final long BIT_OBJECT_CLASS = 0x2L;
        private static final long BIT_NAME_ATTRIBUTE = 0x4L;
        private static final long BIT_MEMBERSHIP_ATTRIBUTE = 0x8L;
        private static final long BIT_MEMBERSHIP_ATTRIBUTE_TYPE = 0x10L;
        private long initBits = 0x1fL;

        private @Nullable String baseDn;
        private @Nullable String objectClass;
        private @Nullable String nameAttribute;
        private @Nullable String membershipAttribute;
        private @Nullable MembershipAttributeType membershipAttributeType;
        private @Nullable RetrieveStrategy retrieveStrategy;
        private @Nullable ExternalAuthRoleMappingsBuilder mappingsBuilder;

        private ImmutableExternalLdapRolesBuilder() {
        }

        /**
         * Fills this builder with the attribute values of the given instance.
         * @param instance The instance to copy values from
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder from(ExternalLdapRoles_3 instance) {
            Objects.requireNonNull(instance, "instance");
            this.setBaseDn(instance.getBaseDn());
            this.setObjectClass(instance.getObjectClass());
            this.setNameAttribute(instance.getNameAttribute());
            this.setMembershipAttribute(instance.getMembershipAttribute());
            this.setMembershipAttributeType(instance.getMembershipAttributeType());
            this.setRetrieveStrategy(instance.getRetrieveStrategy());
            this.setMappings(instance.getMappings());
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalLdapRoles_3#getBaseDn() baseDn} attribute.
         * <p><em>The {@code baseDn} attribute is required:
         * it must be set before building the value.</em>
         * @param baseDn The value for baseDn (required)
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "baseDn", required = true)
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setBaseDn(String baseDn) {
            this.baseDn = Objects.requireNonNull(baseDn, "baseDn");
            this.initBits &= ~BIT_BASE_DN;
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalLdapRoles_3#getObjectClass() objectClass} attribute.
         * <p><em>The {@code objectClass} attribute is required:
         * it must be set before building the value.</em>
         * @param objectClass The value for objectClass (required)
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "objectClass", required = true)
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setObjectClass(String objectClass) {
            this.objectClass = Objects.requireNonNull(objectClass, "objectClass");
            this.initBits &= ~BIT_OBJECT_CLASS;
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalLdapRoles_3#getNameAttribute() nameAttribute} attribute.
         * <p><em>The {@code nameAttribute} attribute is required:
         * it must be set before building the value.</em>
         * @param nameAttribute The value for nameAttribute (required)
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "nameAttribute", required = true)
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setNameAttribute(String nameAttribute) {
            this.nameAttribute = Objects.requireNonNull(nameAttribute, "nameAttribute");
            this.initBits &= ~BIT_NAME_ATTRIBUTE;
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalLdapRoles_3#getMembershipAttribute() membershipAttribute} attribute.
         * <p><em>The {@code membershipAttribute} attribute is required:
         * it must be set before building the value.</em>
         * @param membershipAttribute The value for membershipAttribute (required)
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "membershipAttribute", required = true)
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setMembershipAttribute(String membershipAttribute) {
            this.membershipAttribute = Objects.requireNonNull(membershipAttribute, "membershipAttribute");
            this.initBits &= ~BIT_MEMBERSHIP_ATTRIBUTE;
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalLdapRoles_3#getMembershipAttributeType() membershipAttributeType} attribute.
         * <p><em>The {@code membershipAttributeType} attribute is required:
         * it must be set before building the value.</em>
         * @param membershipAttributeType The value for membershipAttributeType (required)
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "membershipAttributeType", required = true)
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setMembershipAttributeType(MembershipAttributeType membershipAttributeType) {
            this.membershipAttributeType = Objects.requireNonNull(membershipAttributeType, "membershipAttributeType");
            this.initBits &= ~BIT_MEMBERSHIP_ATTRIBUTE_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalLdapRoles_3#getRetrieveStrategy() retrieveStrategy} attribute.
         * <p><em>The {@code retrieveStrategy} attribute is optional.</em>
         * @param retrieveStrategy The value for retrieveStrategy
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("retrieveStrategy")
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setRetrieveStrategy(RetrieveStrategy retrieveStrategy) {
            this.retrieveStrategy = Objects.requireNonNull(retrieveStrategy, "retrieveStrategy");
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalLdapRoles_3#getMappings() mappings} attribute.
         * <p><em>The {@code mappings} attribute is optional.</em>
         * @param mappings instance of {@link ExternalAuthRoleMappings} to copy into a new mappings builder
         * @return {@code this} builder instance for use in a chained invocation
         */
        @JsonProperty("mappings")
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setMappings(ExternalAuthRoleMappings mappings) {
            this.mappingsBuilder = ExternalAuthRoleMappingsData.builder().from(toMappings(mappings));
            return this;
        }

        /**
         * Passes the mappings builder, created on first access, to the given consumer.
         * @return {@code this} builder instance for use in a chained invocation
         */
        @JsonProperty("mappings")
        public final ImmutableExternalLdapRolesBuilder configureMappings(Consumer<ExternalAuthRoleMappingsBuilder> nestedBuilderConsumer) {
            if (this.mappingsBuilder == null) {
                this.mappingsBuilder = ExternalAuthRoleMappingsData.builder();
            }
            nestedBuilderConsumer.accept(this.mappingsBuilder);
            return this;
        }

        /**
         * Returns the mappings builder, creating it on first access.
         * @return the mappings builder instance
         */
        @JsonProperty("mappings")
        public final ExternalAuthRoleMappingsBuilder getMappingsBuilder() {
            if (this.mappingsBuilder == null) {
                this.mappingsBuilder = ExternalAuthRoleMappingsData.builder();
            }
            return this.mappingsBuilder;
        }

        /**
         * Sets the builder for the {@link ExternalLdapRoles_3#getMappings() mappings} attribute.
         * <p><em>The {@code mappings} attribute is optional.</em>
         * @param mappingsBuilder builder of {@link ExternalAuthRoleMappings} values
         * @return {@code this} builder instance for use in a chained invocation
         */
        @JsonProperty("mappings")
        @CanIgnoreReturnValue
        public final ImmutableExternalLdapRolesBuilder setMappings(ExternalAuthRoleMappingsBuilder mappingsBuilder) {
            this.mappingsBuilder = mappingsBuilder;
            return this;
        }

        /**
         * Resets the builder state to empty, in contrast to {@link #from(ExternalLdapRoles_3) from}.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public ImmutableExternalLdapRolesBuilder clear() {
            this.initBits = 0x1fL;
            this.baseDn = null;
            this.objectClass = null;
            this.nameAttribute = null;
            this.membershipAttribute = null;
            this.membershipAttributeType = null;
            this.retrieveStrategy = null;
            this.mappingsBuilder = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableExternalLdapRoles3}.
         * @return An immutable instance of ExternalLdapRoles_3
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableExternalLdapRoles3 build() {
            if (this.initBits != 0) {
                throw new IllegalStateException(missingAttributesMessage());
            }
            return new ImmutableExternalLdapRoles3(this);
        }

        private String missingAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((this.initBits & BIT_BASE_DN) != 0) attributes.add("baseDn");
            if ((this.initBits & BIT_OBJECT_CLASS) != 0) attributes.add("objectClass");
            if ((this.initBits & BIT_NAME_ATTRIBUTE) != 0) attributes.add("nameAttribute");
            if ((this.initBits & BIT_MEMBERSHIP_ATTRIBUTE) != 0) attributes.add("membershipAttribute");
            if ((this.initBits & BIT_MEMBERSHIP_ATTRIBUTE_TYPE) != 0) attributes.add("membershipAttributeType");
            return "Cannot build ExternalLdapRoles_3, some of required attributes are not set " + attributes;
        }

        @Nullable
        private static ExternalAuthRoleMappingsData buildMappings(@Nullable ExternalAuthRoleMappingsBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ExternalAuthRoleMappingsData toMappings(@Nullable ExternalAuthRoleMappings instance) {
            if (instance == null) return null;
            return ExternalAuthRoleMappingsData.builder().from(instance).build();
        }

        @Nullable
        private static ExternalAuthRoleMappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings value) {
            if (value == null) return null;
            return ExternalAuthRoleMappingsData.builder().from(value);
        }

        @Override
        public com.torronix.enterprise.builder.ImmutableValue buildValue() {
            return this.build();
        }
    }

    @Generated(from = "ExternalLdapRoles_3", generator = "Immutables")
    private final class Initializer {

        private byte retrieveStrategyState = STATE_UNSET;
        private RetrieveStrategy retrieveStrategy;

        RetrieveStrategy getRetrieveStrategy2() {
            if (retrieveStrategyState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
            if (retrieveStrategyState == STATE_UNSET) {
                retrieveStrategyState = STATE_IN_PROGRESS;
                this.retrieveStrategy = Objects.requireNonNull(defaultRetrieveStrategy(), "retrieveStrategy");
                retrieveStrategyState = STATE_DONE;
            }
            return this.retrieveStrategy;
        }

        void setRetrieveStrategy(RetrieveStrategy retrieveStrategy) {
            this.retrieveStrategy = retrieveStrategy;
            retrieveStrategyState = STATE_DONE;
        }

        private byte mappingsState = STATE_UNSET;
        private ExternalAuthRoleMappingsData mappings;

        @SuppressWarnings("deprecation")
        ExternalAuthRoleMappingsData getMappings2() {
            if (mappingsState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
            if (mappingsState == STATE_UNSET) {
                mappingsState = STATE_IN_PROGRESS;
                this.mappings = toMappings(defaultMappings());
                mappingsState = STATE_DONE;
            }
            return this.mappings;
        }

        void setMappings(ExternalAuthRoleMappingsData mappings) {
            this.mappings = mappings;
            mappingsState = STATE_DONE;
        }

        private String describeCycle() {
            List<String> builder = new ArrayList<>();
            if (retrieveStrategyState == STATE_IN_PROGRESS) builder.add("retrieveStrategy");
            if (mappingsState == STATE_IN_PROGRESS) builder.add("mappings");
            return "Cannot build ExternalLdapRoles_3, attribute initializers form cycle " + builder;
        }
    }

    /**
     * @deprecated Do not use this class, it exists only for binding from JSON.
     */
    @Deprecated
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "ExternalLdapRoles_3", generator = "Immutables")
    static final class ExternalLdapRolesJson
            implements
                ExternalLdapRoles_3 {

        @JsonIgnore @Nullable String baseDn;
        @JsonIgnore @Nullable String objectClass;
        @JsonIgnore @Nullable String nameAttribute;
        @JsonIgnore @Nullable String membershipAttribute;
        @JsonIgnore @Nullable MembershipAttributeType membershipAttributeType;
        @JsonIgnore @Nullable RetrieveStrategy retrieveStrategy;
        @JsonIgnore @Nullable ExternalAuthRoleMappings mappings;

        @JsonProperty(value = "baseDn", required = true)
        public void setBaseDn(String baseDn) {
            this.baseDn = baseDn;
        }

        @JsonProperty(value = "objectClass", required = true)
        public void setObjectClass(String objectClass) {
            this.objectClass = objectClass;
        }

        @JsonProperty(value = "nameAttribute", required = true)
        public void setNameAttribute(String nameAttribute) {
            this.nameAttribute = nameAttribute;
        }

        @JsonProperty(value = "membershipAttribute", required = true)
        public void setMembershipAttribute(String membershipAttribute) {
            this.membershipAttribute = membershipAttribute;
        }

        @JsonProperty(value = "membershipAttributeType", required = true)
        public void setMembershipAttributeType(MembershipAttributeType membershipAttributeType) {
            this.membershipAttributeType = membershipAttributeType;
        }

        @JsonProperty("retrieveStrategy")
        public void setRetrieveStrategy(RetrieveStrategy retrieveStrategy) {
            this.retrieveStrategy = retrieveStrategy;
        }

        @JsonProperty("mappings")
        public void setMappings(ExternalAuthRoleMappings mappings) {
            this.mappings = mappings;
        }

        @Override
        public String getBaseDn() { throw new UnsupportedOperationException(); }

        @Override
        public String getObjectClass() { throw new UnsupportedOperationException(); }

        @Override
        public String getNameAttribute() { throw new UnsupportedOperationException(); }

        @Override
        public String getMembershipAttribute() { throw new UnsupportedOperationException(); }

        @Override
        public MembershipAttributeType getMembershipAttributeType() { throw new UnsupportedOperationException(); }

        @Override
        public RetrieveStrategy getRetrieveStrategy() { throw new UnsupportedOperationException(); }

        @Override
        public ExternalAuthRoleMappings getMappings() { throw new UnsupportedOperationException(); }
    }
}
