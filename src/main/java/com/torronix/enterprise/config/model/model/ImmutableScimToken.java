package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

@Generated(from = "ScimToken", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableScimToken
    implements ScimToken
{
  private final HashedSecret hash;
  private final String prefix;
  private final int length;

  private ImmutableScimToken(HashedSecret hash, String prefix, int length) {
    this.hash = hash;
    this.prefix = prefix;
    this.length = length;
  }

  /**
   * Hash of the SCIM token.
   */
  @Override
  @JsonProperty(value = "hash", required = true)
  public HashedSecret getHash() {
    return hash;
  }

  /**
   * Prefix of the SCIM token.
   */
  @Override
  @JsonProperty(value = "prefix", required = true)
  public String getPrefix() {
    return prefix;
  }

  /**
   * Length of the SCIM token.
   */
  @Override
  @JsonProperty(value = "length", required = true)
  public int getLength() {
    return length;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ScimToken#getHash() hash} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for hash
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableScimToken withHash(HashedSecret value) {
    if (this.hash == value) {
      return this;
    }
    HashedSecret newValue = Objects.requireNonNull(value, "hash");
    return new ImmutableScimToken(newValue, this.prefix, this.length);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ScimToken#getPrefix() prefix} attribute.
   * An equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for prefix
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableScimToken withPrefix(String value) {
    String newValue = Objects.requireNonNull(value, "prefix");
    if (this.prefix.equals(newValue)) {
      return this;
    }
    return new ImmutableScimToken(this.hash, newValue, this.length);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ScimToken#getLength() length} attribute.
   * A primitive value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for length
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableScimToken withLength(int value) {
    if (this.length == value) {
      return this;
    }
    return new ImmutableScimToken(this.hash, this.prefix, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ImmutableScimToken
        && isEqualTo((ImmutableScimToken) another);
  }

  private boolean isEqualTo(ImmutableScimToken another) {
    return hash.equals(another.hash)
        && prefix.equals(another.prefix)
        && length == another.length;
  }

  /**
   * Computes a hash code from attributes: {@code hash}, {@code prefix}, {@code length}.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + hash.hashCode();
    h += (h << 5) + prefix.hashCode();
    h += (h << 5) + length;
    return h;
  }

  /**
   * Prints the immutable value {@code ScimToken} with attribute values.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ScimToken")
        .omitNullValues()
        .add("hash", hash)
        .add("prefix", prefix)
        .add("length", length)
        .toString();
  }

  /**
   * Holder used for JSON deserialization.
   * @deprecated Do not use this type directly.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "ScimToken", generator = "Immutables")
  static final class Json
      implements ScimToken
  {
    @JsonIgnore
    @Nullable HashedSecret hash;
    @JsonIgnore
    @Nullable String prefix;
    @JsonIgnore
    int length;
    @JsonIgnore
    boolean lengthSet;

    @JsonProperty(value = "hash", required = true)
    public void setHash(HashedSecret hash) {
      this.hash = hash;
    }

    @JsonProperty(value = "prefix", required = true)
    public void setPrefix(String prefix) {
      this.prefix = prefix;
    }

    @JsonProperty(value = "length", required = true)
    public void setLength(int length) {
      this.length = length;
      this.lengthSet = true;
    }

    @Override
    public HashedSecret getHash() { throw new UnsupportedOperationException(); }

    @Override
    public String getPrefix() { throw new UnsupportedOperationException(); }

    @Override
    public int getLength() { throw new UnsupportedOperationException(); }

  }


  /**
   * @deprecated Do not use this method directly.
   */
  @Deprecated

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableScimToken fromJson(Json json) {
    ImmutableScimToken.Builder builder = ImmutableScimToken.builder();
    if (json.hash != null) {
      builder.setHash(json.hash);
    }
    if (json.prefix != null) {
      builder.setPrefix(json.prefix);
    }
    if (json.lengthSet) {
      builder.setLength(json.length);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ScimToken} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ScimToken instance
   */
  public static ImmutableScimToken copyOf(ScimToken instance) {
    if (instance instanceof ImmutableScimToken) {
      return (ImmutableScimToken) instance;
    }
    return ImmutableScimToken.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableScimToken ImmutableScimToken}.
   * <pre>
   * ImmutableScimToken.builder()
   *    .setHash(HashedSecret) // required {@link ScimToken#getHash() hash}
   *    .setPrefix(String) // required {@link ScimToken#getPrefix() prefix}
   *    .setLength(int) // required {@link ScimToken#getLength() length}
   *    .build();
   * </pre>
   * @return A new ImmutableScimToken builder
   */
  public static ImmutableScimToken.Builder builder() {
    return new ImmutableScimToken.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableScimToken ImmutableScimToken}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ScimToken", generator = "Immutables")
  public static final class Builder
      implements ScimToken.ScimTokenBuilder
  {
    private static final long INIT_BIT_HASH = 0x1L;
    private static final long INIT_BIT_PREFIX = 0x2L;
    private static final long INIT_BIT_LENGTH = 0x4L;
    private long initBits = 0x7L;

    private @Nullable HashedSecret hash;
    private @Nullable String prefix;
    private int length;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ScimToken} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(ScimToken instance) {
      Objects.requireNonNull(instance, "instance");
      setHash(instance.getHash());
      setPrefix(instance.getPrefix());
      setLength(instance.getLength());
      return this;
    }

    /**
     * Initializes the value for the {@link ScimToken#getHash() hash} attribute.
     * @param hash The value for hash 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "hash", required = true)
    @CanIgnoreReturnValue 
    public final Builder setHash(HashedSecret hash) {
      this.hash = Objects.requireNonNull(hash, "hash");
      initBits &= ~INIT_BIT_HASH;
      return this;
    }

    /**
     * Initializes the value for the {@link ScimToken#getPrefix() prefix} attribute.
     * @param prefix The value for prefix 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "prefix", required = true)
    @CanIgnoreReturnValue 
    public final Builder setPrefix(String prefix) {
      this.prefix = Objects.requireNonNull(prefix, "prefix");
      initBits &= ~INIT_BIT_PREFIX;
      return this;
    }

    /**
     * Initializes the value for the {@link ScimToken#getLength() length} attribute.
     * @param length The value for length 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "length", required = true)
    @CanIgnoreReturnValue 
    public final Builder setLength(int length) {
      this.length = length;
      initBits &= ~INIT_BIT_LENGTH;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder, setting them back to their default values.
     * @return {@code this} builder to use in a fluent invocation chain
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x7L;
      hash = null;
      prefix = null;
      length = 0;
      return this;
    }

    /**
     * Builds a new {@link ImmutableScimToken ImmutableScimToken}.
     * @return An immutable instance of ScimToken
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableScimToken build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableScimToken(hash, prefix, length);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_HASH) != 0) attributes.add("hash");
      if ((initBits & INIT_BIT_PREFIX) != 0) attributes.add("prefix");
      if ((initBits & INIT_BIT_LENGTH) != 0) attributes.add("length");
      return "Cannot build ScimToken, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
