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
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "EdgeRegistrationKey", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableEdgeRegistrationKey implements EdgeRegistrationKey {
  private final String title;
  private final @Nullable String keyPrefix;
  private final HashedSecret hashedKey;

  private ImmutableEdgeRegistrationKey(
      String title,
      @Nullable String keyPrefix,
      HashedSecret hashedKey) {
    this.title = title;
    this.keyPrefix = keyPrefix;
    this.hashedKey = hashedKey;
  }

  /**
   * Title of the edge registration key.
   */
  @Override
  @JsonProperty(value = "title", required = true)
  public String getTitle() {
    return title;
  }

  /**
   * Prefix of the edge registration key.
   */
  @Override
  @JsonProperty(value = "keyPrefix")
  public Optional<String> getKeyPrefix() {
    return Optional.ofNullable(keyPrefix);
  }

  /**
   * Hashed value of the edge registration key.
   */
  @Override
  @JsonProperty(value = "hashedKey", required = true)
  public HashedSecret getHashedKey() {
    return hashedKey;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeRegistrationKey#getTitle() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdgeRegistrationKey withTitle(String value) {
    String newValue = Objects.requireNonNull(value, "title");
    if (this.title.equals(newValue)) return this;
    return new ImmutableEdgeRegistrationKey(newValue, this.keyPrefix, this.hashedKey);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EdgeRegistrationKey#getKeyPrefix() keyPrefix} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for keyPrefix
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeRegistrationKey withKeyPrefix(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "keyPrefix");
    if (Objects.equals(this.keyPrefix, newValue)) return this;
    return new ImmutableEdgeRegistrationKey(this.title, newValue, this.hashedKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EdgeRegistrationKey#getKeyPrefix() keyPrefix} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for keyPrefix
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeRegistrationKey withKeyPrefix(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.keyPrefix, value)) return this;
    return new ImmutableEdgeRegistrationKey(this.title, value, this.hashedKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeRegistrationKey#getHashedKey() hashedKey} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for hashedKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdgeRegistrationKey withHashedKey(HashedSecret value) {
    if (this.hashedKey == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "hashedKey");
    return new ImmutableEdgeRegistrationKey(this.title, this.keyPrefix, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEdgeRegistrationKey} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEdgeRegistrationKey
        && equalTo((ImmutableEdgeRegistrationKey) another);
  }

  private boolean equalTo(ImmutableEdgeRegistrationKey another) {
    return title.equals(another.title)
        && Objects.equals(keyPrefix, another.keyPrefix)
        && hashedKey.equals(another.hashedKey);
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code keyPrefix}, {@code hashedKey}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + title.hashCode();
    h += (h << 5) + Objects.hashCode(keyPrefix);
    h += (h << 5) + hashedKey.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EdgeRegistrationKey} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EdgeRegistrationKey")
        .omitNullValues()
        .add("title", title)
        .add("keyPrefix", keyPrefix)
        .add("hashedKey", hashedKey)
        .toString();
  }

  /**
   * Deprecated. Do not use directly, this class should only be used in generated annotated types
   * (such as builders) for the sole purpose of deserializing the correct type.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EdgeRegistrationKey", generator = "Immutables")
  static final class EdgeRegistrationKeyJson implements EdgeRegistrationKey {
    @JsonIgnore @Nullable String title;
    @JsonIgnore @Nullable Optional<String> keyPrefix = Optional.empty();
    @JsonIgnore @Nullable HashedSecret hashedKey;

    @JsonProperty(value = "title", required = true)
    public void setTitle(String title) {
      this.title = title;
    }

    @JsonProperty(value = "keyPrefix")
    public void setKeyPrefix(Optional<String> keyPrefix) {
      this.keyPrefix = keyPrefix;
    }

    @JsonProperty(value = "hashedKey", required = true)
    public void setHashedKey(HashedSecret hashedKey) {
      this.hashedKey = hashedKey;
    }

    @Override
    public String getTitle() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getKeyPrefix() { throw new UnsupportedOperationException(); }

    @Override
    public HashedSecret getHashedKey() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEdgeRegistrationKey fromJson(ImmutableEdgeRegistrationKey.EdgeRegistrationKeyJson json) {
    ImmutableEdgeRegistrationKey.Builder builder = ImmutableEdgeRegistrationKey.builder();
    if (json.title != null) {
      builder.setTitle(json.title);
    }
    if (json.keyPrefix != null) {
      builder.setKeyPrefix(json.keyPrefix);
    }
    if (json.hashedKey != null) {
      builder.setHashedKey(json.hashedKey);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link EdgeRegistrationKey} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EdgeRegistrationKey instance
   */
  public static ImmutableEdgeRegistrationKey copyOf(EdgeRegistrationKey instance) {
    if (instance instanceof ImmutableEdgeRegistrationKey) {
      return (ImmutableEdgeRegistrationKey) instance;
    }
    return ImmutableEdgeRegistrationKey.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEdgeRegistrationKey ImmutableEdgeRegistrationKey}.
   * <pre>
   * ImmutableEdgeRegistrationKey.builder()
   *    .setTitle(String) // required {@link EdgeRegistrationKey#getTitle() title}
   *    .setKeyPrefix(Optional&lt;String&gt;) // optional {@link EdgeRegistrationKey#getKeyPrefix() keyPrefix}
   *    .setHashedKey(com.torronix.enterprise.config.model.model.HashedSecret) // required {@link EdgeRegistrationKey#getHashedKey() hashedKey}
   *    .build();
   * </pre>
   * @return A new ImmutableEdgeRegistrationKey builder
   */
  public static ImmutableEdgeRegistrationKey.Builder builder() {
    return new ImmutableEdgeRegistrationKey.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableEdgeRegistrationKey ImmutableEdgeRegistrationKey}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "EdgeRegistrationKey", generator = "Immutables")
  public static final class Builder implements EdgeRegistrationKey.Builder {
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_HASHED_KEY = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String title;
    private @Nullable String keyPrefix;
    private @Nullable HashedSecret hashedKey;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EdgeRegistrationKey} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableEdgeRegistrationKey.Builder from(EdgeRegistrationKey instance) {
      Objects.requireNonNull(instance, "instance");
      setTitle(instance.getTitle());
      Optional<String> keyPrefixOptional = instance.getKeyPrefix();
      if (keyPrefixOptional.isPresent()) {
        setKeyPrefix(keyPrefixOptional);
      }
      setHashedKey(instance.getHashedKey());
      return this;
    }

    /**
     * Initializes the value for the {@link EdgeRegistrationKey#getTitle() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "title", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableEdgeRegistrationKey.Builder setTitle(String title) {
      this.title = Objects.requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the optional value {@link EdgeRegistrationKey#getKeyPrefix() keyPrefix} to keyPrefix.
     * @param keyPrefix The value for keyPrefix
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableEdgeRegistrationKey.Builder setKeyPrefix(String keyPrefix) {
      this.keyPrefix = Objects.requireNonNull(keyPrefix, "keyPrefix");
      return this;
    }

    /**
     * Initializes the optional value {@link EdgeRegistrationKey#getKeyPrefix() keyPrefix} to keyPrefix.
     * @param keyPrefix The Optional of to set
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "keyPrefix")
    @CanIgnoreReturnValue 
    public final ImmutableEdgeRegistrationKey.Builder setKeyPrefix(Optional<String> keyPrefix) {
      this.keyPrefix = keyPrefix.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link EdgeRegistrationKey#getHashedKey() hashedKey} attribute.
     * @param hashedKey The value for hashedKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "hashedKey", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableEdgeRegistrationKey.Builder setHashedKey(HashedSecret hashedKey) {
      this.hashedKey = Objects.requireNonNull(hashedKey, "hashedKey");
      initBits &= ~INIT_BIT_HASHED_KEY;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * Resets the internal state to be equivalent to a new builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableEdgeRegistrationKey.Builder clear() {
      initBits = 0x3L;
      title = null;
      keyPrefix = null;
      hashedKey = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEdgeRegistrationKey ImmutableEdgeRegistrationKey}.
     * @return An immutable instance of EdgeRegistrationKey
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableEdgeRegistrationKey build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEdgeRegistrationKey(title, keyPrefix, hashedKey);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_HASHED_KEY) != 0) attributes.add("hashedKey");
      return "Cannot build EdgeRegistrationKey, some of required attributes are not set " + attributes;
    }

    /**
     * Builds the value through the generic builder interface.
     */
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
