package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.config.model.model.ImmutableLdapUserAttributes.LdapUserAttributesBuilder;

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
 * LDAP configuration for user search
 * @see LdapUsers_1
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LdapUsers_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LdapUsers1Value implements LdapUsers_1 {
  private final String baseDn;
  private final ImmutableLdapUserAttributes attributes;

  private LdapUsers1Value(
      String baseDn,
      ImmutableLdapUserAttributes attributes) {
    this.baseDn = baseDn;
    this.attributes = attributes;
  }

  /**
   * Base distinguished name for the users
   */
  @JsonProperty(value = "baseDn", required = true)
  @Override
  public String getBaseDn() {
    return baseDn;
  }

  /**
   * @return The value of the {@code attributes} attribute
   */
  @JsonIgnore

  public ImmutableLdapUserAttributes getAttributesValue() {
    return attributes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUsers_1#getBaseDn() baseDn} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseDn
   * @return A modified copy of the {@code this} object
   */
  public final LdapUsers1Value withBaseDn(String value) {
    String newValue = Objects.requireNonNull(value, "baseDn");
    if (this.baseDn.equals(newValue)) return this;
    return new LdapUsers1Value(newValue, this.attributes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUsers_1#getAttributes() attributes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for attributes
   * @return A modified copy of the {@code this} object
   */
  public final LdapUsers1Value withAttributes(LdapUserAttributes value) {
    if (this.attributes == value) return this;
    ImmutableLdapUserAttributes newValue = ImmutableLdapUserAttributes.builder().from(value).build();
    return new LdapUsers1Value(this.baseDn, newValue);
  }

  /**
   * This instance is equal to all instances of {@code LdapUsers1Value} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LdapUsers1Value
        && equalTo((LdapUsers1Value) another);
  }

  private boolean equalTo(LdapUsers1Value another) {
    return baseDn.equals(another.baseDn)
        && attributes.equals(another.attributes);
  }

  /**
   * Computes a hash code from attributes: {@code baseDn}, {@code attributes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseDn.hashCode();
    h += (h << 5) + attributes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LdapUsers_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapUsers_1")
        .omitNullValues()
        .add("baseDn", baseDn)
        .add("attributes", attributes)
        .toString();
  }

  /**
   * Creates an instance from its JSON delegate.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LdapUsers1Value fromJson(LdapUsers1Json json) {
    LdapUsers1Builder builder = builder();
    if (json.baseDn != null) {
      builder.baseDn(json.baseDn);
    }
    if (json.attributes != null) {
      builder.attributes(json.attributes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LdapUsers_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapUsers_1 instance
   */
  public static LdapUsers1Value copyOf(LdapUsers_1 instance) {
    if (instance instanceof LdapUsers1Value) {
      return (LdapUsers1Value) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LdapUsers1Value LdapUsers1Value}.
   * <pre>
   * LdapUsers1Value.builder()
   *    .baseDn(String) // required {@link LdapUsers_1#getBaseDn() baseDn}
   *    .attributes(com.torronix.enterprise.config.model.model.ImmutableLdapUserAttributes) // required {@link LdapUsers_1#getAttributes() attributes}
   *    .build();
   * </pre>
   * @return A new LdapUsers1Value builder
   */
  public static LdapUsers1Builder builder() {
    return new LdapUsers1Builder();
  }

  private static @Nullable ImmutableLdapUserAttributes buildAttributes(@Nullable LdapUserAttributesBuilder attributesBuilder) {
    return attributesBuilder == null ? null : attributesBuilder.build();
  }

  private static @Nullable ImmutableLdapUserAttributes toAttributes(@Nullable LdapUserAttributes instance) {
    return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance).build();
  }

  private static @Nullable LdapUserAttributesBuilder toAttributesBuilder(@Nullable LdapUserAttributes instance) {
    return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance);
  }

  /**
   * @return The value of the {@code attributes} attribute
   */
  @JsonProperty(value = "attributes", required = true)
  @Override
  public LdapUserAttributes getAttributes() {
    return getAttributesValue();
  }

  /**
   * JSON mapper delegate for {@link LdapUsers1Value}
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "LdapUsers_1", generator = "Immutables")
  static final class LdapUsers1Json implements LdapUsers_1 {
    @JsonIgnore @Nullable String baseDn;
    @JsonIgnore @Nullable LdapUserAttributes attributes;

    @JsonProperty(value = "baseDn", required = true)
    public void setBaseDn(String baseDn) {
      this.baseDn = baseDn;
    }

    @JsonProperty(value = "attributes", required = true)
    public void setAttributes(LdapUserAttributes attributes) {
      this.attributes = attributes;
    }

    @Override
    public String getBaseDn() { throw new UnsupportedOperationException(); }

    @Override
    public LdapUserAttributes getAttributes() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link LdapUsers1Value LdapUsers1Value}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code LdapUsers1Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LdapUsers_1", generator = "Immutables")
  public static final class LdapUsers1Builder
      implements LdapUsers_1.Builder {
    private static final long INIT_BIT_BASE_DN = 0x1L;
    private static final long INIT_BIT_ATTRIBUTES = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String baseDn;
    private @Nullable LdapUserAttributesBuilder attributes;

    private LdapUsers1Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapUsers_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final LdapUsers1Builder from(LdapUsers_1 instance) {
      Objects.requireNonNull(instance, "instance");
      baseDn(instance.getBaseDn());
      attributes(instance.getAttributes());
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUsers_1#getBaseDn() baseDn} attribute.
     * @param baseDn The value for baseDn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "baseDn", required = true)
    @CanIgnoreReturnValue 
    public final LdapUsers1Builder baseDn(String baseDn) {
      this.baseDn = Objects.requireNonNull(baseDn, "baseDn");
      initBits &= ~INIT_BIT_BASE_DN;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUsers_1#getAttributes() attributes} attribute.
     * @param attributes The value for attributes 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "attributes", required = true)
    @CanIgnoreReturnValue 
    public final LdapUsers1Builder attributes(LdapUserAttributes attributes) {
      this.attributes = ImmutableLdapUserAttributes.builder().from(toAttributes(attributes));
      initBits &= ~INIT_BIT_ATTRIBUTES;
      return this;
    }

    /**
     * Modifies value for the {@link LdapUsers_1#getAttributes() attributes} attribute.
     * Returns {@code this} modifier, not a builder of the value of the attribute.
     * @param valueModifier The visitor that accepts a value builder for mutation 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "attributes", required = true)
    public final LdapUsers1Builder attributes(Consumer<LdapUserAttributesBuilder> valueModifier) {
      if (this.attributes == null) {
        this.attributes = ImmutableLdapUserAttributes.builder();
      }
      initBits &= ~INIT_BIT_ATTRIBUTES;
      valueModifier.accept(this.attributes);
      return this;
    }

    /**
     * Returns the {@link LdapUserAttributes} builder, creating it if needed, and marks the attribute as set.
     * @return The attributes builder
     */
    @JsonProperty(value = "attributes", required = true)
    public final LdapUserAttributesBuilder attributesBuilder() {
      if (this.attributes == null) {
        this.attributes = ImmutableLdapUserAttributes.builder();
      }
      initBits &= ~INIT_BIT_ATTRIBUTES;
      return this.attributes;
    }

    @JsonProperty(value = "attributes", required = true)
    @CanIgnoreReturnValue
    public final LdapUsers1Builder attributes(LdapUserAttributesBuilder attributes) {
      this.attributes = attributes;
      initBits &= ~INIT_BIT_ATTRIBUTES;
      return this;
    }

    /**
     * Clears all attribute values and resets the required attributes to unset.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public LdapUsers1Builder clear() {
      initBits = 0x3L;
      baseDn = null;
      attributes = null;
      return this;
    }

    /**
     * Builds a new {@link LdapUsers1Value LdapUsers1Value}.
     * @return An immutable instance of LdapUsers_1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LdapUsers1Value build() {
      if (initBits != 0) {
        throw new IllegalStateException(buildErrorMessage());
      }
      return new LdapUsers1Value(
          baseDn,
          buildAttributes(attributes));
    }

    private String buildErrorMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BASE_DN) != 0) attributes.add("baseDn");
      if ((initBits & INIT_BIT_ATTRIBUTES) != 0) attributes.add("attributes");
      return "Cannot build LdapUsers_1, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableLdapUserAttributes buildAttributes(@Nullable LdapUserAttributesBuilder attributesBuilder) {
      return attributesBuilder == null ? null : attributesBuilder.build();
    }

    private static @Nullable ImmutableLdapUserAttributes toAttributes(@Nullable LdapUserAttributes instance) {
      return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance).build();
    }

    private static @Nullable LdapUserAttributesBuilder toAttributesBuilder(@Nullable LdapUserAttributes instance) {
      return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance);
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
