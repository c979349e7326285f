package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ExternalLdapRoles_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableExternalLdapRoles2 implements ExternalLdapRoles_1 {
  private final String baseDn;
  private final String objectClass;
  private final String nameAttribute;
  private final String membershipAttribute;
  private final MembershipAttributeType membershipAttributeType;
  private final boolean recursive;
  private final ExternalAuthRoleMappingsData_1 mappings;

  private static final byte CYCLE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_SET = 1;
  private transient volatile LazyAttributes lazyAttributes = new LazyAttributes();

  private boolean computeRecursive() {
    return ExternalLdapRoles_1.super.getRecursive();
  }

  private ExternalAuthRoleMappings_1 computeMappings() {
    return ExternalLdapRoles_1.super.getMappings();
  }

  /**
   * Resolves the defaulted attributes during construction and detects initializer cycles.
   */
  @Generated(from = "ExternalLdapRoles_1", generator = "Immutables")
  private final class LazyAttributes {
    private byte recursiveState = STATE_UNSET;
    private boolean recursiveFlag;
    boolean recursiveValue() {
      if (recursiveState == CYCLE_IN_PROGRESS) {
        throw new IllegalStateException(cycleMessage());
      }

      if (recursiveState == STATE_UNSET) {
        recursiveState = CYCLE_IN_PROGRESS;
        recursiveFlag = ImmutableExternalLdapRoles2.this.computeRecursive();
        recursiveState = STATE_SET;
      }

      return recursiveFlag;
    }

    void setRecursive(boolean recursiveFlag) {
      this.recursiveFlag = recursiveFlag;
      recursiveState = STATE_SET;
    }

    private byte mappingsState = STATE_UNSET;
    private ExternalAuthRoleMappingsData_1 mappingsFlag;
    ExternalAuthRoleMappingsData_1 mappingsValue() {
      if (mappingsState == CYCLE_IN_PROGRESS) {
        throw new IllegalStateException(cycleMessage());
      }

      if (mappingsState == STATE_UNSET) {
        mappingsState = CYCLE_IN_PROGRESS;
        mappingsFlag = ImmutableExternalLdapRoles2.toMappings(ImmutableExternalLdapRoles2.this.computeMappings());
        mappingsState = STATE_SET;
      }

      return mappingsFlag;
    }

    void setMappings(ExternalAuthRoleMappingsData_1 mappingsFlag) {
      this.mappingsFlag = mappingsFlag;
      mappingsState = STATE_SET;
    }

    private String cycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (recursiveState == CYCLE_IN_PROGRESS) attributes.add("recursive");
      if (mappingsState == CYCLE_IN_PROGRESS) attributes.add("mappings");
      return "Cannot build ExternalLdapRoles_1, attribute initializers form cycle " + attributes;
    }
  }

  private ImmutableExternalLdapRoles2(ExternalLdapRolesBuilder builder) {
    this.baseDn = builder.baseDn;
    this.objectClass = builder.objectClass;
    this.nameAttribute = builder.nameAttribute;
    this.membershipAttribute = builder.membershipAttribute;
    this.membershipAttributeType = builder.membershipAttributeType;
    if (builder.recursiveIsSet()) {
      lazyAttributes.setRecursive(builder.recursive);
    }
    if (builder.mappingsBuilder != null) {
      lazyAttributes.setMappings(buildMappings(builder.mappingsBuilder));
    }
    this.recursive = lazyAttributes.recursiveValue();
    this.mappings = lazyAttributes.mappingsValue();
    this.lazyAttributes = null;
  }

  private ImmutableExternalLdapRoles2(
      String baseDn,
      String objectClass,
      String nameAttribute,
      String membershipAttribute,
      MembershipAttributeType membershipAttributeType,
      boolean recursive,
      ExternalAuthRoleMappingsData_1 mappings) {
    this.baseDn = baseDn;
    this.objectClass = objectClass;
    this.nameAttribute = nameAttribute;
    this.membershipAttribute = membershipAttribute;
    this.membershipAttributeType = membershipAttributeType;
    this.recursive = recursive;
    this.mappings = mappings;
    this.lazyAttributes = null;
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
   * @return The value of the {@code recursive} attribute
   */
  @JsonProperty("recursive")
  @Override
  public boolean getRecursive() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.recursiveValue()
        : this.recursive;
  }

  @JsonProperty("mappings")
  public ExternalAuthRoleMappingsData_1 mappingsImpl() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.mappingsValue()
        : this.mappings;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_1#getBaseDn() baseDn} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseDn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles2 withBaseDn(String value) {
    String newValue = Objects.requireNonNull(value, "baseDn");
    if (this.baseDn.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles2(
        newValue,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.recursive,
        this.mappings);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_1#getObjectClass() objectClass} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for objectClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles2 withObjectClass(String value) {
    String newValue = Objects.requireNonNull(value, "objectClass");
    if (this.objectClass.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles2(
        this.baseDn,
        newValue,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.recursive,
        this.mappings);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_1#getNameAttribute() nameAttribute} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nameAttribute
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles2 withNameAttribute(String value) {
    String newValue = Objects.requireNonNull(value, "nameAttribute");
    if (this.nameAttribute.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles2(
        this.baseDn,
        this.objectClass,
        newValue,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.recursive,
        this.mappings);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_1#getMembershipAttribute() membershipAttribute} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membershipAttribute
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles2 withMembershipAttribute(String value) {
    String newValue = Objects.requireNonNull(value, "membershipAttribute");
    if (this.membershipAttribute.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles2(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        newValue,
        this.membershipAttributeType,
        this.recursive,
        this.mappings);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_1#getMembershipAttributeType() membershipAttributeType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membershipAttributeType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles2 withMembershipAttributeType(MembershipAttributeType value) {
    MembershipAttributeType newValue = Objects.requireNonNull(value, "membershipAttributeType");
    if (this.membershipAttributeType == newValue) return this;
    return new ImmutableExternalLdapRoles2(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        newValue,
        this.recursive,
        this.mappings);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_1#getRecursive() recursive} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for recursive
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles2 withRecursive(boolean value) {
    if (this.recursive == value) return this;
    return new ImmutableExternalLdapRoles2(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        value,
        this.mappings);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles_1#getMappings() mappings} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mappings
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles2 withMappings(ExternalAuthRoleMappings_1 value) {
    if (this.mappings == value) return this;
    ExternalAuthRoleMappingsData_1 newValue = ExternalAuthRoleMappingsData_1.builder().from(value).build();
    return new ImmutableExternalLdapRoles2(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.recursive,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableExternalLdapRoles2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableExternalLdapRoles2
        && equalTo((ImmutableExternalLdapRoles2) another);
  }

  private boolean equalTo(ImmutableExternalLdapRoles2 another) {
    return baseDn.equals(another.baseDn)
        && objectClass.equals(another.objectClass)
        && nameAttribute.equals(another.nameAttribute)
        && membershipAttribute.equals(another.membershipAttribute)
        && membershipAttributeType.equals(another.membershipAttributeType)
        && recursive == another.recursive
        && mappings.equals(another.mappings);
  }

  /**
   * Computes a hash code from attributes: {@code baseDn}, {@code objectClass}, {@code nameAttribute}, {@code membershipAttribute}, {@code membershipAttributeType}, {@code recursive}, {@code mappings}.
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
    h += (h << 5) + Booleans.hashCode(recursive);
    h += (h << 5) + mappings.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ExternalLdapRoles_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExternalLdapRoles_1")
        .omitNullValues()
        .add("baseDn", baseDn)
        .add("objectClass", objectClass)
        .add("nameAttribute", nameAttribute)
        .add("membershipAttribute", membershipAttribute)
        .add("membershipAttributeType", membershipAttributeType)
        .add("recursive", recursive)
        .add("mappings", mappings)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @Generated(from = "ExternalLdapRoles_1", generator = "Immutables")
  static final class JsonHolder implements ExternalLdapRoles_1 {
    @JsonIgnore @Nullable String baseDn;
    @JsonIgnore @Nullable String objectClass;
    @JsonIgnore @Nullable String nameAttribute;
    @JsonIgnore @Nullable String membershipAttribute;
    @JsonIgnore @Nullable MembershipAttributeType membershipAttributeType;
    @JsonIgnore boolean recursive;
    @JsonIgnore boolean recursiveSet;
    @JsonIgnore @Nullable ExternalAuthRoleMappings_1 mappings;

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

    @JsonProperty("recursive")
    public void setRecursive(boolean recursive) {
      this.recursive = recursive;
      this.recursiveSet = true;
    }

    @JsonProperty("mappings")
    public void setMappings(ExternalAuthRoleMappings_1 mappings) {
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
    public boolean getRecursive() { throw new UnsupportedOperationException(); }
    @Override
    public ExternalAuthRoleMappings_1 getMappings() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method, for use by JSON framework only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableExternalLdapRoles2 fromJson(JsonHolder json) {
    ExternalLdapRolesBuilder builder = ImmutableExternalLdapRoles2.builder();
    if (json.baseDn != null) {
      builder.withBaseDn(json.baseDn);
    }
    if (json.objectClass != null) {
      builder.withObjectClass(json.objectClass);
    }
    if (json.nameAttribute != null) {
      builder.withNameAttribute(json.nameAttribute);
    }
    if (json.membershipAttribute != null) {
      builder.withMembershipAttribute(json.membershipAttribute);
    }
    if (json.membershipAttributeType != null) {
      builder.withMembershipAttributeType(json.membershipAttributeType);
    }
    if (json.recursiveSet) {
      builder.withRecursive(json.recursive);
    }
    if (json.mappings != null) {
      builder.withMappings(json.mappings);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ExternalLdapRoles_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExternalLdapRoles_1 instance
   */
  public static ImmutableExternalLdapRoles2 of(ExternalLdapRoles_1 instance) {
    if (instance instanceof ImmutableExternalLdapRoles2) {
      return (ImmutableExternalLdapRoles2) instance;
    }
    return ImmutableExternalLdapRoles2.builder()
        .from(instance)
        .build();
  }

  public static ExternalLdapRolesBuilder builder() {
    return new ExternalLdapRolesBuilder();
  }

  @Nullable
  private static ExternalAuthRoleMappingsData_1 buildMappings(@Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ExternalAuthRoleMappingsData_1 toMappings(@Nullable ExternalAuthRoleMappings_1 v) {
    return v == null ? null : ExternalAuthRoleMappingsData_1.builder().from(v).build();
  }

  @Nullable
  private static ExternalAuthRoleMappingsData_1.MappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings_1 v) {
    return v == null ? null : ExternalAuthRoleMappingsData_1.builder().from(v);
  }

  /**
   * @return The value of the {@code mappings} attribute
   */
  @JsonProperty("mappings")
  @Override
  public ExternalAuthRoleMappings_1 getMappings() {
    return mappingsImpl();
  }

  /**
   * Builds instances of type {@link ImmutableExternalLdapRoles2 ImmutableExternalLdapRoles2}.
   * Initialize attributes and then invoke the {@link #build() build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ExternalLdapRoles_1", generator = "Immutables")
  public static final class ExternalLdapRolesBuilder implements ExternalLdapRoles_1.Builder {
    private static final long INIT_BIT_BASE_DN = 0x1L;
    private static final long INIT_BIT_OBJECT_CLASS = 0x2L;
    private static final long INIT_BIT_NAME_ATTRIBUTE = 0x4L;
    private static final long INIT_BIT_MEMBERSHIP_ATTRIBUTE = 0x8L;
    private static final long INIT_BIT_MEMBERSHIP_ATTRIBUTE_TYPE = 0x10L;
    private static final long OPT_BIT_RECURSIVE = 0x1L;
    private long initBits = 0x1fL;
    private long optBits;

    private @Nullable String baseDn;
    private @Nullable String objectClass;
    private @Nullable String nameAttribute;
    private @Nullable String membershipAttribute;
    private @Nullable MembershipAttributeType membershipAttributeType;
    private boolean recursive;
    private @Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder mappingsBuilder;

    private ExternalLdapRolesBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalLdapRoles_1} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder from(ExternalLdapRoles_1 instance) {
      Objects.requireNonNull(instance, "instance");
      withBaseDn(instance.getBaseDn());
      withObjectClass(instance.getObjectClass());
      withNameAttribute(instance.getNameAttribute());
      withMembershipAttribute(instance.getMembershipAttribute());
      withMembershipAttributeType(instance.getMembershipAttributeType());
      withRecursive(instance.getRecursive());
      withMappings(instance.getMappings());
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getBaseDn() baseDn} attribute.
     * @param baseDn The value for baseDn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "baseDn", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withBaseDn(String baseDn) {
      this.baseDn = Objects.requireNonNull(baseDn, "baseDn");
      initBits &= ~INIT_BIT_BASE_DN;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getObjectClass() objectClass} attribute.
     * @param objectClass The value for objectClass 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "objectClass", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withObjectClass(String objectClass) {
      this.objectClass = Objects.requireNonNull(objectClass, "objectClass");
      initBits &= ~INIT_BIT_OBJECT_CLASS;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getNameAttribute() nameAttribute} attribute.
     * @param nameAttribute The value for nameAttribute 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "nameAttribute", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withNameAttribute(String nameAttribute) {
      this.nameAttribute = Objects.requireNonNull(nameAttribute, "nameAttribute");
      initBits &= ~INIT_BIT_NAME_ATTRIBUTE;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getMembershipAttribute() membershipAttribute} attribute.
     * @param membershipAttribute The value for membershipAttribute 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "membershipAttribute", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withMembershipAttribute(String membershipAttribute) {
      this.membershipAttribute = Objects.requireNonNull(membershipAttribute, "membershipAttribute");
      initBits &= ~INIT_BIT_MEMBERSHIP_ATTRIBUTE;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getMembershipAttributeType() membershipAttributeType} attribute.
     * @param membershipAttributeType The value for membershipAttributeType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "membershipAttributeType", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withMembershipAttributeType(MembershipAttributeType membershipAttributeType) {
      this.membershipAttributeType = Objects.requireNonNull(membershipAttributeType, "membershipAttributeType");
      initBits &= ~INIT_BIT_MEMBERSHIP_ATTRIBUTE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getRecursive() recursive} attribute.
     * @param recursive The value for recursive 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("recursive")
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withRecursive(boolean recursive) {
      this.recursive = recursive;
      optBits |= OPT_BIT_RECURSIVE;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getMappings() mappings} attribute.
     * @param mappings The value for mappings 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mappings")
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withMappings(ExternalAuthRoleMappings_1 mappings) {
      this.mappingsBuilder = ExternalAuthRoleMappingsData_1.builder().from(toMappings(mappings));
      return this;
    }

    /**
     * Configures a builder for the {@link ExternalLdapRoles_1#getMappings() mappings} attribute and invokes the {@code configure} consumer with the builder.
     * This method could be used to chain {@code configure} builder methods on nested objects during building.
     * @param configure The builder configuration lambda 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mappings")
    public final ExternalLdapRolesBuilder configureMappings(Consumer<ExternalAuthRoleMappingsData_1.MappingsBuilder> configure) {
      if (mappingsBuilder == null) mappingsBuilder = ExternalAuthRoleMappingsData_1.builder();
      configure.accept(mappingsBuilder);
      return this;
    }

    /**
     * Returns the builder for the {@link ExternalLdapRoles_1#getMappings() mappings} attribute, creating it if needed.
     * @return builder for nested object configuration
     */
    @JsonProperty("mappings")
    public final ExternalAuthRoleMappingsData_1.MappingsBuilder mappingsBuilder() {
      if (mappingsBuilder == null) mappingsBuilder = ExternalAuthRoleMappingsData_1.builder();
      return mappingsBuilder;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles_1#getMappings() mappings} attribute.
     * @param mappings The value for mappings 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mappings")
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder withMappingsBuilder(ExternalAuthRoleMappingsData_1.MappingsBuilder mappings) {
      this.mappingsBuilder = mappings;
      return this;
    }

    /**
     * Clears the collected data of this builder and returns it into initial state.
     * @return {@code this} builder
     */
    @CanIgnoreReturnValue
    public ExternalLdapRolesBuilder clear() {
      initBits = 0x1fL;
      optBits = 0;
      baseDn = null;
      objectClass = null;
      nameAttribute = null;
      membershipAttribute = null;
      membershipAttributeType = null;
      recursive = false;
      mappingsBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableExternalLdapRoles2 ImmutableExternalLdapRoles2}.
     * @return An immutable instance of ExternalLdapRoles_1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableExternalLdapRoles2 build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributes());
      }
      return new ImmutableExternalLdapRoles2(this);
    }

    private boolean recursiveIsSet() {
      return (optBits & OPT_BIT_RECURSIVE) != 0;
    }

    private String missingAttributes() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BASE_DN) != 0) attributes.add("baseDn");
      if ((initBits & INIT_BIT_OBJECT_CLASS) != 0) attributes.add("objectClass");
      if ((initBits & INIT_BIT_NAME_ATTRIBUTE) != 0) attributes.add("nameAttribute");
      if ((initBits & INIT_BIT_MEMBERSHIP_ATTRIBUTE) != 0) attributes.add("membershipAttribute");
      if ((initBits & INIT_BIT_MEMBERSHIP_ATTRIBUTE_TYPE) != 0) attributes.add("membershipAttributeType");
      return "Cannot build ExternalLdapRoles_1, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ExternalAuthRoleMappingsData_1 buildMappings(@Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ExternalAuthRoleMappingsData_1 toMappings(@Nullable ExternalAuthRoleMappings_1 v) {
      return v == null ? null : ExternalAuthRoleMappingsData_1.builder().from(v).build();
    }

    @Nullable
    private static ExternalAuthRoleMappingsData_1.MappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings_1 v) {
      return v == null ? null : ExternalAuthRoleMappingsData_1.builder().from(v);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
