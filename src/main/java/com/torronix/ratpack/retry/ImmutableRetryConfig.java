package com.torronix.ratpack.retry;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import com.torronix.enterprise.builder.ImmutableValue;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "RetryConfig", generator = "Immutables")
@SuppressFBWarnings
@CheckReturnValue
@Immutable
public final class ImmutableRetryConfig implements RetryConfig {
  private final Duration maxDuration;
  private final Duration initialDelay;
  private final double delayFactor;
  private final Duration maxDelay;
  private final int maxRetries;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private ImmutableRetryConfig() {
    this.maxDuration = initializer.getMaxDuration();
    this.initialDelay = initializer.getInitialDelay();
    this.delayFactor = initializer.getDelayFactor();
    this.maxDelay = initializer.getMaxDelay();
    this.maxRetries = initializer.getMaxRetries();
    this.initializer = null;
  }

  private ImmutableRetryConfig(ImmutableBuilder builder) {
    if (builder.maxDuration != null) {
      initializer.setMaxDuration(builder.maxDuration);
    }
    if (builder.initialDelay != null) {
      initializer.setInitialDelay(builder.initialDelay);
    }
    if (builder.delayFactorSet()) {
      initializer.setDelayFactor(builder.delayFactor);
    }
    if (builder.maxDelay != null) {
      initializer.setMaxDelay(builder.maxDelay);
    }
    if (builder.maxRetriesSet()) {
      initializer.setMaxRetries(builder.maxRetries);
    }
    this.maxDuration = initializer.getMaxDuration();
    this.initialDelay = initializer.getInitialDelay();
    this.delayFactor = initializer.getDelayFactor();
    this.maxDelay = initializer.getMaxDelay();
    this.maxRetries = initializer.getMaxRetries();
    this.initializer = null;
  }

  private ImmutableRetryConfig(
      Duration maxDuration,
      Duration initialDelay,
      double delayFactor,
      Duration maxDelay,
      int maxRetries) {
    this.maxDuration = maxDuration;
    this.initialDelay = initialDelay;
    this.delayFactor = delayFactor;
    this.maxDelay = maxDelay;
    this.maxRetries = maxRetries;
    this.initializer = null;
  }

  @Generated(from = "RetryConfig", generator = "Immutables")
  private final class AttributeInitializer {
    private byte maxDurationState = STATE_UNINITIALIZED;
    private Duration maxDuration;
    Duration getMaxDuration() {
      if (maxDurationState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(cycleError());
      }
      if (maxDurationState == STATE_UNINITIALIZED) {
        maxDurationState = STATE_IN_PROGRESS;
        this.maxDuration = Objects.requireNonNull(ImmutableRetryConfig.this.defaultMaxDuration(), "maxDuration");
        maxDurationState = STATE_INITIALIZED;
      }
      return this.maxDuration;
    }
    void setMaxDuration(Duration maxDuration) {
      this.maxDuration = maxDuration;
      maxDurationState = STATE_INITIALIZED;
    }

    private byte initialDelayState = STATE_UNINITIALIZED;
    private Duration initialDelay;
    Duration getInitialDelay() {
      if (initialDelayState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(cycleError());
      }
      if (initialDelayState == STATE_UNINITIALIZED) {
        initialDelayState = STATE_IN_PROGRESS;
        this.initialDelay = Objects.requireNonNull(ImmutableRetryConfig.this.defaultInitialDelay(), "initialDelay");
        initialDelayState = STATE_INITIALIZED;
      }
      return this.initialDelay;
    }
    void setInitialDelay(Duration initialDelay) {
      this.initialDelay = initialDelay;
      initialDelayState = STATE_INITIALIZED;
    }

    private byte delayFactorState = STATE_UNINITIALIZED;
    private double delayFactor;
    double getDelayFactor() {
      if (delayFactorState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(cycleError());
      }
      if (delayFactorState == STATE_UNINITIALIZED) {
        delayFactorState = STATE_IN_PROGRESS;
        this.delayFactor = ImmutableRetryConfig.this.defaultDelayFactor();
        delayFactorState = STATE_INITIALIZED;
      }
      return this.delayFactor;
    }
    void setDelayFactor(double delayFactor) {
      this.delayFactor = delayFactor;
      delayFactorState = STATE_INITIALIZED;
    }

    private byte maxDelayState = STATE_UNINITIALIZED;
    private Duration maxDelay;
    Duration getMaxDelay() {
      if (maxDelayState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(cycleError());
      }
      if (maxDelayState == STATE_UNINITIALIZED) {
        maxDelayState = STATE_IN_PROGRESS;
        this.maxDelay = Objects.requireNonNull(ImmutableRetryConfig.this.defaultMaxDelay(), "maxDelay");
        maxDelayState = STATE_INITIALIZED;
      }
      return this.maxDelay;
    }
    void setMaxDelay(Duration maxDelay) {
      this.maxDelay = maxDelay;
      maxDelayState = STATE_INITIALIZED;
    }

    private byte maxRetriesState = STATE_UNINITIALIZED;
    private int maxRetries;
    int getMaxRetries() {
      if (maxRetriesState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(cycleError());
      }
      if (maxRetriesState == STATE_UNINITIALIZED) {
        maxRetriesState = STATE_IN_PROGRESS;
        this.maxRetries = ImmutableRetryConfig.this.defaultMaxRetries();
        maxRetriesState = STATE_INITIALIZED;
      }
      return this.maxRetries;
    }
    void setMaxRetries(int maxRetries) {
      this.maxRetries = maxRetries;
      maxRetriesState = STATE_INITIALIZED;
    }

    private String cycleError() {
      List<String> attributes = new ArrayList<>();
      if (maxDurationState == STATE_IN_PROGRESS) attributes.add("maxDuration");
      if (initialDelayState == STATE_IN_PROGRESS) attributes.add("initialDelay");
      if (delayFactorState == STATE_IN_PROGRESS) attributes.add("delayFactor");
      if (maxDelayState == STATE_IN_PROGRESS) attributes.add("maxDelay");
      if (maxRetriesState == STATE_IN_PROGRESS) attributes.add("maxRetries");
      return "Cannot build RetryConfig, attribute initializers form cycle " + attributes;
    }
  }

  private transient volatile AttributeInitializer initializer = new AttributeInitializer();

  private Duration defaultMaxDuration() {
    return RetryConfig.super.getMaxDuration();
  }

  private Duration defaultInitialDelay() {
    return RetryConfig.super.getInitialDelay();
  }

  private double defaultDelayFactor() {
    return RetryConfig.super.getDelayFactor();
  }

  private Duration defaultMaxDelay() {
    return RetryConfig.super.getMaxDelay();
  }

  private int defaultMaxRetries() {
    return RetryConfig.super.getMaxRetries();
  }

  @JsonProperty("maxDuration")
  @Override
  public Duration getMaxDuration() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getMaxDuration()
        : this.maxDuration;
  }

  @JsonProperty("initialDelay")
  @Override
  public Duration getInitialDelay() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getInitialDelay()
        : this.initialDelay;
  }

  @JsonProperty("delayFactor")
  @Override
  public double getDelayFactor() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getDelayFactor()
        : this.delayFactor;
  }

  @JsonProperty("maxDelay")
  @Override
  public Duration getMaxDelay() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getMaxDelay()
        : this.maxDelay;
  }

  @JsonProperty("maxRetries")
  @Override
  public int getMaxRetries() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getMaxRetries()
        : this.maxRetries;
  }

  public final ImmutableRetryConfig withMaxDuration(Duration value) {
    if (this.maxDuration == value) return this;
    Duration newValue = Objects.requireNonNull(value, "maxDuration");
    return intern(new ImmutableRetryConfig(newValue, this.initialDelay, this.delayFactor, this.maxDelay, this.maxRetries));
  }

  public final ImmutableRetryConfig withInitialDelay(Duration value) {
    if (this.initialDelay == value) return this;
    Duration newValue = Objects.requireNonNull(value, "initialDelay");
    return intern(new ImmutableRetryConfig(this.maxDuration, newValue, this.delayFactor, this.maxDelay, this.maxRetries));
  }

  public final ImmutableRetryConfig withDelayFactor(double value) {
    if (Double.doubleToLongBits(this.delayFactor) == Double.doubleToLongBits(value)) return this;
    return intern(new ImmutableRetryConfig(this.maxDuration, this.initialDelay, value, this.maxDelay, this.maxRetries));
  }

  public final ImmutableRetryConfig withMaxDelay(Duration value) {
    if (this.maxDelay == value) return this;
    Duration newValue = Objects.requireNonNull(value, "maxDelay");
    return intern(new ImmutableRetryConfig(this.maxDuration, this.initialDelay, this.delayFactor, newValue, this.maxRetries));
  }

  public final ImmutableRetryConfig withMaxRetries(int value) {
    if (this.maxRetries == value) return this;
    return intern(new ImmutableRetryConfig(this.maxDuration, this.initialDelay, this.delayFactor, this.maxDelay, value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRetryConfig
        && equalTo((ImmutableRetryConfig) another);
  }

  private boolean equalTo(ImmutableRetryConfig another) {
    return maxDuration.equals(another.maxDuration)
        && initialDelay.equals(another.initialDelay)
        && Double.doubleToLongBits(delayFactor) == Double.doubleToLongBits(another.delayFactor)
        && maxDelay.equals(another.maxDelay)
        && maxRetries == another.maxRetries;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + maxDuration.hashCode();
    h += (h << 5) + initialDelay.hashCode();
    h += (h << 5) + Doubles.hashCode(delayFactor);
    h += (h << 5) + maxDelay.hashCode();
    h += (h << 5) + maxRetries;
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RetryConfig")
        .omitNullValues()
        .add("maxDuration", maxDuration)
        .add("initialDelay", initialDelay)
        .add("delayFactor", delayFactor)
        .add("maxDelay", maxDelay)
        .add("maxRetries", maxRetries)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "RetryConfig", generator = "Immutables")
  static final class RetryConfigJson implements RetryConfig {
    @JsonIgnore @Nullable Duration maxDuration;
    @JsonIgnore @Nullable Duration initialDelay;
    @JsonIgnore double delayFactor;
    @JsonIgnore boolean delayFactorSet;
    @JsonIgnore @Nullable Duration maxDelay;
    @JsonIgnore int maxRetries;
    @JsonIgnore boolean maxRetriesSet;

    @JsonProperty("maxDuration")
    public void setMaxDuration(Duration maxDuration) {
      this.maxDuration = maxDuration;
    }

    @JsonProperty("initialDelay")
    public void setInitialDelay(Duration initialDelay) {
      this.initialDelay = initialDelay;
    }

    @JsonProperty("delayFactor")
    public void setDelayFactor(double delayFactor) {
      this.delayFactor = delayFactor;
      this.delayFactorSet = true;
    }

    @JsonProperty("maxDelay")
    public void setMaxDelay(Duration maxDelay) {
      this.maxDelay = maxDelay;
    }

    @JsonProperty("maxRetries")
    public void setMaxRetries(int maxRetries) {
      this.maxRetries = maxRetries;
      this.maxRetriesSet = true;
    }

    @Override
    public Duration getMaxDuration() { throw new UnsupportedOperationException(); }
    @Override
    public Duration getInitialDelay() { throw new UnsupportedOperationException(); }
    @Override
    public double getDelayFactor() { throw new UnsupportedOperationException(); }
    @Override
    public Duration getMaxDelay() { throw new UnsupportedOperationException(); }
    @Override
    public int getMaxRetries() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRetryConfig fromJson(RetryConfigJson json) {
    ImmutableRetryConfig.ImmutableBuilder builder = ImmutableRetryConfig.builder();
    if (json.maxDuration != null) {
      builder.setMaxDuration(json.maxDuration);
    }
    if (json.initialDelay != null) {
      builder.setInitialDelay(json.initialDelay);
    }
    if (json.delayFactorSet) {
      builder.setDelayFactor(json.delayFactor);
    }
    if (json.maxDelay != null) {
      builder.setMaxDelay(json.maxDelay);
    }
    if (json.maxRetriesSet) {
      builder.setMaxRetries(json.maxRetries);
    }
    return builder.build();
  }

  private static final ImmutableRetryConfig INSTANCE;
  static {
    INSTANCE = intern(new ImmutableRetryConfig());
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRetryConfig} that are built out of default attribute values.
   * @return An immutable instance of RetryConfig
   */
  public static ImmutableRetryConfig fromBuilder() {
    return INSTANCE;
  }

  private static ImmutableRetryConfig intern(ImmutableRetryConfig instance) {
    return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link RetryConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RetryConfig instance
   */
  public static ImmutableRetryConfig copyOf(RetryConfig instance) {
    if (instance instanceof ImmutableRetryConfig) {
      return (ImmutableRetryConfig) instance;
    }
    return ImmutableRetryConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRetryConfig ImmutableRetryConfig}.
   * @return A new ImmutableRetryConfig builder
   */
  public static ImmutableRetryConfig.ImmutableBuilder builder() {
    return new ImmutableRetryConfig.ImmutableBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableRetryConfig ImmutableRetryConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RetryConfig", generator = "Immutables")
  public static final class ImmutableBuilder implements RetryConfig.ConfigBuilder2 {
    private static final long INIT_BIT_DELAY_FACTOR = 0x1L;
    private static final long INIT_BIT_MAX_RETRIES = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Duration maxDuration;
    private @Nullable Duration initialDelay;
    private double delayFactor;
    private @Nullable Duration maxDelay;
    private int maxRetries;

    private ImmutableBuilder() {
    }

    /**
     * Copy abstract value type attributes from instance
     */
    @CanIgnoreReturnValue 
    public final ImmutableRetryConfig.ImmutableBuilder mergeFromTiming(RetryTiming instance) {
      Objects.requireNonNull(instance, "instance");
      mergeFromObject(instance);
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    /**
     * Copy RetryConfig type attributes from instance
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableRetryConfig.ImmutableBuilder mergeFrom(RetryConfig instance) {
      Objects.requireNonNull(instance, "instance");
      mergeFromObject(instance);
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    private void mergeFromObject(Object object) {
      long bits = 0;
      if (object instanceof RetryTiming) {
        RetryTiming instance = (RetryTiming) object;
        if ((bits & 0x2L) == 0) {
          setMaxDelay(instance.getMaxDelay());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          setDelayFactor(instance.getDelayFactor());
          bits |= 0x8L;
        }
        if ((bits & 0x4L) == 0) {
          setMaxRetries(instance.getMaxRetries());
          bits |= 0x4L;
        }
        if ((bits & 0x1L) == 0) {
          setInitialDelay(instance.getInitialDelay());
          bits |= 0x1L;
        }
        if ((bits & 0x10L) == 0) {
          setMaxDuration(instance.getMaxDuration());
          bits |= 0x10L;
        }
      }
      if (object instanceof RetryConfig) {
        RetryConfig instance = (RetryConfig) object;
        if ((bits & 0x2L) == 0) {
          setMaxDelay(instance.getMaxDelay());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          setDelayFactor(instance.getDelayFactor());
          bits |= 0x8L;
        }
        if ((bits & 0x4L) == 0) {
          setMaxRetries(instance.getMaxRetries());
          bits |= 0x4L;
        }
        if ((bits & 0x1L) == 0) {
          setInitialDelay(instance.getInitialDelay());
          bits |= 0x1L;
        }
        if ((bits & 0x10L) == 0) {
          setMaxDuration(instance.getMaxDuration());
          bits |= 0x10L;
        }
      }
    }

    /**
     * Initializes the value for the {@link RetryConfig#getMaxDuration() maxDuration} attribute.
     * @param maxDuration The value for maxDuration
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxDuration")
    @CanIgnoreReturnValue 
    public final ImmutableRetryConfig.ImmutableBuilder setMaxDuration(Duration maxDuration) {
      this.maxDuration = Objects.requireNonNull(maxDuration, "maxDuration");
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    /**
     * Initializes the value for the {@link RetryConfig#getInitialDelay() initialDelay} attribute.
     * @param initialDelay The value for initialDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("initialDelay")
    @CanIgnoreReturnValue 
    public final ImmutableRetryConfig.ImmutableBuilder setInitialDelay(Duration initialDelay) {
      this.initialDelay = Objects.requireNonNull(initialDelay, "initialDelay");
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    /**
     * Initializes the value for the {@link RetryConfig#getDelayFactor() delayFactor} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link RetryConfig#getDelayFactor() delayFactor}.</em>
     * @param delayFactor The value for delayFactor 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("delayFactor")
    @CanIgnoreReturnValue 
    public final ImmutableRetryConfig.ImmutableBuilder setDelayFactor(double delayFactor) {
      this.delayFactor = delayFactor;
      initBits &= ~INIT_BIT_DELAY_FACTOR;
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    /**
     * Initializes the value for the {@link RetryConfig#getMaxDelay() maxDelay} attribute.
     * @param maxDelay The value for maxDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxDelay")
    @CanIgnoreReturnValue 
    public final ImmutableRetryConfig.ImmutableBuilder setMaxDelay(Duration maxDelay) {
      this.maxDelay = Objects.requireNonNull(maxDelay, "maxDelay");
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    /**
     * Initializes the value for the {@link RetryConfig#getMaxRetries() maxRetries} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link RetryConfig#getMaxRetries() maxRetries}.</em>
     * @param maxRetries The value for maxRetries 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxRetries")
    @CanIgnoreReturnValue 
    public final ImmutableRetryConfig.ImmutableBuilder setMaxRetries(int maxRetries) {
      this.maxRetries = maxRetries;
      initBits &= ~INIT_BIT_MAX_RETRIES;
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    /**
     * Clears the builder and resets all of its state to how a freshly created builder
     * would appear.
     * @return this builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableRetryConfig.ImmutableBuilder clear() {
      initBits = 0x3L;
      maxDuration = null;
      initialDelay = null;
      delayFactor = 0.0;
      maxDelay = null;
      maxRetries = 0;
      return (ImmutableRetryConfig.ImmutableBuilder) this;
    }

    /**
     * Builds a new {@link ImmutableRetryConfig ImmutableRetryConfig}.
     * @return An immutable instance of RetryConfig
     */
    public ImmutableRetryConfig build() {
      return ImmutableRetryConfig.intern(new ImmutableRetryConfig(ImmutableRetryConfig.ImmutableBuilder.this));
    }

    private boolean delayFactorSet() {
      return (initBits & INIT_BIT_DELAY_FACTOR) == 0;
    }

    private boolean maxRetriesSet() {
      return (initBits & INIT_BIT_MAX_RETRIES) == 0;
    }

    @Override
    @CanIgnoreReturnValue
    public ConfigBuilder2 reset() {
      return clear();
    }

    /**
     * Initializes the value for the {@link RetryConfig#getMaxRetries() maxRetries} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link RetryConfig#getMaxRetries() maxRetries}.</em>
     * @param maxRetries The value for maxRetries 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxRetries")
    @CanIgnoreReturnValue
    @Override
    public ConfigBuilder2 maxRetries(int maxRetries) {
      return setMaxRetries(maxRetries);
    }

    /**
     * Initializes the value for the {@link RetryConfig#getMaxDelay() maxDelay} attribute.
     * @param maxDelay The value for maxDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxDelay")
    @CanIgnoreReturnValue
    @Override
    public ConfigBuilder2 maxDelay(java.time.Duration maxDelay) {
      return setMaxDelay(maxDelay);
    }

    /**
     * Initializes the value for the {@link RetryConfig#getDelayFactor() delayFactor} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link RetryConfig#getDelayFactor() delayFactor}.</em>
     * @param delayFactor The value for delayFactor 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("delayFactor")
    @CanIgnoreReturnValue
    @Override
    public ConfigBuilder2 delayFactor(double delayFactor) {
      return setDelayFactor(delayFactor);
    }

    /**
     * Initializes the value for the {@link RetryConfig#getInitialDelay() initialDelay} attribute.
     * @param initialDelay The value for initialDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("initialDelay")
    @CanIgnoreReturnValue
    @Override
    public ConfigBuilder2 initialDelay(java.time.Duration initialDelay) {
      return setInitialDelay(initialDelay);
    }

    /**
     * Initializes the value for the {@link RetryConfig#getMaxDuration() maxDuration} attribute.
     * @param maxDuration The value for maxDuration
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxDuration")
    @CanIgnoreReturnValue
    @Override
    public ConfigBuilder2 maxDuration(java.time.Duration maxDuration) {
      return setMaxDuration(maxDuration);
    }

    @CanIgnoreReturnValue
    @Override
    public ConfigBuilder2 fromTiming(RetryTiming instance) {
      return mergeFromTiming(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
