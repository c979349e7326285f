package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * External LDAP server configuration for roles mapping
 */
@SuppressWarnings({"all"})
@javax.annotation.ParametersAreNonnullByDefault
@org.immutables.value.Generated(from = "ExternalLdapRoles", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableExternalLdapRoles implements ExternalLdapRoles {
  private final String baseDn;
  private final String objectClass;
  private final String nameAttribute;
  private final String membershipAttribute;
  private final MembershipAttributeType membershipAttributeType;
  private final RetrieveStrategy retrieveStrategy;

  private ImmutableExternalLdapRoles(ExternalLdapRolesBuilder builder) {
    this.baseDn = builder.baseDn;
    this.objectClass = builder.objectClass;
    this.nameAttribute = builder.nameAttribute;
    this.membershipAttribute = builder.membershipAttribute;
    this.membershipAttributeType = builder.membershipAttributeType;
    this.retrieveStrategy = builder.retrieveStrategy != null
        ? builder.retrieveStrategy
        : Objects.requireNonNull(ExternalLdapRoles.super.getRetrieveStrategy(), "retrieveStrategy");
  }

  private ImmutableExternalLdapRoles(
      String baseDn,
      String objectClass,
      String nameAttribute,
      String membershipAttribute,
      MembershipAttributeType membershipAttributeType,
      RetrieveStrategy retrieveStrategy) {
    this.baseDn = baseDn;
    this.objectClass = objectClass;
    this.nameAttribute = nameAttribute;
    this.membershipAttribute = membershipAttribute;
    this.membershipAttributeType = membershipAttributeType;
    this.retrieveStrategy = retrieveStrategy;
  }

  /**
   * @return The value of the {@code baseDn} attribute
   */
  @Override
  @JsonProperty(value = "baseDn", required = true)
  public String getBaseDn() {
    return baseDn;
  }

  /**
   * @return The value of the {@code objectClass} attribute
   */
  @Override
  @JsonProperty(value = "objectClass", required = true)
  public String getObjectClass() {
    return objectClass;
  }

  /**
   * @return The value of the {@code nameAttribute} attribute
   */
  @Override
  @JsonProperty(value = "nameAttribute", required = true)
  public String getNameAttribute() {
    return nameAttribute;
  }

  /**
   * @return The value of the {@code membershipAttribute} attribute
   */
  @Override
  @JsonProperty(value = "membershipAttribute", required = true)
  public String getMembershipAttribute() {
    return membershipAttribute;
  }

  /**
   * @return The value of the {@code membershipAttributeType} attribute
   */
  @Override
  @JsonProperty(value = "membershipAttributeType", required = true)
  public MembershipAttributeType getMembershipAttributeType() {
    return membershipAttributeType;
  }

  /**
   * @return The value of the {@code retrieveStrategy} attribute
   */
  @Override
  @JsonProperty("retrieveStrategy")
  public RetrieveStrategy getRetrieveStrategy() {
    return retrieveStrategy;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles#getBaseDn() baseDn} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseDn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles withBaseDn(String value) {
    String newValue = Objects.requireNonNull(value, "baseDn");
    if (this.baseDn.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles(
        newValue,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.retrieveStrategy);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles#getObjectClass() objectClass} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for objectClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles withObjectClass(String value) {
    String newValue = Objects.requireNonNull(value, "objectClass");
    if (this.objectClass.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles(
        this.baseDn,
        newValue,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.retrieveStrategy);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles#getNameAttribute() nameAttribute} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nameAttribute
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles withNameAttribute(String value) {
    String newValue = Objects.requireNonNull(value, "nameAttribute");
    if (this.nameAttribute.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles(
        this.baseDn,
        this.objectClass,
        newValue,
        this.membershipAttribute,
        this.membershipAttributeType,
        this.retrieveStrategy);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles#getMembershipAttribute() membershipAttribute} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membershipAttribute
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles withMembershipAttribute(String value) {
    String newValue = Objects.requireNonNull(value, "membershipAttribute");
    if (this.membershipAttribute.equals(newValue)) return this;
    return new ImmutableExternalLdapRoles(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        newValue,
        this.membershipAttributeType,
        this.retrieveStrategy);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles#getMembershipAttributeType() membershipAttributeType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membershipAttributeType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles withMembershipAttributeType(MembershipAttributeType value) {
    MembershipAttributeType newValue = Objects.requireNonNull(value, "membershipAttributeType");
    if (this.membershipAttributeType == newValue) return this;
    return new ImmutableExternalLdapRoles(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        newValue,
        this.retrieveStrategy);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalLdapRoles#getRetrieveStrategy() retrieveStrategy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for retrieveStrategy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalLdapRoles withRetrieveStrategy(RetrieveStrategy value) {
    RetrieveStrategy newValue = Objects.requireNonNull(value, "retrieveStrategy");
    if (this.retrieveStrategy == newValue) return this;
    return new ImmutableExternalLdapRoles(
        this.baseDn,
        this.objectClass,
        this.nameAttribute,
        this.membershipAttribute,
        this.membershipAttributeType,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableExternalLdapRoles} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableExternalLdapRoles
        && equalTo((ImmutableExternalLdapRoles) another);
  }

  private boolean equalTo(ImmutableExternalLdapRoles another) {
    return baseDn.equals(another.baseDn)
        && objectClass.equals(another.objectClass)
        && nameAttribute.equals(another.nameAttribute)
        && membershipAttribute.equals(another.membershipAttribute)
        && membershipAttributeType.equals(another.membershipAttributeType)
        && retrieveStrategy.equals(another.retrieveStrategy);
  }

  /**
   * Computes a hash code from attributes: {@code baseDn}, {@code objectClass}, {@code nameAttribute}, {@code membershipAttribute}, {@code membershipAttributeType}, {@code retrieveStrategy}.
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
    return h;
  }

  /**
   * Prints the immutable value {@code ExternalLdapRoles} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExternalLdapRoles")
        .omitNullValues()
        .add("baseDn", baseDn)
        .add("objectClass", objectClass)
        .add("nameAttribute", nameAttribute)
        .add("membershipAttribute", membershipAttribute)
        .add("membershipAttributeType", membershipAttributeType)
        .add("retrieveStrategy", retrieveStrategy)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @org.immutables.value.Generated(from = "ExternalLdapRoles", generator = "Immutables")
  static final class ExternalLdapRolesJson implements ExternalLdapRoles {
    @JsonIgnore @Nullable String baseDn;
    @JsonIgnore @Nullable String objectClass;
    @JsonIgnore @Nullable String nameAttribute;
    @JsonIgnore @Nullable String membershipAttribute;
    @JsonIgnore @Nullable MembershipAttributeType membershipAttributeType;
    @JsonIgnore @Nullable RetrieveStrategy retrieveStrategy;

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
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableExternalLdapRoles fromJson(ExternalLdapRolesJson json) {
    ExternalLdapRolesBuilder builder = builder();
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
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ExternalLdapRoles} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExternalLdapRoles instance
   */
  public static ImmutableExternalLdapRoles copyOf(ExternalLdapRoles instance) {
    if (instance instanceof ImmutableExternalLdapRoles) {
      return (ImmutableExternalLdapRoles) instance;
    }
    return ImmutableExternalLdapRoles.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableExternalLdapRoles ImmutableExternalLdapRoles}.
   * <pre>
   * ImmutableExternalLdapRoles.builder()
   *    .baseDn(String) // required {@link ExternalLdapRoles#getBaseDn() baseDn}
   *    .objectClass(String) // required {@link ExternalLdapRoles#getObjectClass() objectClass}
   *    .nameAttribute(String) // required {@link ExternalLdapRoles#getNameAttribute() nameAttribute}
   *    .membershipAttribute(String) // required {@link ExternalLdapRoles#getMembershipAttribute() membershipAttribute}
   *    .membershipAttributeType(ExternalLdapRoles.MembershipAttributeType) // required {@link ExternalLdapRoles#getMembershipAttributeType() membershipAttributeType}
   *    .retrieveStrategy(ExternalLdapRoles.RetrieveStrategy) // optional {@link ExternalLdapRoles#getRetrieveStrategy() retrieveStrategy}
   *    .build();
   * </pre>
   * @return A new ImmutableExternalLdapRoles builder
   */
  public static ExternalLdapRolesBuilder builder() {
    return new ExternalLdapRolesBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableExternalLdapRoles ImmutableExternalLdapRoles}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ExternalLdapRolesBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "ExternalLdapRoles", generator = "Immutables")
  public static final class ExternalLdapRolesBuilder implements ExternalLdapRoles.Builder {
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

    private ExternalLdapRolesBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code ExternalLdapRoles} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder from(ExternalLdapRoles instance) {
      Objects.requireNonNull(instance, "instance");
      baseDn(instance.getBaseDn());
      objectClass(instance.getObjectClass());
      nameAttribute(instance.getNameAttribute());
      membershipAttribute(instance.getMembershipAttribute());
      membershipAttributeType(instance.getMembershipAttributeType());
      retrieveStrategy(instance.getRetrieveStrategy());
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles#getBaseDn() baseDn} attribute.
     * @param baseDn The value for baseDn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "baseDn", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder baseDn(String baseDn) {
      this.baseDn = Objects.requireNonNull(baseDn, "baseDn");
      initBits &= ~BIT_BASE_DN;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles#getObjectClass() objectClass} attribute.
     * @param objectClass The value for objectClass 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "objectClass", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder objectClass(String objectClass) {
      this.objectClass = Objects.requireNonNull(objectClass, "objectClass");
      initBits &= ~BIT_OBJECT_CLASS;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles#getNameAttribute() nameAttribute} attribute.
     * @param nameAttribute The value for nameAttribute 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "nameAttribute", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder nameAttribute(String nameAttribute) {
      this.nameAttribute = Objects.requireNonNull(nameAttribute, "nameAttribute");
      initBits &= ~BIT_NAME_ATTRIBUTE;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles#getMembershipAttribute() membershipAttribute} attribute.
     * @param membershipAttribute The value for membershipAttribute 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "membershipAttribute", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder membershipAttribute(String membershipAttribute) {
      this.membershipAttribute = Objects.requireNonNull(membershipAttribute, "membershipAttribute");
      initBits &= ~BIT_MEMBERSHIP_ATTRIBUTE;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles#getMembershipAttributeType() membershipAttributeType} attribute.
     * @param membershipAttributeType The value for membershipAttributeType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "membershipAttributeType", required = true)
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder membershipAttributeType(MembershipAttributeType membershipAttributeType) {
      this.membershipAttributeType = Objects.requireNonNull(membershipAttributeType, "membershipAttributeType");
      initBits &= ~BIT_MEMBERSHIP_ATTRIBUTE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalLdapRoles#getRetrieveStrategy() retrieveStrategy} attribute.
     * @param retrieveStrategy The value for retrieveStrategy 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("retrieveStrategy")
    @CanIgnoreReturnValue 
    public final ExternalLdapRolesBuilder retrieveStrategy(RetrieveStrategy retrieveStrategy) {
      this.retrieveStrategy = Objects.requireNonNull(retrieveStrategy, "retrieveStrategy");
      return this;
    }

    /**
     * Builds a new {@link ImmutableExternalLdapRoles ImmutableExternalLdapRoles}.
     * @return An immutable instance of ExternalLdapRoles
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableExternalLdapRoles build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableExternalLdapRoles(this);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }

    /**
     * Resets the builder state by clearing all values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ExternalLdapRolesBuilder clear() {
      initBits = 0x1fL;
      baseDn = null;
      objectClass = null;
      nameAttribute = null;
      membershipAttribute = null;
      membershipAttributeType = null;
      retrieveStrategy = null;
      return this;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & BIT_BASE_DN) != 0) attributes.add("baseDn");
      if ((initBits & BIT_OBJECT_CLASS) != 0) attributes.add("objectClass");
      if ((initBits & BIT_NAME_ATTRIBUTE) != 0) attributes.add("nameAttribute");
      if ((initBits & BIT_MEMBERSHIP_ATTRIBUTE) != 0) attributes.add("membershipAttribute");
      if ((initBits & BIT_MEMBERSHIP_ATTRIBUTE_TYPE) != 0) attributes.add("membershipAttributeType");
      return "Cannot build ExternalLdapRoles, some of required attributes are not set " + attributes;
    }
  }
}
