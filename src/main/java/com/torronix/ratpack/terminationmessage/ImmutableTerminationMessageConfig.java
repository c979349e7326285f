package com.torronix.ratpack.terminationmessage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.nio.file.Path;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@SuppressFBWarnings
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@Generated(from = "TerminationMessageConfig", generator = "Immutables")
public final class ImmutableTerminationMessageConfig implements TerminationMessageConfig {
  private final Path path;

  private ImmutableTerminationMessageConfig() {
    this.path = Objects.requireNonNull(TerminationMessageConfig.super.getPath(), "path");
  }

  private ImmutableTerminationMessageConfig(Builder builder) {
    this.path = builder.path != null
        ? builder.path
        : Objects.requireNonNull(TerminationMessageConfig.super.getPath(), "path");
  }

  private ImmutableTerminationMessageConfig(Path path) {
    this.path = path;
  }

  /**
   * @return The value of the {@code path} attribute
   */
  @JsonProperty("path")
  @Override
  public Path getPath() {
    return path;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TerminationMessageConfig#getPath() path} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for path
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTerminationMessageConfig withPath(Path value) {
    if (this.path == value) return this;
    Path newValue = Objects.requireNonNull(value, "path");
    return intern(new ImmutableTerminationMessageConfig(newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTerminationMessageConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTerminationMessageConfig
        && isEqualTo((ImmutableTerminationMessageConfig) another);
  }

  private boolean isEqualTo(ImmutableTerminationMessageConfig another) {
    return path.equals(another.path);
  }

  /**
   * Computes a hash code from attributes: {@code path}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + path.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TerminationMessageConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TerminationMessageConfig")
        .omitNullValues()
        .add("path", path)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "TerminationMessageConfig", generator = "Immutables")
  static final class JsonDelegate implements TerminationMessageConfig {
    @JsonIgnore @Nullable Path path;

    @JsonProperty("path")
    public void setPath(Path path) {
      this.path = path;
    }

    @Override
    public Path getPath() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTerminationMessageConfig fromJson(JsonDelegate json) {
    Builder builder = ImmutableTerminationMessageConfig.builder();
    if (json.path != null) {
      builder.setPath(json.path);
    }
    return builder.build();
  }

  private static final ImmutableTerminationMessageConfig DEFAULT_INSTANCE = ImmutableTerminationMessageConfig.intern(new ImmutableTerminationMessageConfig());

  /**
   * Returns the default instance of `ImmutableTerminationMessageConfig`.
   */
  public static ImmutableTerminationMessageConfig defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static ImmutableTerminationMessageConfig intern(ImmutableTerminationMessageConfig instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.isEqualTo(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link TerminationMessageConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TerminationMessageConfig instance
   */
  public static ImmutableTerminationMessageConfig copyOf(TerminationMessageConfig instance) {
    if (instance instanceof ImmutableTerminationMessageConfig) {
      return (ImmutableTerminationMessageConfig) instance;
    }
    return ImmutableTerminationMessageConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTerminationMessageConfig ImmutableTerminationMessageConfig}.
   * @return A new ImmutableTerminationMessageConfig builder
   */
  public static ImmutableTerminationMessageConfig.Builder builder() {
    return new ImmutableTerminationMessageConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTerminationMessageConfig ImmutableTerminationMessageConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TerminationMessageConfig", generator = "Immutables")
  public static final class Builder implements TerminationMessageConfig.Builder {
    private @Nullable Path path;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TerminationMessageConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder mergeFrom(TerminationMessageConfig instance) {
      Objects.requireNonNull(instance, "instance");
      this.setPath(instance.getPath());
      return this;
    }

    /**
     * Initializes the value for the {@link TerminationMessageConfig#getPath() path} attribute.
     * @param path The value for path
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("path")
    @CanIgnoreReturnValue
    public final Builder setPath(Path path) {
      this.path = Objects.requireNonNull(path, "path");
      return this;
    }

    /**
     * Clears the value for the {@link TerminationMessageConfig#getPath() path} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clearPath() {
      this.path = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTerminationMessageConfig ImmutableTerminationMessageConfig}.
     * @return An immutable instance of TerminationMessageConfig
     */
    public ImmutableTerminationMessageConfig build() {
      return ImmutableTerminationMessageConfig.intern(new ImmutableTerminationMessageConfig(this));
    }

    @Override
    public ImmutableValue buildValue() {
      return this.build();
    }
  }
}
