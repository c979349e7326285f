package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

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
 * Immutable implementation of {@link ObjectStorage}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableObjectStorage.builder()}.
 * Use the static factory method to get the default instance:
 * {@code ImmutableObjectStorage.of()}.
 */
@Generated(from = "ObjectStorage", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableObjectStorage implements ObjectStorage {
  private final @Nullable ObjectStorageProvider provider;

  private ImmutableObjectStorage() {
    this.provider = null;
  }

  private ImmutableObjectStorage(@Nullable ObjectStorageProvider provider) {
    this.provider = provider;
  }

  /**
   * Returns the value of the {@code provider} attribute.
   * @return an optional containing {@code ObjectStorageProvider}.
   */
  @Override
  @JsonProperty("provider")
  public Optional<ObjectStorageProvider> getProvider() {
    return Optional.ofNullable(provider);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ObjectStorage#getProvider() provider} attribute.
   * @param value The value for provider
   * @return A modified copy of {@code this} object
   */
  public final ImmutableObjectStorage withProvider(ObjectStorageProvider value) {
    ObjectStorageProvider newValue = Objects.requireNonNull(value, "provider");
    if (this.provider == newValue) return this;
    return validate(new ImmutableObjectStorage(newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ObjectStorage#getProvider() provider} attribute.
   * A reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for provider
   * @return A modified copy of {@code this} object
   */
  public final ImmutableObjectStorage withProvider(Optional<? extends ObjectStorageProvider> optional) {
    @Nullable ObjectStorageProvider value = optional.orElse(null);
    if (this.provider == value) return this;
    return validate(new ImmutableObjectStorage(value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableObjectStorage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableObjectStorage
        && equalTo((ImmutableObjectStorage) another);
  }

  private boolean equalTo(ImmutableObjectStorage another) {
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
   * Prints the immutable value {@code ObjectStorage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ObjectStorage")
        .omitNullValues()
        .add("provider", provider)
        .toString();
  }

  /**
   * Construct a modifiable JSON mapper for {@link ObjectStorage}.
   * Please, note that adapter is not intended to be used for other than Json deserialization purpose.
   */
  @Generated(from = "ObjectStorage", generator = "Immutables")
  @JsonDeserialize
  @Deprecated
  static final class JsonObjectStorage implements ObjectStorage {
    @JsonIgnore
    @Nullable Optional<ObjectStorageProvider> provider = Optional.empty();
    @JsonProperty("provider")
    public void setProvider(Optional<ObjectStorageProvider> provider) {
      this.provider = provider;
    }
    @Override
    public Optional<ObjectStorageProvider> getProvider() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type for modifiable data structures
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableObjectStorage fromJson(JsonObjectStorage json) {
    ObjectStorageBuilder builder = ImmutableObjectStorage.builder();
    if (json.provider != null) {
      builder.provider(json.provider);
    }
    return builder.build();
  }

  /**
   * Returns the default instance, which has no provider set.
   * @return A immutable instance of ObjectStorage
   */
  public static ImmutableObjectStorage of() {
    return DEFAULT_INSTANCE;
  }

  private static final ImmutableObjectStorage DEFAULT_INSTANCE =
      validate(new ImmutableObjectStorage());

  // Returns the shared default instance when the given instance equals it.
  private static ImmutableObjectStorage validate(ImmutableObjectStorage instance) {
    if (DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link ObjectStorage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ObjectStorage instance
   */
  public static ImmutableObjectStorage copyOf(ObjectStorage instance) {
    if (instance instanceof ImmutableObjectStorage) {
      return (ImmutableObjectStorage) instance;
    }
    return ImmutableObjectStorage.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableObjectStorage ImmutableObjectStorage}.
   * <pre>
   * ImmutableObjectStorage.builder()
   *    .provider(com.torronix.enterprise.config.model.model.ObjectStorageProvider) // optional {@link ObjectStorage#getProvider() provider}
   *    .build();
   * </pre>
   * @return A new ImmutableObjectStorage builder
   */
  public static ObjectStorageBuilder builder() {
    return new ObjectStorageBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableObjectStorage ImmutableObjectStorage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ObjectStorageBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ObjectStorage", generator = "Immutables")
  public static final class ObjectStorageBuilder implements ObjectStorage.Builder {
    private @Nullable ObjectStorageProvider.Builder providerBuilder;

    private ObjectStorageBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code ObjectStorage} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ObjectStorageBuilder from(ObjectStorage instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<ObjectStorageProvider> providerOptional = instance.getProvider();
      if (providerOptional.isPresent()) {
        provider(providerOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ObjectStorage#getProvider() provider} attribute.
     * @param provider The value for provider 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ObjectStorageBuilder provider(ObjectStorageProvider provider) {
      this.providerBuilder = new ObjectStorageProvider.Builder(Objects.requireNonNull(provider, "provider"));
      return this;
    }

    /**
     * Configures the {@link ObjectStorage#getProvider() provider} attribute through its builder.
     * @param providerBuilderConfigurator The configurator of the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("provider")
    public final ObjectStorageBuilder provider(Consumer<ObjectStorageProvider.Builder> providerBuilderConfigurator) {
      if (this.providerBuilder == null) {
        this.providerBuilder = new ObjectStorageProvider.Builder();
      }
      providerBuilderConfigurator.accept(providerBuilder);
      return this;
    }

    /**
     * Provides the builder for the {@link ObjectStorage#getProvider() provider} attribute, creating it if needed.
     * @return the builder of the provider attribute
     */
    @JsonProperty("provider")
    public final ObjectStorageProvider.Builder providerBuilder() {
      if (this.providerBuilder == null) {
        this.providerBuilder = new ObjectStorageProvider.Builder();
      }
      return this.providerBuilder;
    }

    /**
     * Initializes the value for the {@link ObjectStorage#getProvider() provider} attribute.
     * @param providerBuilder The builder representing value for provider 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("provider")
    @CanIgnoreReturnValue 
    public final ObjectStorageBuilder provider(ObjectStorageProvider.Builder providerBuilder) {
      this.providerBuilder = providerBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link ObjectStorage#getProvider() provider} to provider.
     * @param provider The value for provider
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("provider")
    @CanIgnoreReturnValue 
    public final ObjectStorageBuilder provider(Optional<? extends ObjectStorageProvider> provider) {
      this.providerBuilder = provider.isPresent() ? toBuilder(provider.get()) : null;
      return this;
    }

    /**
     * Clears the values of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ObjectStorageBuilder clear() {
      this.providerBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableObjectStorage ImmutableObjectStorage}.
     * @return An immutable instance of ObjectStorage
     */
    public ImmutableObjectStorage build() {
      return ImmutableObjectStorage.validate(new ImmutableObjectStorage(toData(this.providerBuilder)));
    }

    @Nullable
    private static ObjectStorageProvider toData(@Nullable ObjectStorageProvider.Builder builder) {
    return builder == null ? null : builder.build();
  }

    @Nullable
    private static ObjectStorageProvider toData(@Nullable ObjectStorageProvider value) {
    return value == null ? null : new ObjectStorageProvider.Builder(value).build();
  }

    @Nullable
    private static ObjectStorageProvider.Builder toBuilder(@Nullable ObjectStorageProvider value) {
    return value == null ? null : new ObjectStorageProvider.Builder(value);
  }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Nullable
  private static ObjectStorageProvider toData(@Nullable ObjectStorageProvider.Builder builder)
  {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ObjectStorageProvider toData(@Nullable ObjectStorageProvider value)
  {
    return value == null ? null : new ObjectStorageProvider.Builder(value).build();
  }

  @Nullable
  private static ObjectStorageProvider.Builder toBuilder(@Nullable ObjectStorageProvider value)
  {
    return value == null ? null : new ObjectStorageProvider.Builder(value);
  }
}
