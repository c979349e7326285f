package com.torronix.ratpack.exec.computing;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.ratpack.workercount.max.MaxWorkerCountConfiguration;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LongComputingConfiguration", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableLongComputingConfiguration implements LongComputingConfiguration {
  private final @Nullable Integer maxWorkers;
  private final @Nullable Double maxWorkersFactor;
  private final @Nullable Integer maxWorkersLowerBound;
  private final @Nullable Integer maxWorkersUpperBound;
  private final Duration computeNotifyThreshold;
  private final Duration computeWarnThreshold;
  private final Duration computeErrorThreshold;
  private static final byte CYCLE_STATE = -1;
  private static final byte UNINITIALIZED_STATE = 0;
  private static final byte INITIALIZED_STATE = 1;

  private ImmutableLongComputingConfiguration() {
    this.maxWorkers = null;
    this.maxWorkersFactor = null;
    this.maxWorkersLowerBound = null;
    this.maxWorkersUpperBound = null;
    this.computeNotifyThreshold = lazyInitializer.initComputeNotifyThreshold();
    this.computeWarnThreshold = lazyInitializer.initComputeWarnThreshold();
    this.computeErrorThreshold = lazyInitializer.initComputeErrorThreshold();
    this.lazyInitializer = null;
  }

  private ImmutableLongComputingConfiguration(ImmutableLongComputingConfigurationBuilder builder) {
    this.maxWorkers = builder.maxWorkers;
    this.maxWorkersFactor = builder.maxWorkersFactor;
    this.maxWorkersLowerBound = builder.maxWorkersLowerBound;
    this.maxWorkersUpperBound = builder.maxWorkersUpperBound;
    if (builder.computeNotifyThreshold != null) {
      lazyInitializer.setComputeNotifyThreshold(builder.computeNotifyThreshold);
    }
    if (builder.computeWarnThreshold != null) {
      lazyInitializer.setComputeWarnThreshold(builder.computeWarnThreshold);
    }
    if (builder.computeErrorThreshold != null) {
      lazyInitializer.setComputeErrorThreshold(builder.computeErrorThreshold);
    }
    this.computeNotifyThreshold = lazyInitializer.initComputeNotifyThreshold();
    this.computeWarnThreshold = lazyInitializer.initComputeWarnThreshold();
    this.computeErrorThreshold = lazyInitializer.initComputeErrorThreshold();
    this.lazyInitializer = null;
  }

  private ImmutableLongComputingConfiguration(
      @Nullable Integer maxWorkers,
      @Nullable Double maxWorkersFactor,
      @Nullable Integer maxWorkersLowerBound,
      @Nullable Integer maxWorkersUpperBound,
      Duration computeNotifyThreshold,
      Duration computeWarnThreshold,
      Duration computeErrorThreshold) {
    this.maxWorkers = maxWorkers;
    this.maxWorkersFactor = maxWorkersFactor;
    this.maxWorkersLowerBound = maxWorkersLowerBound;
    this.maxWorkersUpperBound = maxWorkersUpperBound;
    this.computeNotifyThreshold = computeNotifyThreshold;
    this.computeWarnThreshold = computeWarnThreshold;
    this.computeErrorThreshold = computeErrorThreshold;
    this.lazyInitializer = null;
  }

  private transient volatile LazyThresholdInitializer lazyInitializer = new LazyThresholdInitializer();

  @Generated(from = "LongComputingConfiguration", generator = "Immutables")
  private final class LazyThresholdInitializer {
    private byte notifyState;
    private java.time.Duration notifyThreshold;

    java.time.Duration initComputeNotifyThreshold() {
      if (notifyState == CYCLE_STATE) {
        throw new IllegalStateException(cycleMessage());
      }
      if (notifyState == UNINITIALIZED_STATE) {
        notifyState = CYCLE_STATE;
        this.notifyThreshold =
            Objects.requireNonNull(
                ImmutableLongComputingConfiguration.this.computeNotifyThresholdDefault(),
                "computeNotifyThreshold");
        notifyState = INITIALIZED_STATE;
      }
      return this.notifyThreshold;
    }

    void setComputeNotifyThreshold(java.time.Duration notifyThreshold) {
      this.notifyThreshold = notifyThreshold;
      notifyState = INITIALIZED_STATE;
    }

    private byte warnState;
    private java.time.Duration warnThreshold;

    java.time.Duration initComputeWarnThreshold() {
      if (warnState == CYCLE_STATE) {
        throw new IllegalStateException(cycleMessage());
      }
      if (warnState == UNINITIALIZED_STATE) {
        warnState = CYCLE_STATE;
        this.warnThreshold =
            Objects.requireNonNull(
                ImmutableLongComputingConfiguration.this.computeWarnThresholdDefault(),
                "computeWarnThreshold");
        warnState = INITIALIZED_STATE;
      }
      return this.warnThreshold;
    }

    void setComputeWarnThreshold(java.time.Duration warnThreshold) {
      this.warnThreshold = warnThreshold;
      warnState = INITIALIZED_STATE;
    }

    private byte errorState;
    private java.time.Duration errorThreshold;

    java.time.Duration initComputeErrorThreshold() {
      if (errorState == CYCLE_STATE) {
        throw new IllegalStateException(cycleMessage());
      }
      if (errorState == UNINITIALIZED_STATE) {
        errorState = CYCLE_STATE;
        this.errorThreshold =
            Objects.requireNonNull(
                ImmutableLongComputingConfiguration.this.computeErrorThresholdDefault(),
                "computeErrorThreshold");
        errorState = INITIALIZED_STATE;
      }
      return this.errorThreshold;
    }

    void setComputeErrorThreshold(java.time.Duration errorThreshold) {
      this.errorThreshold = errorThreshold;
      errorState = INITIALIZED_STATE;
    }

    private String cycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (notifyState == CYCLE_STATE) {
        attributes.add("computeNotifyThreshold");
      }
      if (warnState == CYCLE_STATE) {
        attributes.add("computeWarnThreshold");
      }
      if (errorState == CYCLE_STATE) {
        attributes.add("computeErrorThreshold");
      }
      return "Cannot build LongComputingConfiguration, attribute initializers form cycle "
              + attributes;
    }
  }

  private Duration computeNotifyThresholdDefault() {
    return LongComputingConfiguration.super.getComputeNotifyThreshold();
  }

  private Duration computeWarnThresholdDefault() {
    return LongComputingConfiguration.super.getComputeWarnThreshold();
  }

  private Duration computeErrorThresholdDefault() {
    return LongComputingConfiguration.super.getComputeErrorThreshold();
  }

  @com.fasterxml.jackson.annotation.JsonProperty("maxWorkers")
  @Override
  public Optional<Integer> getMaxWorkers() {
    return Optional.ofNullable(maxWorkers);
  }

  @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersFactor")
  @Override
  public Optional<Double> getMaxWorkersFactor() {
    return Optional.ofNullable(maxWorkersFactor);
  }

  @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersLowerBound")
  @Override
  public Optional<Integer> getMaxWorkersLowerBound() {
    return Optional.ofNullable(maxWorkersLowerBound);
  }

  @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersUpperBound")
  @Override
  public Optional<Integer> getMaxWorkersUpperBound() {
    return Optional.ofNullable(maxWorkersUpperBound);
  }

  @com.fasterxml.jackson.annotation.JsonProperty("computeNotifyThreshold")
  @Override
  public Duration getComputeNotifyThreshold() {
    LazyThresholdInitializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.initComputeNotifyThreshold()
        : this.computeNotifyThreshold;
  }

  @com.fasterxml.jackson.annotation.JsonProperty("computeWarnThreshold")
  @Override
  public Duration getComputeWarnThreshold() {
    LazyThresholdInitializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.initComputeWarnThreshold()
        : this.computeWarnThreshold;
  }

  @com.fasterxml.jackson.annotation.JsonProperty("computeErrorThreshold")
  @Override
  public Duration getComputeErrorThreshold() {
    LazyThresholdInitializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.initComputeErrorThreshold()
        : this.computeErrorThreshold;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LongComputingConfiguration#getMaxWorkers() maxWorkers} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for maxWorkers
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkers(int value) {
    @Nullable Integer newValue = Integer.valueOf(value);
    if (Objects.equals(this.maxWorkers, newValue)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        newValue,
        this.maxWorkersFactor,
        this.maxWorkersLowerBound,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LongComputingConfiguration#getMaxWorkers() maxWorkers} attribute.
   * An equality check is used on attribute value.
   * @param optional A value for maxWorkers
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkers(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.maxWorkers, value)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        value,
        this.maxWorkersFactor,
        this.maxWorkersLowerBound,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LongComputingConfiguration#getMaxWorkersFactor() maxWorkersFactor} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for maxWorkersFactor
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkersFactor(double value) {
    @Nullable Double newValue = Double.valueOf(value);
    if (Objects.equals(this.maxWorkersFactor, newValue)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        newValue,
        this.maxWorkersLowerBound,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LongComputingConfiguration#getMaxWorkersFactor() maxWorkersFactor} attribute.
   * An equality check is used on attribute value.
   * @param optional A value for maxWorkersFactor
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkersFactor(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.maxWorkersFactor, value)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        value,
        this.maxWorkersLowerBound,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LongComputingConfiguration#getMaxWorkersLowerBound() maxWorkersLowerBound} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for maxWorkersLowerBound
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkersLowerBound(int value) {
    @Nullable Integer newValue = Integer.valueOf(value);
    if (Objects.equals(this.maxWorkersLowerBound, newValue)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        this.maxWorkersFactor,
        newValue,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LongComputingConfiguration#getMaxWorkersLowerBound() maxWorkersLowerBound} attribute.
   * An equality check is used on attribute value.
   * @param optional A value for maxWorkersLowerBound
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkersLowerBound(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.maxWorkersLowerBound, value)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        this.maxWorkersFactor,
        value,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LongComputingConfiguration#getMaxWorkersUpperBound() maxWorkersUpperBound} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for maxWorkersUpperBound
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkersUpperBound(int value) {
    @Nullable Integer newValue = Integer.valueOf(value);
    if (Objects.equals(this.maxWorkersUpperBound, newValue)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        this.maxWorkersFactor,
        this.maxWorkersLowerBound,
        newValue,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LongComputingConfiguration#getMaxWorkersUpperBound() maxWorkersUpperBound} attribute.
   * An equality check is used on attribute value.
   * @param optional A value for maxWorkersUpperBound
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLongComputingConfiguration withMaxWorkersUpperBound(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.maxWorkersUpperBound, value)) return this;
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        this.maxWorkersFactor,
        this.maxWorkersLowerBound,
        value,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LongComputingConfiguration#getComputeNotifyThreshold() computeNotifyThreshold} attribute.
   * A reference equality check is used on attribute value.
   * @param value A new value for computeNotifyThreshold
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLongComputingConfiguration withComputeNotifyThreshold(Duration value) {
    if (this.computeNotifyThreshold == value) return this;
    Duration newValue = Objects.requireNonNull(value, "computeNotifyThreshold");
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        this.maxWorkersFactor,
        this.maxWorkersLowerBound,
        this.maxWorkersUpperBound,
        newValue,
        this.computeWarnThreshold,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LongComputingConfiguration#getComputeWarnThreshold() computeWarnThreshold} attribute.
   * A reference equality check is used on attribute value.
   * @param value A new value for computeWarnThreshold
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLongComputingConfiguration withComputeWarnThreshold(Duration value) {
    if (this.computeWarnThreshold == value) return this;
    Duration newValue = Objects.requireNonNull(value, "computeWarnThreshold");
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        this.maxWorkersFactor,
        this.maxWorkersLowerBound,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        newValue,
        this.computeErrorThreshold));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LongComputingConfiguration#getComputeErrorThreshold() computeErrorThreshold} attribute.
   * A reference equality check is used on attribute value.
   * @param value A new value for computeErrorThreshold
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLongComputingConfiguration withComputeErrorThreshold(Duration value) {
    if (this.computeErrorThreshold == value) return this;
    Duration newValue = Objects.requireNonNull(value, "computeErrorThreshold");
    return intern(new ImmutableLongComputingConfiguration(
        this.maxWorkers,
        this.maxWorkersFactor,
        this.maxWorkersLowerBound,
        this.maxWorkersUpperBound,
        this.computeNotifyThreshold,
        this.computeWarnThreshold,
        newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLongComputingConfiguration} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLongComputingConfiguration
        && equalsConfiguration((ImmutableLongComputingConfiguration) another);
  }

  private boolean equalsConfiguration(ImmutableLongComputingConfiguration another) {
    return Objects.equals(maxWorkers, another.maxWorkers)
        && Objects.equals(maxWorkersFactor, another.maxWorkersFactor)
        && Objects.equals(maxWorkersLowerBound, another.maxWorkersLowerBound)
        && Objects.equals(maxWorkersUpperBound, another.maxWorkersUpperBound)
        && computeNotifyThreshold.equals(another.computeNotifyThreshold)
        && computeWarnThreshold.equals(another.computeWarnThreshold)
        && computeErrorThreshold.equals(another.computeErrorThreshold);
  }

  /**
   * Computes a hash code from attributes: {@code maxWorkers}, {@code maxWorkersFactor}, {@code maxWorkersLowerBound}, {@code maxWorkersUpperBound}, {@code computeNotifyThreshold}, {@code computeWarnThreshold}, {@code computeErrorThreshold}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(maxWorkers);
    h += (h << 5) + Objects.hashCode(maxWorkersFactor);
    h += (h << 5) + Objects.hashCode(maxWorkersLowerBound);
    h += (h << 5) + Objects.hashCode(maxWorkersUpperBound);
    h += (h << 5) + computeNotifyThreshold.hashCode();
    h += (h << 5) + computeWarnThreshold.hashCode();
    h += (h << 5) + computeErrorThreshold.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LongComputingConfiguration} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LongComputingConfiguration")
        .omitNullValues()
        .add("maxWorkers", maxWorkers)
        .add("maxWorkersFactor", maxWorkersFactor)
        .add("maxWorkersLowerBound", maxWorkersLowerBound)
        .add("maxWorkersUpperBound", maxWorkersUpperBound)
        .add("computeNotifyThreshold", computeNotifyThreshold)
        .add("computeWarnThreshold", computeWarnThreshold)
        .add("computeErrorThreshold", computeErrorThreshold)
        .toString();
  }

  /**
   * Mutable holder that Jackson binds JSON into before an immutable instance is built.
  * @deprecated Do not use this type directly, it exists only for Jackson
   */
  @Deprecated
  @com.fasterxml.jackson.databind.annotation.JsonDeserialize
  @Generated(from = "LongComputingConfiguration", generator = "Immutables")
  static final class JsonLongComputingConfiguration implements LongComputingConfiguration {
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Nullable Optional<Integer> maxWorkers = Optional.empty();
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Nullable Optional<Double> maxWorkersFactor = Optional.empty();
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Nullable Optional<Integer> maxWorkersLowerBound = Optional.empty();
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Nullable Optional<Integer> maxWorkersUpperBound = Optional.empty();
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Nullable Duration computeNotifyThreshold;
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Nullable Duration computeWarnThreshold;
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Nullable Duration computeErrorThreshold;

    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkers")
    public void setMaxWorkers(Optional<Integer> maxWorkers) {
      this.maxWorkers = maxWorkers;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersFactor")
    public void setMaxWorkersFactor(Optional<Double> maxWorkersFactor) {
      this.maxWorkersFactor = maxWorkersFactor;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersLowerBound")
    public void setMaxWorkersLowerBound(Optional<Integer> maxWorkersLowerBound) {
      this.maxWorkersLowerBound = maxWorkersLowerBound;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersUpperBound")
    public void setMaxWorkersUpperBound(Optional<Integer> maxWorkersUpperBound) {
      this.maxWorkersUpperBound = maxWorkersUpperBound;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("computeNotifyThreshold")
    public void setComputeNotifyThreshold(Duration computeNotifyThreshold) {
      this.computeNotifyThreshold = computeNotifyThreshold;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("computeWarnThreshold")
    public void setComputeWarnThreshold(Duration computeWarnThreshold) {
      this.computeWarnThreshold = computeWarnThreshold;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("computeErrorThreshold")
    public void setComputeErrorThreshold(Duration computeErrorThreshold) {
      this.computeErrorThreshold = computeErrorThreshold;
    }

    @Override
    public Optional<Integer> getMaxWorkers() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Double> getMaxWorkersFactor() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> getMaxWorkersLowerBound() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> getMaxWorkersUpperBound() { throw new UnsupportedOperationException(); }
    @Override
    public Duration getComputeNotifyThreshold() { throw new UnsupportedOperationException(); }
    @Override
    public Duration getComputeWarnThreshold() { throw new UnsupportedOperationException(); }
    @Override
    public Duration getComputeErrorThreshold() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bind instance.
   * @return A new immutable instance
   */
  @Deprecated
  @com.fasterxml.jackson.annotation.JsonCreator(mode = com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING)
  static ImmutableLongComputingConfiguration fromJson(JsonLongComputingConfiguration json) {
    ImmutableLongComputingConfigurationBuilder builder = builder();
    if (json.maxWorkers != null) {
      builder.setMaxWorkers(json.maxWorkers);
    }
    if (json.maxWorkersFactor != null) {
      builder.setMaxWorkersFactor(json.maxWorkersFactor);
    }
    if (json.maxWorkersLowerBound != null) {
      builder.setMaxWorkersLowerBound(json.maxWorkersLowerBound);
    }
    if (json.maxWorkersUpperBound != null) {
      builder.setMaxWorkersUpperBound(json.maxWorkersUpperBound);
    }
    if (json.computeNotifyThreshold != null) {
      builder.setComputeNotifyThreshold(json.computeNotifyThreshold);
    }
    if (json.computeWarnThreshold != null) {
      builder.setComputeWarnThreshold(json.computeWarnThreshold);
    }
    if (json.computeErrorThreshold != null) {
      builder.setComputeErrorThreshold(json.computeErrorThreshold);
    }
    return builder.build();
  }

  private static final ImmutableLongComputingConfiguration defaultInstance = intern(new ImmutableLongComputingConfiguration());

  /**
   * Returns a default instance created using default attribute values.
   * @return A default immutable instance
   */
  public static ImmutableLongComputingConfiguration getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Creates an immutable copy of a {@link LongComputingConfiguration} value.
   * @param configuration The instance to copy
   * @return The given instance if it is already immutable, otherwise an immutable copy
   */
  public static ImmutableLongComputingConfiguration copyOf(LongComputingConfiguration configuration) {
    return configuration instanceof ImmutableLongComputingConfiguration
        ? (ImmutableLongComputingConfiguration) configuration
            : ImmutableLongComputingConfiguration.builder()
            .from(configuration)
            .build();
  }

  private static ImmutableLongComputingConfiguration intern(ImmutableLongComputingConfiguration instance) {
    return defaultInstance != null && defaultInstance.equalsConfiguration(instance) ? defaultInstance : instance;
  }

  /**
   * Creates a builder for {@link ImmutableLongComputingConfiguration ImmutableLongComputingConfiguration}.
   * @return A new ImmutableLongComputingConfiguration builder
   */
  public static ImmutableLongComputingConfigurationBuilder builder() {
    return new ImmutableLongComputingConfigurationBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableLongComputingConfiguration ImmutableLongComputingConfiguration}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LongComputingConfiguration", generator = "Immutables")
  public static final class ImmutableLongComputingConfigurationBuilder
      implements LongComputingConfiguration.Builder {
    private @Nullable Integer maxWorkers;
    private @Nullable Double maxWorkersFactor;
    private @Nullable Integer maxWorkersLowerBound;
    private @Nullable Integer maxWorkersUpperBound;
    private @Nullable Duration computeNotifyThreshold;
    private @Nullable Duration computeWarnThreshold;
    private @Nullable Duration computeErrorThreshold;

    private ImmutableLongComputingConfigurationBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code MaxWorkerCountConfiguration} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder from(MaxWorkerCountConfiguration instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code LongComputingConfiguration} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder from(LongComputingConfiguration instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof MaxWorkerCountConfiguration) {
        MaxWorkerCountConfiguration instance = (MaxWorkerCountConfiguration) object;
        if ((bits & 0x2L) == 0) {
          Optional<Integer> maxWorkersLowerBoundOptional = instance.getMaxWorkersLowerBound();
          if (maxWorkersLowerBoundOptional.isPresent()) {
            setMaxWorkersLowerBound(maxWorkersLowerBoundOptional);
          }
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          Optional<Double> maxWorkersFactorOptional = instance.getMaxWorkersFactor();
          if (maxWorkersFactorOptional.isPresent()) {
            setMaxWorkersFactor(maxWorkersFactorOptional);
          }
          bits |= 0x8L;
        }
        if ((bits & 0x4L) == 0) {
          Optional<Integer> maxWorkersOptional = instance.getMaxWorkers();
          if (maxWorkersOptional.isPresent()) {
            setMaxWorkers(maxWorkersOptional);
          }
          bits |= 0x4L;
        }
        if ((bits & 0x1L) == 0) {
          Optional<Integer> maxWorkersUpperBoundOptional = instance.getMaxWorkersUpperBound();
          if (maxWorkersUpperBoundOptional.isPresent()) {
            setMaxWorkersUpperBound(maxWorkersUpperBoundOptional);
          }
          bits |= 0x1L;
        }
      }
      if (object instanceof LongComputingConfiguration) {
        LongComputingConfiguration instance = (LongComputingConfiguration) object;
        if ((bits & 0x2L) == 0) {
          Optional<Integer> maxWorkersLowerBoundOptional = instance.getMaxWorkersLowerBound();
          if (maxWorkersLowerBoundOptional.isPresent()) {
            setMaxWorkersLowerBound(maxWorkersLowerBoundOptional);
          }
          bits |= 0x2L;
        }
        if ((bits & 0x4L) == 0) {
          Optional<Integer> maxWorkersOptional = instance.getMaxWorkers();
          if (maxWorkersOptional.isPresent()) {
            setMaxWorkers(maxWorkersOptional);
          }
          bits |= 0x4L;
        }
        setComputeErrorThreshold(instance.getComputeErrorThreshold());
        if ((bits & 0x1L) == 0) {
          Optional<Integer> maxWorkersUpperBoundOptional = instance.getMaxWorkersUpperBound();
          if (maxWorkersUpperBoundOptional.isPresent()) {
            setMaxWorkersUpperBound(maxWorkersUpperBoundOptional);
          }
          bits |= 0x1L;
        }
        setComputeWarnThreshold(instance.getComputeWarnThreshold());
        setComputeNotifyThreshold(instance.getComputeNotifyThreshold());
        if ((bits & 0x8L) == 0) {
          Optional<Double> maxWorkersFactorOptional = instance.getMaxWorkersFactor();
          if (maxWorkersFactorOptional.isPresent()) {
            setMaxWorkersFactor(maxWorkersFactorOptional);
          }
        }
      }
    }

    /**
     * Initializes the value for the {@link LongComputingConfiguration#getMaxWorkers() maxWorkers} attribute.
     * @param maxWorkers The value for maxWorkers
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkers(int maxWorkers) {
      this.maxWorkers = maxWorkers;
      return this;
    }

    /**
     * Initializes the optional value {@link LongComputingConfiguration#getMaxWorkers() maxWorkers} to maxWorkers.
     * @param maxWorkers The value for maxWorkers
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkers")
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkers(Optional<Integer> maxWorkers) {
      this.maxWorkers = maxWorkers.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link LongComputingConfiguration#getMaxWorkersFactor() maxWorkersFactor} attribute.
     * @param maxWorkersFactor The value for maxWorkersFactor
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkersFactor(double maxWorkersFactor) {
      this.maxWorkersFactor = maxWorkersFactor;
      return this;
    }

    /**
     * Initializes the optional value {@link LongComputingConfiguration#getMaxWorkersFactor() maxWorkersFactor} to maxWorkersFactor.
     * @param maxWorkersFactor The value for maxWorkersFactor
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersFactor")
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkersFactor(Optional<Double> maxWorkersFactor) {
      this.maxWorkersFactor = maxWorkersFactor.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link LongComputingConfiguration#getMaxWorkersLowerBound() maxWorkersLowerBound} attribute.
     * @param maxWorkersLowerBound The value for maxWorkersLowerBound
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkersLowerBound(int maxWorkersLowerBound) {
      this.maxWorkersLowerBound = maxWorkersLowerBound;
      return this;
    }

    /**
     * Initializes the optional value {@link LongComputingConfiguration#getMaxWorkersLowerBound() maxWorkersLowerBound} to maxWorkersLowerBound.
     * @param maxWorkersLowerBound The value for maxWorkersLowerBound
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersLowerBound")
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkersLowerBound(Optional<Integer> maxWorkersLowerBound) {
      this.maxWorkersLowerBound = maxWorkersLowerBound.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link LongComputingConfiguration#getMaxWorkersUpperBound() maxWorkersUpperBound} attribute.
     * @param maxWorkersUpperBound The value for maxWorkersUpperBound
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkersUpperBound(int maxWorkersUpperBound) {
      this.maxWorkersUpperBound = maxWorkersUpperBound;
      return this;
    }

    /**
     * Initializes the optional value {@link LongComputingConfiguration#getMaxWorkersUpperBound() maxWorkersUpperBound} to maxWorkersUpperBound.
     * @param maxWorkersUpperBound The value for maxWorkersUpperBound
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @com.fasterxml.jackson.annotation.JsonProperty("maxWorkersUpperBound")
    public final ImmutableLongComputingConfigurationBuilder setMaxWorkersUpperBound(Optional<Integer> maxWorkersUpperBound) {
      this.maxWorkersUpperBound = maxWorkersUpperBound.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link LongComputingConfiguration#getComputeNotifyThreshold() computeNotifyThreshold} attribute.
     * @param computeNotifyThreshold The value for computeNotifyThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty("computeNotifyThreshold")
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder setComputeNotifyThreshold(Duration computeNotifyThreshold) {
      this.computeNotifyThreshold =
          Objects.requireNonNull(computeNotifyThreshold, "computeNotifyThreshold");
      return this;
    }

    /**
     * Initializes the value for the {@link LongComputingConfiguration#getComputeWarnThreshold() computeWarnThreshold} attribute.
     * @param computeWarnThreshold The value for computeWarnThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty("computeWarnThreshold")
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder setComputeWarnThreshold(Duration computeWarnThreshold) {
      this.computeWarnThreshold =
          Objects.requireNonNull(computeWarnThreshold, "computeWarnThreshold");
      return this;
    }

    /**
     * Initializes the value for the {@link LongComputingConfiguration#getComputeErrorThreshold() computeErrorThreshold} attribute.
     * @param computeErrorThreshold The value for computeErrorThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty("computeErrorThreshold")
    @CanIgnoreReturnValue 
    public final ImmutableLongComputingConfigurationBuilder setComputeErrorThreshold(Duration computeErrorThreshold) {
      this.computeErrorThreshold =
          Objects.requireNonNull(computeErrorThreshold, "computeErrorThreshold");
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableLongComputingConfigurationBuilder clear() {
      maxWorkers = null;
      maxWorkersFactor = null;
      maxWorkersLowerBound = null;
      maxWorkersUpperBound = null;
      computeNotifyThreshold = null;
      computeWarnThreshold = null;
      computeErrorThreshold = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLongComputingConfiguration ImmutableLongComputingConfiguration}.
     * @return An immutable instance of LongComputingConfiguration
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableLongComputingConfiguration build() {
      return ImmutableLongComputingConfiguration.intern(new ImmutableLongComputingConfiguration(this));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
