package com.torronix.ratpack.apppath;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link AppPathConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAppPathConfig.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableAppPathConfig.getInstance()}.
 */
@Generated(from = "AppPathConfig", generator = "Immutables")
@SuppressWarnings({"all", "ConstantConditions", "UnstableApiUsage"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableAppPathConfig
    implements AppPathConfig {
  private final String base;

  private ImmutableAppPathConfig() {
    this.base = Objects.requireNonNull(AppPathConfig.super.getBase(), "base");
  }

  private ImmutableAppPathConfig(Builder builder) {
    this.base =
        builder.base != null
            ? builder.base
            : Objects.requireNonNull(AppPathConfig.super.getBase(), "base");
  }

  private ImmutableAppPathConfig(String base) {
    this.base = base;
  }

  /**
   * @return The value of the {@code base} attribute
   */
  @JsonProperty("base")
  @Override
  public String getBase() {
    return base;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AppPathConfig#getBase() base} attribute.
   * An equality check is performed to see if the new value is equal to the old value and no
   * instantiation is performed in that case.
   * A value equality check is used to detect noop modifications. This method
   * should not be used for value equality, use the {@link #equals(Object)} method instead.
   * There is no use-case to obtain referentially equal copies using modifying {@code with*} methods.
   * Consider using the {@link #equals(Object)} method to ensure value equality, for example:
   * <pre><code>
   *   if (!instance.equals(modifiedInstance)) {
   *     instances.put(instance, computeSomethingExpensive(modifiedInstance));
   *   }
   * </code></pre>
   * @param value A new value for base
   * @return A modified copy, or {@code this} if the value is unchanged
   */
  public final ImmutableAppPathConfig withBase(String value) {
    String newValue = Objects.requireNonNull(value, "base");
    if (this.base.equals(newValue)) return this;
    return intern(new ImmutableAppPathConfig(newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAppPathConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAppPathConfig
        && equalTo((ImmutableAppPathConfig) another);
  }

  private boolean equalTo(ImmutableAppPathConfig another) {
    return this.base.equals(another.base);
  }

  /**
   * Computes a hash code from attributes: {@code base}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + this.base.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AppPathConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AppPathConfig")
        .omitNullValues()
        .add("base", this.base)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em> binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AppPathConfig", generator = "Immutables")
  static final class JsonDelegate
      implements AppPathConfig {
    @JsonIgnore
    @Nullable String base;

    @JsonProperty("base")
    public void setBase(String base) {
      this.base = base;
    }

    @Override
    public String getBase() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em> binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAppPathConfig fromJson(JsonDelegate json) {
    Builder builder = builder();
    if (json.base != null) {
      builder.base(json.base);
    }
    return builder.build();
  }

  private static final ImmutableAppPathConfig INSTANCE =
      intern(new ImmutableAppPathConfig());

  /**
   * Returns a preshared instance with default attribute values.
   */
  public static ImmutableAppPathConfig getInstance() {
    return INSTANCE;
  }

  private static ImmutableAppPathConfig intern(ImmutableAppPathConfig instance) {
    @Nullable ImmutableAppPathConfig interned = INSTANCE;
    return interned == null || !interned.equalTo(instance) ?
        instance
        : interned;
  }

  /**
   * Creates an immutable copy of a {@link AppPathConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AppPathConfig instance
   */
  public static ImmutableAppPathConfig copyOf(AppPathConfig instance) {
    if (instance instanceof ImmutableAppPathConfig) {
      return (ImmutableAppPathConfig) instance;
    }
    return builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAppPathConfig ImmutableAppPathConfig}.
   * <pre>
   * ImmutableAppPathConfig.builder()
   *    .base(String) // optional {@link AppPathConfig#getBase() base}
   *    .build();
   * </pre>
   * @return A new ImmutableAppPathConfig builder
   */
  public static ImmutableAppPathConfig.Builder builder() {
    return new ImmutableAppPathConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAppPathConfig ImmutableAppPathConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AppPathConfig", generator = "Immutables")
  public static final class Builder
      implements AppPathConfig.Builder {
    private @Nullable String base;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.ratpack.apppath.AppPathConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder mergeFrom(AppPathConfig instance) {
      Objects.requireNonNull(instance, "instance");
      base(instance.getBase());
      return this;
    }

    /**
     * Initializes the value for the {@link AppPathConfig#getBase() base} attribute.
     * @param base The value for base 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("base")
    @CanIgnoreReturnValue 
    public final Builder base(String base) {
      this.base = Objects.requireNonNull(base, "base");
      return this;
    }

    /**
    * Clears the value for the {@link AppPathConfig#getBase() base} attribute.
    * @return {@code this} builder for use in a chained invocation
    */
    @CanIgnoreReturnValue 
    public Builder clearBase() {
      this.base = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAppPathConfig ImmutableAppPathConfig}.
     * @return An immutable instance of AppPathConfig
     */
    public ImmutableAppPathConfig build() {
      return ImmutableAppPathConfig.intern(new ImmutableAppPathConfig(this));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
