package com.torronix.ratpack.workexec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "WorkExecutorServiceConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableWorkExecutorServiceConfig
    implements WorkExecutorServiceConfig {

  private final Duration checkInterval;
  private final Duration retryGracePeriod;

  private ImmutableWorkExecutorServiceConfig() {
    this.checkInterval = lazyAttributes.getCheckInterval();
    this.retryGracePeriod = lazyAttributes.getRetryGracePeriod();
    this.lazyAttributes = null;
  }

  private ImmutableWorkExecutorServiceConfig(ConfigBuilder2 builder) {
    if (builder.checkInterval != null) {
      lazyAttributes.setCheckInterval(builder.checkInterval);
    }
    if (builder.retryGracePeriod != null) {
      lazyAttributes.setRetryGracePeriod(builder.retryGracePeriod);
    }
    this.checkInterval = lazyAttributes.getCheckInterval();
    this.retryGracePeriod = lazyAttributes.getRetryGracePeriod();
    this.lazyAttributes = null;
  }

  private ImmutableWorkExecutorServiceConfig(
      Duration checkInterval,
      Duration retryGracePeriod) {
    this.checkInterval = checkInterval;
    this.retryGracePeriod = retryGracePeriod;
    this.lazyAttributes = null;
  }

  private transient volatile LazyAttributes lazyAttributes = new LazyAttributes();

  @Generated(from = "WorkExecutorServiceConfig", generator = "Immutables")
  private final class LazyAttributes {
    private byte checkIntervalState = STATE_UNINITIALIZED;
    private Duration checkIntervalValue;
    Duration getCheckInterval() {
      if (checkIntervalState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (checkIntervalState == STATE_UNINITIALIZED) {
        checkIntervalState = STATE_IN_PROGRESS;
        this.checkIntervalValue = Objects.requireNonNull(checkIntervalDefault(), "checkInterval");
        checkIntervalState = STATE_INITIALIZED;
      }
      return checkIntervalValue;
    }
    
    void setCheckInterval(Duration checkInterval) {
      this.checkIntervalValue = checkInterval;
      checkIntervalState = STATE_INITIALIZED;
    }

    private byte retryGracePeriodState = STATE_UNINITIALIZED;
    private Duration retryGracePeriodValue;
    Duration getRetryGracePeriod() {
      if (retryGracePeriodState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (retryGracePeriodState == STATE_UNINITIALIZED) {
        retryGracePeriodState = STATE_IN_PROGRESS;
        this.retryGracePeriodValue = Objects.requireNonNull(retryGracePeriodDefault(), "retryGracePeriod");
        retryGracePeriodState = STATE_INITIALIZED;
      }
      return retryGracePeriodValue;
    }
    
    void setRetryGracePeriod(Duration retryGracePeriod) {
      this.retryGracePeriodValue = retryGracePeriod;
      retryGracePeriodState = STATE_INITIALIZED;
    }

    private String describeCycle() {
      List<String> attributes = new ArrayList<>();
      if (checkIntervalState == STATE_IN_PROGRESS) attributes.add("checkInterval");
      if (retryGracePeriodState == STATE_IN_PROGRESS) attributes.add("retryGracePeriod");
      return "Cannot build WorkExecutorServiceConfig, attribute initializers form cycle " + attributes;
    }
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private Duration checkIntervalDefault() {
    return WorkExecutorServiceConfig.super.checkInterval();
  }

  private Duration retryGracePeriodDefault() {
    return WorkExecutorServiceConfig.super.retryGracePeriod();
  }

  @JsonProperty("checkInterval")
  @Override
  public Duration checkInterval() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getCheckInterval()
        : this.checkInterval;
  }

  @JsonProperty("retryGracePeriod")
  @Override
  public Duration retryGracePeriod() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getRetryGracePeriod()
        : this.retryGracePeriod;
  }

  /**
   * Copy the current immutable object by setting the value for the {@link WorkExecutorServiceConfig#checkInterval() checkInterval} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for checkInterval
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWorkExecutorServiceConfig withCheckInterval(Duration value) {
    if (this.checkInterval == value) return this;
    Duration newValue = Objects.requireNonNull(value, "checkInterval");
    return intern(new ImmutableWorkExecutorServiceConfig(newValue, this.retryGracePeriod));
  }

  /**
   * Copy the current immutable object by setting the value for the {@link WorkExecutorServiceConfig#retryGracePeriod() retryGracePeriod} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for retryGracePeriod
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWorkExecutorServiceConfig withRetryGracePeriod(Duration value) {
    if (this.retryGracePeriod == value) return this;
    Duration newValue = Objects.requireNonNull(value, "retryGracePeriod");
    return intern(new ImmutableWorkExecutorServiceConfig(this.checkInterval, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWorkExecutorServiceConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance, {@code false} otherwise
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWorkExecutorServiceConfig
        && equalsConfig((ImmutableWorkExecutorServiceConfig) another);
  }

  private boolean equalsConfig(ImmutableWorkExecutorServiceConfig another) {
    return checkInterval.equals(another.checkInterval)
        && retryGracePeriod.equals(another.retryGracePeriod);
  }

  /**
   * Computes a hash code from attributes: {@code checkInterval}, {@code retryGracePeriod}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + checkInterval.hashCode();
    h += (h << 5) + retryGracePeriod.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WorkExecutorServiceConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WorkExecutorServiceConfig")
        .omitNullValues()
        .add("checkInterval", checkInterval)
        .add("retryGracePeriod", retryGracePeriod)
        .toString();
  }

  /**
   * Creates a builder for {@link ImmutableWorkExecutorServiceConfig ImmutableWorkExecutorServiceConfig}.
   * @return a new builder
   */
  public static ConfigBuilder2 builder() {
    return new ConfigBuilder2();
  }


  /**
   * Holder that Jackson fills with the attribute values read from JSON.
   * @deprecated used only by the JSON binding.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "WorkExecutorServiceConfig", generator = "Immutables")
  static final class JsonConfig implements WorkExecutorServiceConfig {
    @JsonIgnore @Nullable Duration checkInterval;
    @JsonIgnore @Nullable Duration retryGracePeriod;

    @JsonProperty("checkInterval")
    public void setCheckInterval(Duration checkInterval) {
      this.checkInterval = checkInterval;
    }

    @JsonProperty("retryGracePeriod")
    public void setRetryGracePeriod(Duration retryGracePeriod) {
      this.retryGracePeriod = retryGracePeriod;
    }

    @Override
    public Duration checkInterval() { throw new UnsupportedOperationException(); }
    @Override
    public Duration retryGracePeriod() { throw new UnsupportedOperationException(); }
  }

  /*
   * JSON factory method: builds an instance from the values read by Jackson.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWorkExecutorServiceConfig fromJson(JsonConfig json) {
    ConfigBuilder2 builder = ImmutableWorkExecutorServiceConfig.builder();
    if (json.checkInterval != null) {
      builder.setCheckInterval(json.checkInterval);
    }
    if (json.retryGracePeriod != null) {
      builder.setRetryGracePeriod(json.retryGracePeriod);
    }
    return builder.build();
  }

  /**
   * The instance of {@code ImmutableWorkExecutorServiceConfig} with all attributes initialized to their defaults.
   */
  private static final ImmutableWorkExecutorServiceConfig DEFAULT =
      intern(new ImmutableWorkExecutorServiceConfig());
  public static ImmutableWorkExecutorServiceConfig defaultInstance() {
    return DEFAULT;
  }

  /**
   * Returns the default instance if it is equal to {@code instance}, otherwise {@code instance} itself.
   */
  private static ImmutableWorkExecutorServiceConfig intern(ImmutableWorkExecutorServiceConfig instance) {
    // if the default instance hasn't been initialized yet (since we're still in
    // its clinit) we will not be able to match `instance`, which is why we check
    // for null
    return DEFAULT != null && DEFAULT.equalsConfig(instance) ? DEFAULT : instance;
  }

  /**
   * Returns the given instance if it already is an {@code ImmutableWorkExecutorServiceConfig}, otherwise an immutable copy of its values.
   */
  public static ImmutableWorkExecutorServiceConfig fromConfig(WorkExecutorServiceConfig instance) {
    if (instance instanceof ImmutableWorkExecutorServiceConfig) {
      return (ImmutableWorkExecutorServiceConfig) instance;
    }
    return ImmutableWorkExecutorServiceConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  @Generated(from = "WorkExecutorServiceConfig", generator = "Immutables")
  public static final class ConfigBuilder2
      implements WorkExecutorServiceConfig.Builder {

    @Nullable
    private Duration checkInterval;

    @Nullable
    private Duration retryGracePeriod;

    private ConfigBuilder2() {}

    /**
     * Fill a builder with attribute values from the provided {@code WorkExecutorServiceConfig} instance. Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     */
    @CanIgnoreReturnValue
    @Override
    public final ConfigBuilder2 mergeFrom(WorkExecutorServiceConfig instance) {
      Objects.requireNonNull(instance, "instance");
      setCheckInterval(instance.checkInterval());
      setRetryGracePeriod(instance.retryGracePeriod());
      return this;
    }

    /**
     * Initializes the value for the {@link WorkExecutorServiceConfig#checkInterval() checkInterval} attribute.
     * @param checkInterval The value for checkInterval 
     */
    @CanIgnoreReturnValue
    @JsonProperty("checkInterval")
    public final ConfigBuilder2 setCheckInterval(Duration checkInterval) {
      this.checkInterval = Objects.requireNonNull(checkInterval, "checkInterval");
      return this;
    }

    /**
     * Initializes the value for the {@link WorkExecutorServiceConfig#retryGracePeriod() retryGracePeriod} attribute.
     * @param retryGracePeriod The value for retryGracePeriod 
     */
    @CanIgnoreReturnValue
    @JsonProperty("retryGracePeriod")
    public final ConfigBuilder2 setRetryGracePeriod(Duration retryGracePeriod) {
      this.retryGracePeriod = Objects.requireNonNull(retryGracePeriod, "retryGracePeriod");
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     */
    @CanIgnoreReturnValue
    public ConfigBuilder2 clear() {
      checkInterval = null;
      retryGracePeriod = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWorkExecutorServiceConfig ImmutableWorkExecutorServiceConfig}.
     */
    public ImmutableWorkExecutorServiceConfig build() {
      return ImmutableWorkExecutorServiceConfig.intern(new ImmutableWorkExecutorServiceConfig(this));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

}
