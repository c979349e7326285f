package com.torronix.ratpack.otel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link OtelTracingConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableOtelTracingConfig.builder()}.
 */
@Generated(
    from = "OtelTracingConfig",
    generator = "Immutables"
)
@SuppressWarnings({
    "all"
})
@ParametersAreNonnullByDefault
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings
@CheckReturnValue
@Immutable
public final class ImmutableOtelTracingConfig implements OtelTracingConfig {
  private final @Nullable String serviceName;
  private final double samplingRatio;

  private ImmutableOtelTracingConfig() {
    this.serviceName = null;
    this.samplingRatio = OtelTracingConfig.super.getSamplingRatio();
  }

  private ImmutableOtelTracingConfig(Builder builder) {
    this.serviceName = builder.serviceName;
    this.samplingRatio = builder.isSamplingRatioSet()
        ? builder.samplingRatio
        : OtelTracingConfig.super.getSamplingRatio();
  }

  private ImmutableOtelTracingConfig(
      @Nullable String serviceName,
      double samplingRatio) {
    this.serviceName = serviceName;
    this.samplingRatio = samplingRatio;
  }

  /**
   * @return The value of the {@code serviceName} attribute
   */
  @JsonProperty("serviceName")
  @Override
  public Optional<String> getServiceName() {
    return Optional.ofNullable(serviceName);
  }

  /**
   * @return The value of the {@code samplingRatio} attribute
   */
  @JsonProperty("samplingRatio")
  @Override
  public double getSamplingRatio() {
    return samplingRatio;
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingConfig#getServiceName() serviceName}.
   * @param value The value for serviceName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOtelTracingConfig withServiceName(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "serviceName");
    if (Objects.equals(this.serviceName, newValue)) return this;
    return intern(new ImmutableOtelTracingConfig(newValue, this.samplingRatio));
  }

  /**
   * Copy the current immutable object with an optional value for {@link OtelTracingConfig#getServiceName() serviceName}.
   * An equality check is used on the unboxed value of {@code serviceName} to prevent copying of the same value.
   * @param optional A value for serviceName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOtelTracingConfig withServiceName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.serviceName, value)) return this;
    return intern(new ImmutableOtelTracingConfig(value, this.samplingRatio));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingConfig#getSamplingRatio() samplingRatio}.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for samplingRatio
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingConfig withSamplingRatio(double value) {
    if (Double.doubleToLongBits(this.samplingRatio) == Double.doubleToLongBits(value)) return this;
    return intern(new ImmutableOtelTracingConfig(this.serviceName, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOtelTracingConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOtelTracingConfig
        && equalsConfig((ImmutableOtelTracingConfig) another);
  }

  private boolean equalsConfig(ImmutableOtelTracingConfig another) {
    return Objects.equals(serviceName, another.serviceName)
        && Double.doubleToLongBits(samplingRatio) == Double.doubleToLongBits(another.samplingRatio);
  }

  /**
   * Computes a hash code from attributes: {@code serviceName}, {@code samplingRatio}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(serviceName);
    h += (h << 5) + Doubles.hashCode(samplingRatio);
    return h;
  }

  /**
   * Prints the immutable value {@code OtelTracingConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OtelTracingConfig")
        .omitNullValues()
        .add("serviceName", serviceName)
        .add("samplingRatio", samplingRatio)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "OtelTracingConfig", generator = "Immutables")
  static final class OtelTracingConfigJson implements OtelTracingConfig {
    @JsonIgnore @Nullable Optional<String> serviceName = Optional.empty();
    @JsonIgnore double samplingRatio;
    @JsonIgnore boolean samplingRatioSet;

    @JsonProperty("serviceName")
    public void setServiceName(Optional<String> optional) {
      this.serviceName = optional;
    }

    @JsonProperty("samplingRatio")
    public void setSamplingRatio(double samplingRatio) {
      this.samplingRatio = samplingRatio;
      this.samplingRatioSet = true;
    }

    @Override
    public Optional<String> getServiceName() { throw new UnsupportedOperationException(); }

    @Override
    public double getSamplingRatio() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static ImmutableOtelTracingConfig fromJson(OtelTracingConfigJson json) {
    ImmutableOtelTracingConfig.Builder builder = ImmutableOtelTracingConfig.builder();
    if (json.serviceName != null) {
      builder.setServiceName(json.serviceName);
    }
    if (json.samplingRatioSet) {
      builder.setSamplingRatio(json.samplingRatio);
    }
    return builder.build();
  }

  private final static ImmutableOtelTracingConfig DEFAULT_INSTANCE = intern(new ImmutableOtelTracingConfig());

  /**
   * Returns a singleton instance of the default data attributes, sometimes useful for comparison.
   * A default instance is initialized with default attributes, any of which can be built on using
   * the corresponding {@code with<Name>()} methods. No lazy initialization is used which may
   * preclude initialization deadlocks when used in static initializers.
   * @return The default {@code ImmutableOtelTracingConfig} instance
   */
  public static ImmutableOtelTracingConfig getDefault() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the default instance if the given instance equals it, otherwise the given instance.
   */
  private static ImmutableOtelTracingConfig intern(ImmutableOtelTracingConfig instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalsConfig(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link OtelTracingConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OtelTracingConfig instance
   */
  public static ImmutableOtelTracingConfig copyOf(OtelTracingConfig instance) {
    if (instance instanceof ImmutableOtelTracingConfig) {
      return (ImmutableOtelTracingConfig) instance;
    }
    return ImmutableOtelTracingConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOtelTracingConfig ImmutableOtelTracingConfig}.
   * @return A new ImmutableOtelTracingConfig builder
   */
  public static ImmutableOtelTracingConfig.Builder builder() {
    return new ImmutableOtelTracingConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableOtelTracingConfig ImmutableOtelTracingConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * 
   */
  @Generated(from = "OtelTracingConfig", generator = "Immutables")
  public static final class Builder implements OtelTracingConfigBuilder {
    private static final long serialVersionUID = 1L;
    private long initBits;

    private @Nullable String serviceName;
    private double samplingRatio;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OtelTracingConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder mergeFrom(OtelTracingConfig instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> serviceNameOptional = instance.getServiceName();
      if (serviceNameOptional.isPresent()) {
        setServiceName(serviceNameOptional);
      }
      setSamplingRatio(instance.getSamplingRatio());
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingConfig#getServiceName() serviceName} attribute.
     * @param serviceName The value for serviceName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setServiceName(String serviceName) {
      this.serviceName = Objects.requireNonNull(serviceName, "serviceName");
      return this;
    }

    /**
     * Initializes the optional value {@link OtelTracingConfig#getServiceName() serviceName} to serviceName.
     * @param serviceName The value for serviceName
     * @return {@code this} builder for use in a chained invocation
     */

    @JsonProperty("serviceName")
    @CanIgnoreReturnValue 
    public final Builder setServiceName(Optional<String> serviceName) {
      this.serviceName = serviceName.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingConfig#getSamplingRatio() samplingRatio} attribute.
     * @param samplingRatio The value for samplingRatio 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("samplingRatio")
    @CanIgnoreReturnValue 
    public final Builder setSamplingRatio(double samplingRatio) {
      this.samplingRatio = samplingRatio;
      initBits |= 0x1L;
      return this;
    }

    /**
     * Clears the values of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0;
      serviceName = null;
      samplingRatio = 0;
      return this;
    }

    /**
     * Builds a new {@link ImmutableOtelTracingConfig ImmutableOtelTracingConfig}.
     * @return An immutable instance of OtelTracingConfig
     */
    public ImmutableOtelTracingConfig build() {
      return ImmutableOtelTracingConfig.intern(new ImmutableOtelTracingConfig(this));
    }

    private boolean isSamplingRatioSet() {
      return (initBits & 0x1L) != 0;
    }
  }
}
