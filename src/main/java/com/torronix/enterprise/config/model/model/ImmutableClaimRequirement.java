package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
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
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ClaimRequirement}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableClaimRequirement.builder()}.
 */
@Generated(from = "ClaimRequirement", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableClaimRequirement implements ClaimRequirement {
  private final MatchType matchType;
  private final String value;

  private ImmutableClaimRequirement(MatchType matchType, String value) {
    this.matchType = matchType;
    this.value = value;
  }

  /**
   * @return The value of the {@code matchType} attribute
   */
  @JsonProperty(value = "matchType", required = true)
  @Override
  public MatchType getMatchType() {
    return matchType;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty(value = "value", required = true)
  @Override
  public String getValue() {
    return value;
  }

  /**
   * Copy the current immutable object with a new value for the {@link ClaimRequirement#getMatchType() matchType}
   * attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for matchType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClaimRequirement withMatchType(MatchType value) {
    MatchType newValue = Objects.requireNonNull(value, "matchType");
    if (this.matchType == newValue) return this;
    return validate(new ImmutableClaimRequirement(newValue, this.value));
  }

  /**
   * Copy the current immutable object with a new value for the {@link ClaimRequirement#getValue() value}
   * attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClaimRequirement withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return validate(new ImmutableClaimRequirement(this.matchType, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableClaimRequirement} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableClaimRequirement
        && equalTo((ImmutableClaimRequirement) another);
  }

  private boolean equalTo(ImmutableClaimRequirement another) {
    return matchType.equals(another.matchType)
        && value.equals(another.value);
  }

  /**
   * Computes a hash code from attributes: {@code matchType}, {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + matchType.hashCode();
    h += (h << 5) + value.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ClaimRequirement} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClaimRequirement")
        .omitNullValues()
        .add("matchType", matchType)
        .add("value", value)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonDeserialize
  @Generated(from = "ClaimRequirement", generator = "Immutables")
  @Deprecated
  static final class ClaimRequirementJson implements ClaimRequirement {
    @Nullable
    @JsonIgnore
    MatchType matchType;
    @Nullable
    @JsonIgnore
    String value;

    @JsonProperty(value = "matchType", required = true)
    public void setMatchType(MatchType matchType) {
      this.matchType = matchType;
    }

    @JsonProperty(value = "value", required = true)
    public void setValue(String value) {
      this.value = value;
    }

    @Override
    public MatchType getMatchType() { throw new UnsupportedOperationException(); }
    @Override
    public String getValue() { throw new UnsupportedOperationException(); }

  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableClaimRequirement fromJson(ClaimRequirementJson json) {
    ImmutableClaimRequirement.Builder builder = ImmutableClaimRequirement.builder();
    if (json.matchType != null) {
      builder.matchType(json.matchType);
    }
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  private static ImmutableClaimRequirement validate(ImmutableClaimRequirement instance) {
    instance.checkValueLength();
    instance.checkValueNotBlank();
    instance.checkRegexSyntax();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link ClaimRequirement} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClaimRequirement instance
   */
  public static ImmutableClaimRequirement copyOf(ClaimRequirement instance) {
    if (instance instanceof ImmutableClaimRequirement) {
      return (ImmutableClaimRequirement) instance;
    }
    return ImmutableClaimRequirement.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableClaimRequirement ImmutableClaimRequirement}.
   * @return A new ImmutableClaimRequirement builder
   */
  public static ImmutableClaimRequirement.Builder builder() {
    return new ImmutableClaimRequirement.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableClaimRequirement ImmutableClaimRequirement}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ClaimRequirement", generator = "Immutables")
  public static final class Builder implements ClaimRequirement.Builder {
    private static final long INIT_BIT_MATCH_TYPE = 0x1L;
    private static final long INIT_BIT_VALUE = 0x2L;
    private long initBits = 0x3L;

    @Nullable
    private MatchType matchType;
    @Nullable
    private String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.ClaimRequirement} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableClaimRequirement.Builder from(ClaimRequirement instance) {
      Objects.requireNonNull(instance, "instance");
      matchType(instance.getMatchType());
      value(instance.getValue());
      return this;
    }

    /**
     * Initializes the value for the {@link ClaimRequirement#getMatchType() matchType} attribute.
     * @param matchType The value for matchType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "matchType", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableClaimRequirement.Builder matchType(MatchType matchType) {
      this.matchType = Objects.requireNonNull(matchType, "matchType");
      initBits &= ~INIT_BIT_MATCH_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link ClaimRequirement#getValue() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "value", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableClaimRequirement.Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /** Clears the value of this builder.
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableClaimRequirement.Builder clear() {
      initBits = 0x3L;
      matchType = null;
      value = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableClaimRequirement ImmutableClaimRequirement}.
     * @return An immutable instance of ClaimRequirement
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableClaimRequirement build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableClaimRequirement.validate(new ImmutableClaimRequirement(matchType, value));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MATCH_TYPE) != 0) attributes.add("matchType");
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build ClaimRequirement, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
