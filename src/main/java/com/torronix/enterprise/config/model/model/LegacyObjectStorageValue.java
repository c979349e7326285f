package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * @see LegacyObjectStorage
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LegacyObjectStorage", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LegacyObjectStorageValue implements LegacyObjectStorage {
  private final @Nullable LegacyObjectStorageProvider provider;

  private LegacyObjectStorageValue() {
    this.provider = null;
  }

  private LegacyObjectStorageValue(@Nullable LegacyObjectStorageProvider provider) {
    this.provider = provider;
  }

  /**
   * The optional object storage provider.
   */
  @JsonProperty("provider")
  @Override
  public Optional<LegacyObjectStorageProvider> getProvider() {
    return Optional.ofNullable(provider);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LegacyObjectStorage#getProvider() provider} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The not-null value to set
   * @return A modified copy of {@code this} object
   */
  public final LegacyObjectStorageValue withProvider(LegacyObjectStorageProvider value) {
    LegacyObjectStorageProvider newValue = Objects.requireNonNull(value, "provider");
    if (this.provider == newValue) return this;
    return deduplicate(new LegacyObjectStorageValue(newValue));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link LegacyObjectStorage#getProvider() provider} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for provider
   * @return A modified copy of {@code this} object
   */
  public final LegacyObjectStorageValue withProvider(Optional<? extends LegacyObjectStorageProvider> optional) {
    @Nullable LegacyObjectStorageProvider value = optional.orElse(null);
    if (this.provider == value) return this;
    return deduplicate(new LegacyObjectStorageValue(value));
  }

  /**
   * This instance is equal to all instances of {@code LegacyObjectStorageValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LegacyObjectStorageValue
        && equalTo((LegacyObjectStorageValue) another);
  }

  private boolean equalTo(LegacyObjectStorageValue another) {
    return Objects.equals(provider, another.provider);
  }

  /**
   * Computes a hash code from attributes: {@code provider}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(provider);
    return h;
  }

  /**
   * Prints the immutable value {@code LegacyObjectStorage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LegacyObjectStorage")
        .omitNullValues()
        .add("provider", provider)
        .toString();
  }

  /**
   * JSON mapper delegate for {@link LegacyObjectStorageValue}
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "LegacyObjectStorage", generator = "Immutables")
  static final class LegacyObjectStorageJson implements LegacyObjectStorage {
    @JsonIgnore @Nullable Optional<LegacyObjectStorageProvider> provider = Optional.empty();

    @JsonProperty("provider")
    public void setProvider(Optional<LegacyObjectStorageProvider> provider) {
      this.provider = provider;
    }

    @Override
    public Optional<LegacyObjectStorageProvider> getProvider() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates an instance from its JSON delegate.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LegacyObjectStorageValue fromJson(LegacyObjectStorageJson json) {
    LegacyObjectStorageBuilder builder = builder();
    if (json.provider != null) {
      builder.provider(json.provider);
    }
    return builder.build();
  }

  private static final LegacyObjectStorageValue EMPTY = deduplicate(new LegacyObjectStorageValue());

  /**
   * Returns an empty immutable instance of {@link LegacyObjectStorage}.
   * Returns the same empty value every time.
   * @return An empty instance of LegacyObjectStorage
   */
  public static LegacyObjectStorageValue empty() {
    return EMPTY;
  }

  private static LegacyObjectStorageValue deduplicate(LegacyObjectStorageValue instance) {
    return EMPTY != null && EMPTY.equalTo(instance) ? EMPTY : instance;
  }

  /**
   * Creates an immutable copy of a {@link LegacyObjectStorage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LegacyObjectStorage instance
   */
  public static LegacyObjectStorageValue copyOf(LegacyObjectStorage instance) {
    if (instance instanceof LegacyObjectStorageValue) {
      return (LegacyObjectStorageValue) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LegacyObjectStorageValue LegacyObjectStorageValue}.
   * <pre>
   * LegacyObjectStorageValue.builder()
   *    .provider(com.torronix.enterprise.config.model.model.LegacyObjectStorageProvider) // optional {@link LegacyObjectStorage#getProvider() provider}
   *    .build();
   * </pre>
   * @return A new LegacyObjectStorageValue builder
   */
  public static LegacyObjectStorageBuilder builder() {
    return new LegacyObjectStorageBuilder();
  }

  /**
   * Builds instances of type {@link LegacyObjectStorageValue LegacyObjectStorageValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code LegacyObjectStorageBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LegacyObjectStorage", generator = "Immutables")
  public static final class LegacyObjectStorageBuilder
      implements LegacyObjectStorage.Builder {
    private @Nullable LegacyObjectStorageProvider.Builder provider;

    private LegacyObjectStorageBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LegacyObjectStorage} instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final LegacyObjectStorageBuilder from(LegacyObjectStorage instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<LegacyObjectStorageProvider> providerOptional = instance.getProvider();
      if (providerOptional.isPresent()) {
        provider(providerOptional);
      }
      return this;
    }

    /**
     * Initializes the optional value {@link LegacyObjectStorage#getProvider() provider} to provider.
     * @param provider The value for provider
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final LegacyObjectStorageBuilder provider(LegacyObjectStorageProvider provider) {
      this.provider = new LegacyObjectStorageProvider.Builder(Objects.requireNonNull(provider, "provider"));
      return this;
    }

    /**
     * Modifies the value for the {@link LegacyObjectStorage#getProvider() provider} attribute.
     * @param valueModifier The visitor that accepts the provider builder for mutation
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("provider")
    public final LegacyObjectStorageBuilder provider(Consumer<LegacyObjectStorageProvider.Builder> valueModifier) {
      if (this.provider == null) {
        this.provider = new LegacyObjectStorageProvider.Builder();
      }
      valueModifier.accept(this.provider);
      return this;
    }

    /**
     * Returns the {@link LegacyObjectStorageProvider} builder, creating it if needed.
     * @return The provider builder
     */
    @JsonProperty("provider")
    public final LegacyObjectStorageProvider.Builder providerBuilder() {
      if (this.provider == null) {
        this.provider = new LegacyObjectStorageProvider.Builder();
      }
      return this.provider;
    }

    @JsonProperty("provider")
    @CanIgnoreReturnValue
    public final LegacyObjectStorageBuilder provider(LegacyObjectStorageProvider.Builder provider) {
      this.provider = provider;
      return this;
    }

    /**
     * Initializes the optional value {@link LegacyObjectStorage#getProvider() provider} to provider.
     * @param provider The value for provider
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("provider")
    @CanIgnoreReturnValue 
    public final LegacyObjectStorageBuilder provider(Optional<? extends LegacyObjectStorageProvider> provider) {
      this.provider = toProviderBuilder(provider.orElse(null));
      return this;
    }

    /**
     * Clears all attribute values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public LegacyObjectStorageBuilder clear() {
      provider = null;
      return this;
    }

    /**
     * Builds a new {@link LegacyObjectStorageValue LegacyObjectStorageValue}.
     * @return An immutable instance of LegacyObjectStorage
     */
    public LegacyObjectStorageValue build() {
      return LegacyObjectStorageValue.deduplicate(new LegacyObjectStorageValue(buildProvider(provider)));
    }

    private static @Nullable LegacyObjectStorageProvider buildProvider(@Nullable LegacyObjectStorageProvider.Builder providerBuilder) {
      return providerBuilder == null ? null : providerBuilder.build();
    }

    private static @Nullable LegacyObjectStorageProvider toProvider(@Nullable LegacyObjectStorageProvider instance) {
      return instance == null ? null : new LegacyObjectStorageProvider.Builder(instance).build();
    }

    private static @Nullable LegacyObjectStorageProvider.Builder toProviderBuilder(@Nullable LegacyObjectStorageProvider instance) {
      return instance == null ? null : new LegacyObjectStorageProvider.Builder(instance);
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }

  private static @Nullable LegacyObjectStorageProvider buildProvider(@Nullable LegacyObjectStorageProvider.Builder providerBuilder) {
    return providerBuilder == null ? null : providerBuilder.build();
  }

  private static @Nullable LegacyObjectStorageProvider toProvider(@Nullable LegacyObjectStorageProvider instance) {
    return instance == null ? null : new LegacyObjectStorageProvider.Builder(instance).build();
  }

  private static @Nullable LegacyObjectStorageProvider.Builder toProviderBuilder(@Nullable LegacyObjectStorageProvider instance) {
    return instance == null ? null : new LegacyObjectStorageProvider.Builder(instance);
  }
}
