package com.torronix.ratpack.slowdata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import com.torronix.enterprise.builder.ImmutableValue;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link SlowDataConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableSlowDataConfig.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "SlowDataConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableSlowDataConfig implements SlowDataConfig {
  private final Duration delay;

  private ImmutableSlowDataConfig() {
    this.delay = Objects.requireNonNull(SlowDataConfig.super.getDelay(), "delay");
  }

  private ImmutableSlowDataConfig(ImmutableSlowDataConfigBuilder builder) {
    this.delay = builder.delay != null
        ? builder.delay
        : Objects.requireNonNull(SlowDataConfig.super.getDelay(), "delay");
  }

  private ImmutableSlowDataConfig(Duration delay) {
    this.delay = delay;
  }

  /**
   * @return The value of the {@code delay} attribute
   */
  @JsonProperty("delay")
  @Override
  public Duration getDelay() {
    return delay;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SlowDataConfig#getDelay() delay} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for delay
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSlowDataConfig withDelay(Duration value) {
    if (this.delay == value) return this;
    Duration newValue = Objects.requireNonNull(value, "delay");
    return internInstance(new ImmutableSlowDataConfig(newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSlowDataConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSlowDataConfig
        && sameAs((ImmutableSlowDataConfig) another);
  }

  private boolean sameAs(ImmutableSlowDataConfig another) {
    return delay.equals(another.delay);
  }

  /**
   * Computes a hash code from attributes: {@code delay}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + delay.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SlowDataConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SlowDataConfig")
        .omitNullValues()
        .add("delay", delay)
        .toString();
  }

  /**
   * Creates an immutable copy of the {@link SlowDataConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SlowDataConfig instance
   */
  public static ImmutableSlowDataConfig copyOf(SlowDataConfig instance) {
    if (instance instanceof ImmutableSlowDataConfig) {
      return (ImmutableSlowDataConfig) instance;
    }
    return ImmutableSlowDataConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSlowDataConfig ImmutableSlowDataConfig}.
   * <pre>
   * ImmutableSlowDataConfig.builder()
   *    .delay(java.time.Duration) // optional {@link SlowDataConfig#getDelay() delay}
   *    .build();
   * </pre>
   * @return A new ImmutableSlowDataConfig builder
   */
  public static ImmutableSlowDataConfigBuilder builder() {
    return new ImmutableSlowDataConfigBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableSlowDataConfig ImmutableSlowDataConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableSlowDataConfigBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SlowDataConfig", generator = "Immutables")
  public static final class ImmutableSlowDataConfigBuilder implements SlowDataConfigBuilder {
    @Nullable private Duration delay;

    private ImmutableSlowDataConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.ratpack.slowdata.SlowDataConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableSlowDataConfigBuilder from(SlowDataConfig instance) {
      Objects.requireNonNull(instance, "instance");
      delay(instance.getDelay());
      return this;
    }

    /**
     * Initializes the value for the {@link SlowDataConfig#getDelay() delay} attribute.
     * @param delay The value for delay 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("delay")
    public final ImmutableSlowDataConfigBuilder delay(Duration delay) {
      this.delay = Objects.requireNonNull(delay, "delay");
      return this;
    }

    /** Resets the builder to its initial state */
    @CanIgnoreReturnValue
    public ImmutableSlowDataConfigBuilder clear() {
      delay = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSlowDataConfig ImmutableSlowDataConfig}.
     * @return An immutable instance of SlowDataConfig
     */
    public ImmutableSlowDataConfig build() {
      return ImmutableSlowDataConfig.internInstance(new ImmutableSlowDataConfig(this));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "SlowDataConfig", generator = "Immutables")
  static final class JsonSlowDataConfig implements SlowDataConfig {
    @JsonIgnore
    @Nullable
    Duration delay;

    @JsonProperty("delay")
    public void setDelay(Duration delay) {
      this.delay = delay;
    }

    @Override
    public Duration getDelay() {
      throw new UnsupportedOperationException();
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSlowDataConfig fromJson(JsonSlowDataConfig json) {
    ImmutableSlowDataConfigBuilder builder = ImmutableSlowDataConfig.builder();
    if (json.delay != null) {
      builder.delay(json.delay);
    }
    return builder.build();
  }

  private static final ImmutableSlowDataConfig DEFAULT_INSTANCE = internInstance(new ImmutableSlowDataConfig());
  
  public static ImmutableSlowDataConfig getDefault() {
    return DEFAULT_INSTANCE;
  }
  
  private static ImmutableSlowDataConfig internInstance(ImmutableSlowDataConfig instance) {
    return ImmutableSlowDataConfig.DEFAULT_INSTANCE != null && ImmutableSlowDataConfig.DEFAULT_INSTANCE.sameAs(instance) ? ImmutableSlowDataConfig.DEFAULT_INSTANCE : instance;
  }
}
