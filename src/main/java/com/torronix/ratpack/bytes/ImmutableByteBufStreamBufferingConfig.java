package com.torronix.ratpack.bytes;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.java.storage.StorageSize;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ByteBufStreamBufferingConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableByteBufStreamBufferingConfig.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ByteBufStreamBufferingConfig", generator = "Immutables")
@Immutable
public final class ImmutableByteBufStreamBufferingConfig
    implements ByteBufStreamBufferingConfig {
  private final StorageSize size;
  private final int components;

  private ImmutableByteBufStreamBufferingConfig(StorageSize size, int components) {
    this.size = size;
    this.components = components;
  }

  @JsonProperty("size")
  @Override
  public StorageSize size() {
    return size;
  }

  @JsonProperty("components")
  @Override
  public int components() {
    return components;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableByteBufStreamBufferingConfig
        && size.equals(((ImmutableByteBufStreamBufferingConfig) another).size)
        && components == ((ImmutableByteBufStreamBufferingConfig) another).components;
  }

  @Override
  public int hashCode() {
    return Objects.hash(size, components);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ByteBufStreamBufferingConfig")
        .omitNullValues()
        .add("size", size)
        .add("components", components)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "ByteBufStreamBufferingConfig", generator = "Immutables")
  static final class Json implements ByteBufStreamBufferingConfig {
    @JsonIgnore @Nullable StorageSize size;
    @JsonIgnore @Nullable Integer components;

    @JsonProperty("size")
    public void setSize(StorageSize size) {
      this.size = size;
    }

    @JsonProperty("components")
    public void setComponents(int components) {
      this.components = components;
    }

    @Override
    public StorageSize size() { throw new UnsupportedOperationException(); }

    @Override
    public int components() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableByteBufStreamBufferingConfig fromJson(Json json) {
    ImmutableByteBufStreamBufferingConfig.Builder builder = ImmutableByteBufStreamBufferingConfig.builder();
    if (json.size != null) {
      builder.setSize(json.size);
    }
    if (json.components != null) {
      builder.setComponents(json.components);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link ImmutableByteBufStreamBufferingConfig ImmutableByteBufStreamBufferingConfig}.
   * @return A new ImmutableByteBufStreamBufferingConfig builder
   */
  public static ImmutableByteBufStreamBufferingConfig.Builder builder() {
    return new ImmutableByteBufStreamBufferingConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableByteBufStreamBufferingConfig ImmutableByteBufStreamBufferingConfig}.
   * Attributes not set take the defaults of {@link ByteBufStreamBufferingConfig}.
   */
  @Generated(from = "ByteBufStreamBufferingConfig", generator = "Immutables")
  public static final class Builder implements ByteBufStreamBufferingConfig.Builder {
    private @Nullable StorageSize size;
    private @Nullable Integer components;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ByteBufStreamBufferingConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final ImmutableByteBufStreamBufferingConfig.Builder from(ByteBufStreamBufferingConfig instance) {
      Objects.requireNonNull(instance, "instance");
      setSize(instance.size());
      setComponents(instance.components());
      return this;
    }

    @CanIgnoreReturnValue
    public final ImmutableByteBufStreamBufferingConfig.Builder setSize(StorageSize size) {
      this.size = Objects.requireNonNull(size, "size");
      return this;
    }

    @CanIgnoreReturnValue
    public final ImmutableByteBufStreamBufferingConfig.Builder setComponents(int components) {
      this.components = components;
      return this;
    }

    /**
     * Builds a new {@link ImmutableByteBufStreamBufferingConfig ImmutableByteBufStreamBufferingConfig}.
     * @return An immutable instance of ByteBufStreamBufferingConfig
     */
    @Override
    public ImmutableByteBufStreamBufferingConfig build() {
      ByteBufStreamBufferingConfig defaults = new ByteBufStreamBufferingConfig() {
      };
      return new ImmutableByteBufStreamBufferingConfig(
          size != null ? size : defaults.size(),
          components != null ? components : defaults.components());
    }
  }
}
