package com.torronix.develocity.kubernetes.client.supportbundle;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "SupportBundleConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableSupportBundleConfig implements SupportBundleConfig {
  private final Path workingDir;
  private final Duration generationPollInterval;
  private final Duration fileDeletionDelay;
  private final Duration fileDeletionPollInterval;
  private final Duration clientPollInactivityThreshold;
  private final Duration fetchMetricsMaxTime;
  private final Duration fetchLogsMaxTime;
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private ImmutableSupportBundleConfig() {
    this.workingDir = initShim.getWorkingDir();
    this.generationPollInterval = initShim.getGenerationPollInterval();
    this.fileDeletionDelay = initShim.getFileDeletionDelay();
    this.fileDeletionPollInterval = initShim.getFileDeletionPollInterval();
    this.clientPollInactivityThreshold = initShim.getClientPollInactivityThreshold();
    this.fetchMetricsMaxTime = initShim.getFetchMetricsMaxTime();
    this.fetchLogsMaxTime = initShim.getFetchLogsMaxTime();
    this.initShim = null;
  }

  private ImmutableSupportBundleConfig(ImmutableSupportBundleConfigBuilder builder) {
    if (builder.workingDir != null) {
      initShim.setWorkingDir(builder.workingDir);
    }
    if (builder.generationPollInterval != null) {
      initShim.setGenerationPollInterval(builder.generationPollInterval);
    }
    if (builder.fileDeletionDelay != null) {
      initShim.setFileDeletionDelay(builder.fileDeletionDelay);
    }
    if (builder.fileDeletionPollInterval != null) {
      initShim.setFileDeletionPollInterval(builder.fileDeletionPollInterval);
    }
    if (builder.clientPollInactivityThreshold != null) {
      initShim.setClientPollInactivityThreshold(builder.clientPollInactivityThreshold);
    }
    if (builder.fetchMetricsMaxTime != null) {
      initShim.setFetchMetricsMaxTime(builder.fetchMetricsMaxTime);
    }
    if (builder.fetchLogsMaxTime != null) {
      initShim.setFetchLogsMaxTime(builder.fetchLogsMaxTime);
    }
    this.workingDir = initShim.getWorkingDir();
    this.generationPollInterval = initShim.getGenerationPollInterval();
    this.fileDeletionDelay = initShim.getFileDeletionDelay();
    this.fileDeletionPollInterval = initShim.getFileDeletionPollInterval();
    this.clientPollInactivityThreshold = initShim.getClientPollInactivityThreshold();
    this.fetchMetricsMaxTime = initShim.getFetchMetricsMaxTime();
    this.fetchLogsMaxTime = initShim.getFetchLogsMaxTime();
    this.initShim = null;
  }

  private ImmutableSupportBundleConfig(
      Path workingDir,
      Duration generationPollInterval,
      Duration fileDeletionDelay,
      Duration fileDeletionPollInterval,
      Duration clientPollInactivityThreshold,
      Duration fetchMetricsMaxTime,
      Duration fetchLogsMaxTime) {
    this.workingDir = workingDir;
    this.generationPollInterval = generationPollInterval;
    this.fileDeletionDelay = fileDeletionDelay;
    this.fileDeletionPollInterval = fileDeletionPollInterval;
    this.clientPollInactivityThreshold = clientPollInactivityThreshold;
    this.fetchMetricsMaxTime = fetchMetricsMaxTime;
    this.fetchLogsMaxTime = fetchLogsMaxTime;
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "SupportBundleConfig", generator = "Immutables")
  private final class InitShim {
    private byte workingDirState;
    private Path workingDir;

    Path getWorkingDir() {
      if (workingDirState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (workingDirState == STATE_UNINITIALIZED) {
        workingDirState = STATE_INITIALIZING;
        this.workingDir = Objects.requireNonNull(defaultWorkingDir(), "workingDir");
        workingDirState = STATE_INITIALIZED;
      }
      return this.workingDir;
    }

    void setWorkingDir(Path workingDir) {
      this.workingDir = workingDir;
      workingDirState = STATE_INITIALIZED;
    }

    private byte generationPollIntervalState;
    private Duration generationPollInterval;

    Duration getGenerationPollInterval() {
      if (generationPollIntervalState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (generationPollIntervalState == STATE_UNINITIALIZED) {
        generationPollIntervalState = STATE_INITIALIZING;
        this.generationPollInterval = Objects.requireNonNull(defaultGenerationPollInterval(), "generationPollInterval");
        generationPollIntervalState = STATE_INITIALIZED;
      }
      return this.generationPollInterval;
    }

    void setGenerationPollInterval(Duration generationPollInterval) {
      this.generationPollInterval = generationPollInterval;
      generationPollIntervalState = STATE_INITIALIZED;
    }

    private byte fileDeletionDelayState;
    private Duration fileDeletionDelay;

    Duration getFileDeletionDelay() {
      if (fileDeletionDelayState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (fileDeletionDelayState == STATE_UNINITIALIZED) {
        fileDeletionDelayState = STATE_INITIALIZING;
        this.fileDeletionDelay = Objects.requireNonNull(defaultFileDeletionDelay(), "fileDeletionDelay");
        fileDeletionDelayState = STATE_INITIALIZED;
      }
      return this.fileDeletionDelay;
    }

    void setFileDeletionDelay(Duration fileDeletionDelay) {
      this.fileDeletionDelay = fileDeletionDelay;
      fileDeletionDelayState = STATE_INITIALIZED;
    }

    private byte fileDeletionPollIntervalState;
    private Duration fileDeletionPollInterval;

    Duration getFileDeletionPollInterval() {
      if (fileDeletionPollIntervalState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (fileDeletionPollIntervalState == STATE_UNINITIALIZED) {
        fileDeletionPollIntervalState = STATE_INITIALIZING;
        this.fileDeletionPollInterval = Objects.requireNonNull(defaultFileDeletionPollInterval(), "fileDeletionPollInterval");
        fileDeletionPollIntervalState = STATE_INITIALIZED;
      }
      return this.fileDeletionPollInterval;
    }

    void setFileDeletionPollInterval(Duration fileDeletionPollInterval) {
      this.fileDeletionPollInterval = fileDeletionPollInterval;
      fileDeletionPollIntervalState = STATE_INITIALIZED;
    }

    private byte clientPollInactivityThresholdState;
    private Duration clientPollInactivityThreshold;

    Duration getClientPollInactivityThreshold() {
      if (clientPollInactivityThresholdState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (clientPollInactivityThresholdState == STATE_UNINITIALIZED) {
        clientPollInactivityThresholdState = STATE_INITIALIZING;
        this.clientPollInactivityThreshold = Objects.requireNonNull(defaultClientPollInactivityThreshold(), "clientPollInactivityThreshold");
        clientPollInactivityThresholdState = STATE_INITIALIZED;
      }
      return this.clientPollInactivityThreshold;
    }

    void setClientPollInactivityThreshold(Duration clientPollInactivityThreshold) {
      this.clientPollInactivityThreshold = clientPollInactivityThreshold;
      clientPollInactivityThresholdState = STATE_INITIALIZED;
    }

    private byte fetchMetricsMaxTimeState;
    private Duration fetchMetricsMaxTime;

    Duration getFetchMetricsMaxTime() {
      if (fetchMetricsMaxTimeState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (fetchMetricsMaxTimeState == STATE_UNINITIALIZED) {
        fetchMetricsMaxTimeState = STATE_INITIALIZING;
        this.fetchMetricsMaxTime = Objects.requireNonNull(defaultFetchMetricsMaxTime(), "fetchMetricsMaxTime");
        fetchMetricsMaxTimeState = STATE_INITIALIZED;
      }
      return this.fetchMetricsMaxTime;
    }

    void setFetchMetricsMaxTime(Duration fetchMetricsMaxTime) {
      this.fetchMetricsMaxTime = fetchMetricsMaxTime;
      fetchMetricsMaxTimeState = STATE_INITIALIZED;
    }

    private byte fetchLogsMaxTimeState;
    private Duration fetchLogsMaxTime;

    Duration getFetchLogsMaxTime() {
      if (fetchLogsMaxTimeState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (fetchLogsMaxTimeState == STATE_UNINITIALIZED) {
        fetchLogsMaxTimeState = STATE_INITIALIZING;
        this.fetchLogsMaxTime = Objects.requireNonNull(defaultFetchLogsMaxTime(), "fetchLogsMaxTime");
        fetchLogsMaxTimeState = STATE_INITIALIZED;
      }
      return this.fetchLogsMaxTime;
    }

    void setFetchLogsMaxTime(Duration fetchLogsMaxTime) {
      this.fetchLogsMaxTime = fetchLogsMaxTime;
      fetchLogsMaxTimeState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (workingDirState == STATE_INITIALIZING) attributes.add("workingDir");
      if (generationPollIntervalState == STATE_INITIALIZING) attributes.add("generationPollInterval");
      if (fileDeletionDelayState == STATE_INITIALIZING) attributes.add("fileDeletionDelay");
      if (fileDeletionPollIntervalState == STATE_INITIALIZING) attributes.add("fileDeletionPollInterval");
      if (clientPollInactivityThresholdState == STATE_INITIALIZING) attributes.add("clientPollInactivityThreshold");
      if (fetchMetricsMaxTimeState == STATE_INITIALIZING) attributes.add("fetchMetricsMaxTime");
      if (fetchLogsMaxTimeState == STATE_INITIALIZING) attributes.add("fetchLogsMaxTime");
      return "Cannot build SupportBundleConfig, attribute initializers form cycle " + attributes;
    }
  }

  private Path defaultWorkingDir() {
    return SupportBundleConfig.super.workingDir();
  }

  private Duration defaultGenerationPollInterval() {
    return SupportBundleConfig.super.generationPollInterval();
  }

  private Duration defaultFileDeletionDelay() {
    return SupportBundleConfig.super.fileDeletionDelay();
  }

  private Duration defaultFileDeletionPollInterval() {
    return SupportBundleConfig.super.fileDeletionPollInterval();
  }

  private Duration defaultClientPollInactivityThreshold() {
    return SupportBundleConfig.super.clientPollInactivityThreshold();
  }

  private Duration defaultFetchMetricsMaxTime() {
    return SupportBundleConfig.super.fetchMetricsMaxTime();
  }

  private Duration defaultFetchLogsMaxTime() {
    return SupportBundleConfig.super.fetchLogsMaxTime();
  }

  @Override
  @JsonProperty("workingDir")
  public Path workingDir() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getWorkingDir()
        : this.workingDir;
  }

  @Override
  @JsonProperty("generationPollInterval")
  public Duration generationPollInterval() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getGenerationPollInterval()
        : this.generationPollInterval;
  }

  @Override
  @JsonProperty("fileDeletionDelay")
  public Duration fileDeletionDelay() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getFileDeletionDelay()
        : this.fileDeletionDelay;
  }

  @Override
  @JsonProperty("fileDeletionPollInterval")
  public Duration fileDeletionPollInterval() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getFileDeletionPollInterval()
        : this.fileDeletionPollInterval;
  }

  @Override
  @JsonProperty("clientPollInactivityThreshold")
  public Duration clientPollInactivityThreshold() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getClientPollInactivityThreshold()
        : this.clientPollInactivityThreshold;
  }

  @Override
  @JsonProperty("fetchMetricsMaxTime")
  public Duration fetchMetricsMaxTime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getFetchMetricsMaxTime()
        : this.fetchMetricsMaxTime;
  }

  @Override
  @JsonProperty("fetchLogsMaxTime")
  public Duration fetchLogsMaxTime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getFetchLogsMaxTime()
        : this.fetchLogsMaxTime;
  }

  /**
   * Copy the current immutable object with a value for {@link SupportBundleConfig#workingDir() workingDir}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for workingDir
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSupportBundleConfig withWorkingDir(Path value) {
    if (this.workingDir == value) return this;
    Path newValue = Objects.requireNonNull(value, "workingDir");
    return validate(new ImmutableSupportBundleConfig(newValue, this.generationPollInterval, this.fileDeletionDelay, this.fileDeletionPollInterval, this.clientPollInactivityThreshold, this.fetchMetricsMaxTime, this.fetchLogsMaxTime));
  }

  /**
   * Copy the current immutable object with a value for {@link SupportBundleConfig#generationPollInterval() generationPollInterval}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for generationPollInterval
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSupportBundleConfig withGenerationPollInterval(Duration value) {
    if (this.generationPollInterval == value) return this;
    Duration newValue = Objects.requireNonNull(value, "generationPollInterval");
    return validate(new ImmutableSupportBundleConfig(this.workingDir, newValue, this.fileDeletionDelay, this.fileDeletionPollInterval, this.clientPollInactivityThreshold, this.fetchMetricsMaxTime, this.fetchLogsMaxTime));
  }

  /**
   * Copy the current immutable object with a value for {@link SupportBundleConfig#fileDeletionDelay() fileDeletionDelay}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fileDeletionDelay
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSupportBundleConfig withFileDeletionDelay(Duration value) {
    if (this.fileDeletionDelay == value) return this;
    Duration newValue = Objects.requireNonNull(value, "fileDeletionDelay");
    return validate(new ImmutableSupportBundleConfig(this.workingDir, this.generationPollInterval, newValue, this.fileDeletionPollInterval, this.clientPollInactivityThreshold, this.fetchMetricsMaxTime, this.fetchLogsMaxTime));
  }

  /**
   * Copy the current immutable object with a value for {@link SupportBundleConfig#fileDeletionPollInterval() fileDeletionPollInterval}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fileDeletionPollInterval
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSupportBundleConfig withFileDeletionPollInterval(Duration value) {
    if (this.fileDeletionPollInterval == value) return this;
    Duration newValue = Objects.requireNonNull(value, "fileDeletionPollInterval");
    return validate(new ImmutableSupportBundleConfig(this.workingDir, this.generationPollInterval, this.fileDeletionDelay, newValue, this.clientPollInactivityThreshold, this.fetchMetricsMaxTime, this.fetchLogsMaxTime));
  }

  /**
   * Copy the current immutable object with a value for {@link SupportBundleConfig#clientPollInactivityThreshold() clientPollInactivityThreshold}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientPollInactivityThreshold
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSupportBundleConfig withClientPollInactivityThreshold(Duration value) {
    if (this.clientPollInactivityThreshold == value) return this;
    Duration newValue = Objects.requireNonNull(value, "clientPollInactivityThreshold");
    return validate(new ImmutableSupportBundleConfig(this.workingDir, this.generationPollInterval, this.fileDeletionDelay, this.fileDeletionPollInterval, newValue, this.fetchMetricsMaxTime, this.fetchLogsMaxTime));
  }

  /**
   * Copy the current immutable object with a value for {@link SupportBundleConfig#fetchMetricsMaxTime() fetchMetricsMaxTime}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fetchMetricsMaxTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSupportBundleConfig withFetchMetricsMaxTime(Duration value) {
    if (this.fetchMetricsMaxTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "fetchMetricsMaxTime");
    return validate(new ImmutableSupportBundleConfig(this.workingDir, this.generationPollInterval, this.fileDeletionDelay, this.fileDeletionPollInterval, this.clientPollInactivityThreshold, newValue, this.fetchLogsMaxTime));
  }

  /**
   * Copy the current immutable object with a value for {@link SupportBundleConfig#fetchLogsMaxTime() fetchLogsMaxTime}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fetchLogsMaxTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSupportBundleConfig withFetchLogsMaxTime(Duration value) {
    if (this.fetchLogsMaxTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "fetchLogsMaxTime");
    return validate(new ImmutableSupportBundleConfig(this.workingDir, this.generationPollInterval, this.fileDeletionDelay, this.fileDeletionPollInterval, this.clientPollInactivityThreshold, this.fetchMetricsMaxTime, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSupportBundleConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSupportBundleConfig
        && equalTo((ImmutableSupportBundleConfig) another);
  }

  private boolean equalTo(ImmutableSupportBundleConfig another) {
    return workingDir.equals(another.workingDir)
        && generationPollInterval.equals(another.generationPollInterval)
        && fileDeletionDelay.equals(another.fileDeletionDelay)
        && fileDeletionPollInterval.equals(another.fileDeletionPollInterval)
        && clientPollInactivityThreshold.equals(another.clientPollInactivityThreshold)
        && fetchMetricsMaxTime.equals(another.fetchMetricsMaxTime)
        && fetchLogsMaxTime.equals(another.fetchLogsMaxTime);
  }

  /**
   * Computes a hash code from attributes: {@code workingDir}, {@code generationPollInterval}, {@code fileDeletionDelay}, {@code fileDeletionPollInterval}, {@code clientPollInactivityThreshold}, {@code fetchMetricsMaxTime}, {@code fetchLogsMaxTime}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + workingDir.hashCode();
    h += (h << 5) + generationPollInterval.hashCode();
    h += (h << 5) + fileDeletionDelay.hashCode();
    h += (h << 5) + fileDeletionPollInterval.hashCode();
    h += (h << 5) + clientPollInactivityThreshold.hashCode();
    h += (h << 5) + fetchMetricsMaxTime.hashCode();
    h += (h << 5) + fetchLogsMaxTime.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SupportBundleConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SupportBundleConfig")
        .omitNullValues()
        .add("workingDir", workingDir)
        .add("generationPollInterval", generationPollInterval)
        .add("fileDeletionDelay", fileDeletionDelay)
        .add("fileDeletionPollInterval", fileDeletionPollInterval)
        .add("clientPollInactivityThreshold", clientPollInactivityThreshold)
        .add("fetchMetricsMaxTime", fetchMetricsMaxTime)
        .add("fetchLogsMaxTime", fetchLogsMaxTime)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link SupportBundleConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SupportBundleConfig instance
   */
  public static ImmutableSupportBundleConfig copyOf(SupportBundleConfig instance) {
    if (instance instanceof ImmutableSupportBundleConfig) {
      return (ImmutableSupportBundleConfig) instance;
    }
    return ImmutableSupportBundleConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSupportBundleConfig ImmutableSupportBundleConfig}.
   * Attributes that are not set take their default values.
   * @return A new ImmutableSupportBundleConfig builder
   */
  public static ImmutableSupportBundleConfigBuilder builder() {
    return new ImmutableSupportBundleConfigBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableSupportBundleConfig ImmutableSupportBundleConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableSupportBundleConfigBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SupportBundleConfig", generator = "Immutables")
  public static final class ImmutableSupportBundleConfigBuilder implements SupportBundleConfig.SupportBundleConfigType {
    private @Nullable Path workingDir;
    private @Nullable Duration generationPollInterval;
    private @Nullable Duration fileDeletionDelay;
    private @Nullable Duration fileDeletionPollInterval;
    private @Nullable Duration clientPollInactivityThreshold;
    private @Nullable Duration fetchMetricsMaxTime;
    private @Nullable Duration fetchLogsMaxTime;

    private ImmutableSupportBundleConfigBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code SupportBundleConfig} instance.
     * Attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder mergeFrom(SupportBundleConfig instance) {
      Objects.requireNonNull(instance, "instance");
      setWorkingDir(instance.workingDir());
      setGenerationPollInterval(instance.generationPollInterval());
      setFileDeletionDelay(instance.fileDeletionDelay());
      setFileDeletionPollInterval(instance.fileDeletionPollInterval());
      setClientPollInactivityThreshold(instance.clientPollInactivityThreshold());
      setFetchMetricsMaxTime(instance.fetchMetricsMaxTime());
      setFetchLogsMaxTime(instance.fetchLogsMaxTime());
      return this;
    }

    /**
     * Initializes the value for the {@link SupportBundleConfig#workingDir() workingDir} attribute.
     * @param workingDir The value for workingDir 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("workingDir")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder setWorkingDir(Path workingDir) {
      this.workingDir = Objects.requireNonNull(workingDir, "workingDir");
      return this;
    }

    /**
     * Initializes the value for the {@link SupportBundleConfig#generationPollInterval() generationPollInterval} attribute.
     * @param generationPollInterval The value for generationPollInterval 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("generationPollInterval")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder setGenerationPollInterval(Duration generationPollInterval) {
      this.generationPollInterval = Objects.requireNonNull(generationPollInterval, "generationPollInterval");
      return this;
    }

    /**
     * Initializes the value for the {@link SupportBundleConfig#fileDeletionDelay() fileDeletionDelay} attribute.
     * @param fileDeletionDelay The value for fileDeletionDelay 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fileDeletionDelay")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder setFileDeletionDelay(Duration fileDeletionDelay) {
      this.fileDeletionDelay = Objects.requireNonNull(fileDeletionDelay, "fileDeletionDelay");
      return this;
    }

    /**
     * Initializes the value for the {@link SupportBundleConfig#fileDeletionPollInterval() fileDeletionPollInterval} attribute.
     * @param fileDeletionPollInterval The value for fileDeletionPollInterval 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fileDeletionPollInterval")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder setFileDeletionPollInterval(Duration fileDeletionPollInterval) {
      this.fileDeletionPollInterval = Objects.requireNonNull(fileDeletionPollInterval, "fileDeletionPollInterval");
      return this;
    }

    /**
     * Initializes the value for the {@link SupportBundleConfig#clientPollInactivityThreshold() clientPollInactivityThreshold} attribute.
     * @param clientPollInactivityThreshold The value for clientPollInactivityThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clientPollInactivityThreshold")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder setClientPollInactivityThreshold(Duration clientPollInactivityThreshold) {
      this.clientPollInactivityThreshold = Objects.requireNonNull(clientPollInactivityThreshold, "clientPollInactivityThreshold");
      return this;
    }

    /**
     * Initializes the value for the {@link SupportBundleConfig#fetchMetricsMaxTime() fetchMetricsMaxTime} attribute.
     * @param fetchMetricsMaxTime The value for fetchMetricsMaxTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fetchMetricsMaxTime")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder setFetchMetricsMaxTime(Duration fetchMetricsMaxTime) {
      this.fetchMetricsMaxTime = Objects.requireNonNull(fetchMetricsMaxTime, "fetchMetricsMaxTime");
      return this;
    }

    /**
     * Initializes the value for the {@link SupportBundleConfig#fetchLogsMaxTime() fetchLogsMaxTime} attribute.
     * @param fetchLogsMaxTime The value for fetchLogsMaxTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fetchLogsMaxTime")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleConfigBuilder setFetchLogsMaxTime(Duration fetchLogsMaxTime) {
      this.fetchLogsMaxTime = Objects.requireNonNull(fetchLogsMaxTime, "fetchLogsMaxTime");
      return this;
    }

    /**
     * Clears the value of any previously set attributes on the builder, allowing reuse of the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableSupportBundleConfigBuilder clear() {
      workingDir = null;
      generationPollInterval = null;
      fileDeletionDelay = null;
      fileDeletionPollInterval = null;
      clientPollInactivityThreshold = null;
      fetchMetricsMaxTime = null;
      fetchLogsMaxTime = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSupportBundleConfig ImmutableSupportBundleConfig}.
     * @return An immutable instance of SupportBundleConfig
     * @throws IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableSupportBundleConfig build() {
      return ImmutableSupportBundleConfig.validate(new ImmutableSupportBundleConfig(this));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Used by Jackson library.
   * @deprecated Do not use this type in your code, internal use only
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "SupportBundleConfig", generator = "Immutables")
  static final class ImmutableSupportBundleConfigJson implements SupportBundleConfig {
    @JsonIgnore @Nullable Path workingDir;
    @JsonIgnore @Nullable Duration generationPollInterval;
    @JsonIgnore @Nullable Duration fileDeletionDelay;
    @JsonIgnore @Nullable Duration fileDeletionPollInterval;
    @JsonIgnore @Nullable Duration clientPollInactivityThreshold;
    @JsonIgnore @Nullable Duration fetchMetricsMaxTime;
    @JsonIgnore @Nullable Duration fetchLogsMaxTime;
    @JsonProperty("workingDir")
    public void setWorkingDir(Path workingDir) {
      this.workingDir = workingDir;
    }
    @JsonProperty("generationPollInterval")
    public void setGenerationPollInterval(Duration generationPollInterval) {
      this.generationPollInterval = generationPollInterval;
    }
    @JsonProperty("fileDeletionDelay")
    public void setFileDeletionDelay(Duration fileDeletionDelay) {
      this.fileDeletionDelay = fileDeletionDelay;
    }
    @JsonProperty("fileDeletionPollInterval")
    public void setFileDeletionPollInterval(Duration fileDeletionPollInterval) {
      this.fileDeletionPollInterval = fileDeletionPollInterval;
    }
    @JsonProperty("clientPollInactivityThreshold")
    public void setClientPollInactivityThreshold(Duration clientPollInactivityThreshold) {
      this.clientPollInactivityThreshold = clientPollInactivityThreshold;
    }
    @JsonProperty("fetchMetricsMaxTime")
    public void setFetchMetricsMaxTime(Duration fetchMetricsMaxTime) {
      this.fetchMetricsMaxTime = fetchMetricsMaxTime;
    }
    @JsonProperty("fetchLogsMaxTime")
    public void setFetchLogsMaxTime(Duration fetchLogsMaxTime) {
      this.fetchLogsMaxTime = fetchLogsMaxTime;
    }
    @Override
    public Path workingDir() { throw new UnsupportedOperationException(); }
    @Override
    public Duration generationPollInterval() { throw new UnsupportedOperationException(); }
    @Override
    public Duration fileDeletionDelay() { throw new UnsupportedOperationException(); }
    @Override
    public Duration fileDeletionPollInterval() { throw new UnsupportedOperationException(); }
    @Override
    public Duration clientPollInactivityThreshold() { throw new UnsupportedOperationException(); }
    @Override
    public Duration fetchMetricsMaxTime() { throw new UnsupportedOperationException(); }
    @Override
    public Duration fetchLogsMaxTime() { throw new UnsupportedOperationException(); }
  }

  /**
   * Used by Jackson library.
   * @deprecated Do not use this constructor in your code, internal use only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSupportBundleConfig fromJson(ImmutableSupportBundleConfigJson json) {
    ImmutableSupportBundleConfigBuilder builder = ImmutableSupportBundleConfig.builder();
    if (json.workingDir != null) {
      builder.setWorkingDir(json.workingDir);
    }
    if (json.generationPollInterval != null) {
      builder.setGenerationPollInterval(json.generationPollInterval);
    }
    if (json.fileDeletionDelay != null) {
      builder.setFileDeletionDelay(json.fileDeletionDelay);
    }
    if (json.fileDeletionPollInterval != null) {
      builder.setFileDeletionPollInterval(json.fileDeletionPollInterval);
    }
    if (json.clientPollInactivityThreshold != null) {
      builder.setClientPollInactivityThreshold(json.clientPollInactivityThreshold);
    }
    if (json.fetchMetricsMaxTime != null) {
      builder.setFetchMetricsMaxTime(json.fetchMetricsMaxTime);
    }
    if (json.fetchLogsMaxTime != null) {
      builder.setFetchLogsMaxTime(json.fetchLogsMaxTime);
    }
    return builder.build();
  }

  private static final ImmutableSupportBundleConfig DEFAULT_INSTANCE = validate(new ImmutableSupportBundleConfig());

  /**
   * Returns default instance of value with all attributes initialized with default values.
   * @return A default value of SupportBundleConfig
   */
  public static ImmutableSupportBundleConfig getDefaultInstance() {return DEFAULT_INSTANCE;}

  private static ImmutableSupportBundleConfig validate(ImmutableSupportBundleConfig instance) {
    if (DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }
}
