package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.model.ExternalAuthRoleMappingsData_1.MappingsBuilder;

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

/**
 * Immutable implementation of {@link ExternalLdapRoles_2}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ExternalLdapRoles_2", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ExternalLdapRolesBuilder implements ExternalLdapRoles_2 {
  private final String baseDn;
  private final String objectClass;
  private final String nameAttribute;
  private final String membershipAttribute;
  private final ExternalLdapRoles_2.MembershipAttributeType membershipAttributeType;
  private final ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy;
  private final ExternalAuthRoleMappingsData_1 mappings;
  private ExternalLdapRolesBuilder(ExternalLdapRolesBuilder.Builder builder) {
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
    this.retrieveStrategy = initializer.retrieveStrategy();
    this.mappings = initializer.mappings();
    this.initializer = null;
  }
  private ExternalLdapRolesBuilder(
      String baseDn,
      String objectClass,
      String nameAttribute,
      String membershipAttribute,
      ExternalLdapRoles_2.MembershipAttributeType membershipAttributeType,
      ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy,
      ExternalAuthRoleMappingsData_1 mappings) {
    this.baseDn = baseDn;
    this.objectClass = objectClass;
    this.nameAttribute = nameAttribute;
    this.membershipAttribute = membershipAttribute;
    this.membershipAttributeType = membershipAttributeType;
    this.retrieveStrategy = retrieveStrategy;
    this.mappings = mappings;
    this.initializer = null;
  }
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile ExternalLdapRolesBuilder.Initializers initializer = new ExternalLdapRolesBuilder.Initializers();
  private ExternalLdapRoles_2.RetrieveStrategy defaultRetrieveStrategy() {
    return ExternalLdapRoles_2.super.getRetrieveStrategy();
  }
  private ExternalAuthRoleMappings_1 defaultMappings() {
    return ExternalLdapRoles_2.super.getMappings();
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
  public ExternalLdapRoles_2.MembershipAttributeType getMembershipAttributeType() {
    return membershipAttributeType;
  }
  /**
   * @return The value of the {@code retrieveStrategy} attribute
   */
  @JsonProperty("retrieveStrategy")
  @Override
  public ExternalLdapRoles_2.RetrieveStrategy getRetrieveStrategy() {
    ExternalLdapRolesBuilder.Initializers initializer = this.initializer;
    return initializer != null
        ? initializer.retrieveStrategy()
        : this.retrieveStrategy;
  }
  @JsonProperty("mappings")
  public ExternalAuthRoleMappingsData_1 mappingsValue() {
    ExternalLdapRolesBuilder.Initializers initializer = this.initializer;
    return initializer != null
        ? initializer.mappings()
        : this.mappings;
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_2#getBaseDn() baseDn} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseDn
   * @return A modified copy of the {@code this} object
   */
  public final ExternalLdapRolesBuilder withBaseDn(String value) {
    String newValue = Objects.requireNonNull(value, "baseDn");
    if (this.baseDn.equals(newValue)) return this;
    return new ExternalLdapRolesBuilder(
        newValue,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.retrieveStrategy,
        this.mappings);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_2#getObjectClass() objectClass} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for objectClass
   * @return A modified copy of the {@code this} object
   */
  public final ExternalLdapRolesBuilder withObjectClass(String value) {
    String newValue = Objects.requireNonNull(value, "objectClass");
    if (this.objectClass.equals(newValue)) return this;
    return new ExternalLdapRolesBuilder(
        this.baseDn,
        newValue,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.retrieveStrategy,
        this.mappings);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_2#getNameAttribute() nameAttribute} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nameAttribute
   * @return A modified copy of the {@code this} object
   */
  public final ExternalLdapRolesBuilder withNameAttribute(String value) {
    String newValue = Objects.requireNonNull(value, "nameAttribute");
    if (this.nameAttribute.equals(newValue)) return this;
    return new ExternalLdapRolesBuilder(
        this.baseDn,
        this.objectClass,
        newValue,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.retrieveStrategy,
        this.mappings);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_2#getMembershipAttribute() membershipAttribute} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membershipAttribute
   * @return A modified copy of the {@code this} object
   */
  public final ExternalLdapRolesBuilder withMembershipAttribute(String value) {
    String newValue = Objects.requireNonNull(value, "membershipAttribute");
    if (this.membershipAttribute.equals(newValue)) return this;
    return new ExternalLdapRolesBuilder(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        newValue,
        this.membershipAttributeType,
        this.retrieveStrategy,
        this.mappings);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_2#getMembershipAttributeType() membershipAttributeType} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membershipAttributeType
   * @return A modified copy of the {@code this} object
   */
  public final ExternalLdapRolesBuilder withMembershipAttributeType(ExternalLdapRoles_2.MembershipAttributeType value) {
    ExternalLdapRoles_2.MembershipAttributeType newValue = Objects.requireNonNull(value, "membershipAttributeType");
    if (this.membershipAttributeType == newValue) return this;
    return new ExternalLdapRolesBuilder(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        newValue,
        this.retrieveStrategy,
        this.mappings);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_2#getRetrieveStrategy() retrieveStrategy} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for retrieveStrategy
   * @return A modified copy of the {@code this} object
   */
  public final ExternalLdapRolesBuilder withRetrieveStrategy(ExternalLdapRoles_2.RetrieveStrategy value) {
    ExternalLdapRoles_2.RetrieveStrategy newValue = Objects.requireNonNull(value, "retrieveStrategy");
    if (this.retrieveStrategy == newValue) return this;
    return new ExternalLdapRolesBuilder(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        newValue,
        this.mappings);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_2#getMappings() mappings} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mappings
   * @return A modified copy of the {@code this} object
   */
  public final ExternalLdapRolesBuilder withMappings(ExternalAuthRoleMappings_1 value) {
    if (this.mappings == value) return this;
    ExternalAuthRoleMappingsData_1 newValue = ExternalAuthRoleMappingsData_1.builder().from(value).build();
    return new ExternalLdapRolesBuilder(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.retrieveStrategy,
        newValue);
  }
  /**
   * This instance is equal to all instances of {@code ExternalLdapRolesBuilder} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ExternalLdapRolesBuilder
        && equalTo((ExternalLdapRolesBuilder) another);
  }

  private boolean equalTo(ExternalLdapRolesBuilder another) {
    return baseDn.equals(another.baseDn)
        && objectClass.equals(another.objectClass)
        && nameAttribute.equals(another.nameAttribute)
        && membershipAttribute.equals(another.membershipAttribute)
        && membershipAttributeType.equals(another.membershipAttributeType)
        && retrieveStrategy.equals(another.retrieveStrategy)
        && mappings.equals(another.mappings);
  }
  /**
   * Computes a hash code from attributes: {@code baseDn}, {@code objectClass}, {@code nameAttribute}, {@code membershipAttribute}, {@code membershipAttributeType}, {@code retrieveStrategy}, {@code mappings}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseDn.hashCode();
    h += (h << 5) + objectClass.hashCode();
    h += (h << 5) + nameAttribute.hashCode();
    h += (h << 5) + membershipAttribute.hashCode();
    h += (h << 5) + membershipAttributeType.hashCode();
    h += (h << 5) + retrieveStrategy.hashCode();
    h += (h << 5) + mappings.hashCode();
    return h;
  }
  /**
   * Prints the immutable value {@code ExternalLdapRoles_2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExternalLdapRoles_2")
        .omitNullValues()
        .add("baseDn", baseDn)
        .add("objectClass", objectClass)
        .add("nameAttribute", nameAttribute)
        .add("membershipAttribute", membershipAttribute)
        .add("membershipAttributeType", membershipAttributeType)
        .add("retrieveStrategy", retrieveStrategy)
        .add("mappings", mappings)
        .toString();
  }
  /**
   * Construct a new immutable {@code ExternalLdapRolesBuilder} instance.
   * @param json A JSON-bindable data structure
   * @return An immutable instance of ExternalLdapRoles_2
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ExternalLdapRolesBuilder fromJson(ExternalLdapRolesBuilder.JsonView json) {
    ExternalLdapRolesBuilder.Builder builder = ExternalLdapRolesBuilder.builder();
    if (json.baseDn != null) {
      builder.baseDn(json.baseDn);
    }
    if (json.objectClass != null) {
      builder.objectClass(json.objectClass);
    }
    if (json.nameAttribute != null) {
      builder.nameAttribute(json.nameAttribute);
    }
    if (json.membershipAttribute != null) {
      builder.membershipAttribute(json.membershipAttribute);
    }
    if (json.membershipAttributeType != null) {
      builder.membershipAttributeType(json.membershipAttributeType);
    }
    if (json.retrieveStrategy != null) {
      builder.retrieveStrategy(json.retrieveStrategy);
    }
    if (json.mappings != null) {
      builder.mappings(json.mappings);
    }
    return builder.build();
  }
  /**
   * Creates an immutable copy of a {@link ExternalLdapRoles_2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already an {@code ExternalLdapRolesBuilder}, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExternalLdapRoles_2 instance
   */
  public static ExternalLdapRolesBuilder from(ExternalLdapRoles_2 instance) {
    if (instance instanceof ExternalLdapRolesBuilder) {
      return (ExternalLdapRolesBuilder) instance;
    }
    return ExternalLdapRolesBuilder.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link ExternalLdapRolesBuilder ExternalLdapRolesBuilder}.
   * <pre>
   * ExternalLdapRolesBuilder.builder()
   *    .baseDn(String) // required {@link ExternalLdapRoles_2#getBaseDn() baseDn}
   *    .objectClass(String) // required {@link ExternalLdapRoles_2#getObjectClass() objectClass}
   *    .nameAttribute(String) // required {@link ExternalLdapRoles_2#getNameAttribute() nameAttribute}
   *    .membershipAttribute(String) // required {@link ExternalLdapRoles_2#getMembershipAttribute() membershipAttribute}
   *    .membershipAttributeType(com.torronix.enterprise.config.model.model.ExternalLdapRoles_2.MembershipAttributeType) // required {@link ExternalLdapRoles_2#getMembershipAttributeType() membershipAttributeType}
   *    .retrieveStrategy(com.torronix.enterprise.config.model.model.ExternalLdapRoles_2.RetrieveStrategy) // optional {@link ExternalLdapRoles_2#getRetrieveStrategy() retrieveStrategy}
   *    .mappings(com.torronix.enterprise.config.model.model.ExternalAuthRoleMappings_1) // optional {@link ExternalLdapRoles_2#getMappings() mappings}
   *    .build();
   * </pre>
   * @return A new ExternalLdapRolesBuilder builder
   */
  public static ExternalLdapRolesBuilder.Builder builder() {
    return new ExternalLdapRolesBuilder.Builder();
  }
  @Nullable
  private static ExternalAuthRoleMappingsData_1 buildMappings(@Nullable MappingsBuilder builder) {
    return builder == null ? null : builder.build();
  }
  @Nullable
  private static ExternalAuthRoleMappingsData_1 toMappings(@Nullable ExternalAuthRoleMappings_1 value) {
    return value == null ? null : ExternalAuthRoleMappingsData_1.builder().from(value).build();
  }
  @Nullable
  private static MappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings_1 value) {
    return value == null ? null : ExternalAuthRoleMappingsData_1.builder().from(value);
  }
  @Override
  @JsonProperty("mappings")
  public ExternalAuthRoleMappings_1 getMappings() {
    return mappingsValue();
  }
  /**
   * A builder for an {@link ExternalLdapRoles_2 ExternalLdapRoles_2}.
   */
  @Generated(from = "ExternalLdapRoles_2", generator = "Immutables")
  public static final class Builder implements ExternalLdapRoles_2.Builder {
    private static final long INIT_BIT_BASE_DN = 0x1L;
    private static final long INIT_BIT_OBJECT_CLASS = 0x2L;
    private static final long INIT_BIT_NAME_ATTRIBUTE = 0x4L;
    private static final long INIT_BIT_MEMBERSHIP_ATTRIBUTE = 0x8L;
    private static final long INIT_BIT_MEMBERSHIP_ATTRIBUTE_TYPE = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String baseDn;
    private @Nullable String objectClass;
    private @Nullable String nameAttribute;
    private @Nullable String membershipAttribute;
    private @Nullable ExternalLdapRoles_2.MembershipAttributeType membershipAttributeType;
    private @Nullable ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy;
    private @Nullable MappingsBuilder mappingsBuilder;
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@link ExternalLdapRoles_2} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder from(ExternalLdapRoles_2 instance) {
      Objects.requireNonNull(instance, "instance");
      baseDn(instance.getBaseDn());
      objectClass(instance.getObjectClass());
      nameAttribute(instance.getNameAttribute());
      membershipAttribute(instance.getMembershipAttribute());
      membershipAttributeType(instance.getMembershipAttributeType());
      retrieveStrategy(instance.getRetrieveStrategy());
      mappings(instance.getMappings());
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_2#getBaseDn() baseDn} attribute.
     * <p><em>Required</em> {@link ExternalLdapRoles_2#getBaseDn() baseDn}.
     * @param baseDn The value for baseDn
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "baseDn", required = true)
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder baseDn(String baseDn) {
      this.baseDn = Objects.requireNonNull(baseDn, "baseDn");
      initBits &= ~INIT_BIT_BASE_DN;
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_2#getObjectClass() objectClass} attribute.
     * <p><em>Required</em> {@link ExternalLdapRoles_2#getObjectClass() objectClass}.
     * @param objectClass The value for objectClass
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "objectClass", required = true)
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder objectClass(String objectClass) {
      this.objectClass = Objects.requireNonNull(objectClass, "objectClass");
      initBits &= ~INIT_BIT_OBJECT_CLASS;
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_2#getNameAttribute() nameAttribute} attribute.
     * <p><em>Required</em> {@link ExternalLdapRoles_2#getNameAttribute() nameAttribute}.
     * @param nameAttribute The value for nameAttribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "nameAttribute", required = true)
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder nameAttribute(String nameAttribute) {
      this.nameAttribute = Objects.requireNonNull(nameAttribute, "nameAttribute");
      initBits &= ~INIT_BIT_NAME_ATTRIBUTE;
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_2#getMembershipAttribute() membershipAttribute} attribute.
     * <p><em>Required</em> {@link ExternalLdapRoles_2#getMembershipAttribute() membershipAttribute}.
     * @param membershipAttribute The value for membershipAttribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "membershipAttribute", required = true)
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder membershipAttribute(String membershipAttribute) {
      this.membershipAttribute = Objects.requireNonNull(membershipAttribute, "membershipAttribute");
      initBits &= ~INIT_BIT_MEMBERSHIP_ATTRIBUTE;
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_2#getMembershipAttributeType() membershipAttributeType} attribute.
     * <p><em>Required</em> {@link ExternalLdapRoles_2#getMembershipAttributeType() membershipAttributeType}.
     * @param membershipAttributeType The value for membershipAttributeType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "membershipAttributeType", required = true)
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder membershipAttributeType(ExternalLdapRoles_2.MembershipAttributeType membershipAttributeType) {
      this.membershipAttributeType = Objects.requireNonNull(membershipAttributeType, "membershipAttributeType");
      initBits &= ~INIT_BIT_MEMBERSHIP_ATTRIBUTE_TYPE;
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_2#getRetrieveStrategy() retrieveStrategy} attribute.
     * <p><em>Optional, the default value is used if not set</em> {@link ExternalLdapRoles_2#getRetrieveStrategy() retrieveStrategy}.
     * @param retrieveStrategy The value for retrieveStrategy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("retrieveStrategy")
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder retrieveStrategy(ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy) {
      this.retrieveStrategy = Objects.requireNonNull(retrieveStrategy, "retrieveStrategy");
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_2#getMappings() mappings} attribute.
     * <p><em>Optional, the default value is used if not set</em> {@link ExternalLdapRoles_2#getMappings() mappings}.
     * @param mappings The value for mappings
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mappings")
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder mappings(ExternalAuthRoleMappings_1 mappings) {
      this.mappingsBuilder = ExternalAuthRoleMappingsData_1.builder().from(toMappings(mappings));
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    @JsonProperty("mappings")
    public final ExternalLdapRolesBuilder.Builder mappings(Consumer<MappingsBuilder> consumer) {
      if (mappingsBuilder == null) {
        mappingsBuilder = ExternalAuthRoleMappingsData_1.builder();
      }
      consumer.accept(mappingsBuilder);
      return (ExternalLdapRolesBuilder.Builder) this;
    }
    @JsonProperty("mappings")
    public final MappingsBuilder mappingsBuilder() {
      if (mappingsBuilder == null) {
        mappingsBuilder = ExternalAuthRoleMappingsData_1.builder();
      }
      return mappingsBuilder;
    }

    /**
     * Sets the builder used for the {@link ExternalLdapRoles_2#getMappings() mappings} attribute.
     * @param mappings The builder for mappings
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mappings")
    @CanIgnoreReturnValue
    public final ExternalLdapRolesBuilder.Builder mappings(MappingsBuilder mappings) {
      this.mappingsBuilder = mappings;
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Clears the previously set values for the builder and allows the builder to be reused.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ExternalLdapRolesBuilder.Builder clear() {
      initBits = 0x1f;
      baseDn = null;
      objectClass = null;
      nameAttribute = null;
      membershipAttribute = null;
      membershipAttributeType = null;
      retrieveStrategy = null;
      mappingsBuilder = null;
      return (ExternalLdapRolesBuilder.Builder) this;
    }

    /**
     * Builds a new {@link ExternalLdapRolesBuilder ExternalLdapRolesBuilder}.
     * @return An immutable instance of ExternalLdapRoles_2
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ExternalLdapRolesBuilder build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ExternalLdapRolesBuilder(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BASE_DN) != 0) attributes.add("baseDn");
      if ((initBits & INIT_BIT_OBJECT_CLASS) != 0) attributes.add("objectClass");
      if ((initBits & INIT_BIT_NAME_ATTRIBUTE) != 0) attributes.add("nameAttribute");
      if ((initBits & INIT_BIT_MEMBERSHIP_ATTRIBUTE) != 0) attributes.add("membershipAttribute");
      if ((initBits & INIT_BIT_MEMBERSHIP_ATTRIBUTE_TYPE) != 0) attributes.add("membershipAttributeType");
      return "Cannot build ExternalLdapRoles_2, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ExternalAuthRoleMappingsData_1 buildMappings(@Nullable MappingsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ExternalAuthRoleMappingsData_1 toMappings(@Nullable ExternalAuthRoleMappings_1 value) {
      return value == null ? null : ExternalAuthRoleMappingsData_1.builder().from(value).build();
    }

    @Nullable
    private static MappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings_1 value) {
      return value == null ? null : ExternalAuthRoleMappingsData_1.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
  /** Lazy initializers for the attributes that have default values. */
  @Generated(from = "ExternalLdapRoles_2", generator = "Immutables")
  private final class Initializers {
    private byte retrieveStrategyState = STATE_UNINITIALIZED;
    private ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy;
    /**
     * Retrieve the value of a {@code retrieveStrategy} attribute if it hasn't been initialized yet and return it.
     * @return A newly computed or existing value
     */
    ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy() {
      byte state = retrieveStrategyState;
      if (state == STATE_IN_PROGRESS) throw new IllegalStateException(initializerCycleMessage());
      if (state == STATE_UNINITIALIZED) {
        retrieveStrategyState = STATE_IN_PROGRESS;
        retrieveStrategy = Objects.requireNonNull(defaultRetrieveStrategy(), "retrieveStrategy");
        retrieveStrategyState = STATE_INITIALIZED;
      }
      return retrieveStrategy;
    }

    /** Initialize the {@code retrieveStrategy} attribute. */
    void setRetrieveStrategy(ExternalLdapRoles_2.RetrieveStrategy value) {
      retrieveStrategy = value;
      retrieveStrategyState = STATE_INITIALIZED;
    }
    private byte mappingsState = STATE_UNINITIALIZED;
    private ExternalAuthRoleMappingsData_1 mappings;
    /**
     * Retrieve the value of a {@code mappings} attribute if it hasn't been initialized yet and return it.
     * @return A newly computed or existing value
     */
    ExternalAuthRoleMappingsData_1 mappings() {
      byte state = mappingsState;
      if (state == STATE_IN_PROGRESS) throw new IllegalStateException(initializerCycleMessage());
      if (state == STATE_UNINITIALIZED) {
        mappingsState = STATE_IN_PROGRESS;
        mappings = toMappings(defaultMappings());
        mappingsState = STATE_INITIALIZED;
      }
      return mappings;
    }

    /** Initialize the {@code mappings} attribute. */
    void setMappings(ExternalAuthRoleMappingsData_1 value) {
      mappings = value;
      mappingsState = STATE_INITIALIZED;
    }
    private String initializerCycleMessage() {
      List<String> names = new ArrayList<>();
      if (retrieveStrategyState == STATE_IN_PROGRESS) names.add("retrieveStrategy");
      if (mappingsState == STATE_IN_PROGRESS) names.add("mappings");
      return "Cannot build ExternalLdapRoles_2, attribute initializers form cycle " + names;
    }
  }
  /**
   * Data holder used for JSON deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "ExternalLdapRoles_2", generator = "Immutables")
  static final class JsonView implements ExternalLdapRoles_2 {
    @JsonIgnore @Nullable String baseDn;
    @JsonIgnore @Nullable String objectClass;
    @JsonIgnore @Nullable String nameAttribute;
    @JsonIgnore @Nullable String membershipAttribute;
    @JsonIgnore @Nullable ExternalLdapRoles_2.MembershipAttributeType membershipAttributeType;
    @JsonIgnore @Nullable ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy;
    @JsonIgnore @Nullable ExternalAuthRoleMappings_1 mappings;

    @JsonProperty(value = "baseDn", required = true)
    public void baseDn(String baseDn) {
      this.baseDn = baseDn;
    }

    @JsonProperty(value = "objectClass", required = true)
    public void objectClass(String objectClass) {
      this.objectClass = objectClass;
    }

    @JsonProperty(value = "nameAttribute", required = true)
    public void nameAttribute(String nameAttribute) {
      this.nameAttribute = nameAttribute;
    }

    @JsonProperty(value = "membershipAttribute", required = true)
    public void membershipAttribute(String membershipAttribute) {
      this.membershipAttribute = membershipAttribute;
    }

    @JsonProperty(value = "membershipAttributeType", required = true)
    public void membershipAttributeType(ExternalLdapRoles_2.MembershipAttributeType membershipAttributeType) {
      this.membershipAttributeType = membershipAttributeType;
    }

    @JsonProperty("retrieveStrategy")
    public void retrieveStrategy(ExternalLdapRoles_2.RetrieveStrategy retrieveStrategy) {
      this.retrieveStrategy = retrieveStrategy;
    }

    @JsonProperty("mappings")
    public void mappings(ExternalAuthRoleMappings_1 mappings) {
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
    public ExternalLdapRoles_2.MembershipAttributeType getMembershipAttributeType() { throw new UnsupportedOperationException(); }
    @Override
    public ExternalLdapRoles_2.RetrieveStrategy getRetrieveStrategy() { throw new UnsupportedOperationException(); }
    @Override
    public ExternalAuthRoleMappings_1 getMappings() { throw new UnsupportedOperationException(); }
  }
}
