package com.torronix.ratpack.otel.tracing.export;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "OtelTracingExportConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableOtelTracingExportConfig
    implements OtelTracingExportConfig {
  private final @Nullable String endpoint;
  private final String organizationId;
  private final Duration exportTimeout;
  private final Duration scheduleDelay;
  private final int maxQueueSize;
  private final int maxExportBatchSize;
  private final Duration exporterTimeout;
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private ImmutableOtelTracingExportConfig() {
    this.endpoint = null;
    this.organizationId = initShim.getOrganizationId();
    this.exportTimeout = initShim.getExportTimeout();
    this.scheduleDelay = initShim.getScheduleDelay();
    this.maxQueueSize = initShim.getMaxQueueSize();
    this.maxExportBatchSize = initShim.getMaxExportBatchSize();
    this.exporterTimeout = initShim.getExporterTimeout();
    this.initShim = null;
  }

  private ImmutableOtelTracingExportConfig(ImmutableBuilder builder) {
    this.endpoint = builder.endpoint;
    if (builder.organizationId != null) {
      initShim.setOrganizationId(builder.organizationId);
    }
    if (builder.exportTimeout != null) {
      initShim.setExportTimeout(builder.exportTimeout);
    }
    if (builder.scheduleDelay != null) {
      initShim.setScheduleDelay(builder.scheduleDelay);
    }
    if (builder.isMaxQueueSizeSet()) {
      initShim.setMaxQueueSize(builder.maxQueueSize);
    }
    if (builder.isMaxExportBatchSizeSet()) {
      initShim.setMaxExportBatchSize(builder.maxExportBatchSize);
    }
    if (builder.exporterTimeout != null) {
      initShim.setExporterTimeout(builder.exporterTimeout);
    }
    this.organizationId = initShim.getOrganizationId();
    this.exportTimeout = initShim.getExportTimeout();
    this.scheduleDelay = initShim.getScheduleDelay();
    this.maxQueueSize = initShim.getMaxQueueSize();
    this.maxExportBatchSize = initShim.getMaxExportBatchSize();
    this.exporterTimeout = initShim.getExporterTimeout();
    this.initShim = null;
  }

  private ImmutableOtelTracingExportConfig(
      @Nullable String endpoint,
      String organizationId,
      Duration exportTimeout,
      Duration scheduleDelay,
      int maxQueueSize,
      int maxExportBatchSize,
      Duration exporterTimeout) {
    this.endpoint = endpoint;
    this.organizationId = organizationId;
    this.exportTimeout = exportTimeout;
    this.scheduleDelay = scheduleDelay;
    this.maxQueueSize = maxQueueSize;
    this.maxExportBatchSize = maxExportBatchSize;
    this.exporterTimeout = exporterTimeout;
    this.initShim = null;
  }

  /**
   * Initialization shim
   */
  @Generated(from = "OtelTracingExportConfig", generator = "Immutables")
  private final class InitShim {
    private byte organizationIdState;
    private String organizationId;

    String getOrganizationId() {
      if (organizationIdState == STATE_INITIALIZING) {
        throw new IllegalStateException(buildCycleMessage());
      }
      if (organizationIdState == STATE_UNINITIALIZED) {
        organizationIdState = STATE_INITIALIZING;
        this.organizationId =
            Objects.requireNonNull(
                ImmutableOtelTracingExportConfig.this.defaultOrganizationId(),
                "organizationId");
        organizationIdState = STATE_INITIALIZED;
      }
      return this.organizationId;
    }

    void setOrganizationId(String organizationId) {
      this.organizationId = organizationId;
      organizationIdState = STATE_INITIALIZED;
    }

    private byte exportTimeoutState;
    private Duration exportTimeout;

    Duration getExportTimeout() {
      if (exportTimeoutState == STATE_INITIALIZING) {
        throw new IllegalStateException(buildCycleMessage());
      }
      if (exportTimeoutState == STATE_UNINITIALIZED) {
        exportTimeoutState = STATE_INITIALIZING;
        this.exportTimeout =
            Objects.requireNonNull(
                ImmutableOtelTracingExportConfig.this.defaultExportTimeout(),
                "exportTimeout");
        exportTimeoutState = STATE_INITIALIZED;
      }
      return this.exportTimeout;
    }

    void setExportTimeout(Duration exportTimeout) {
      this.exportTimeout = exportTimeout;
      exportTimeoutState = STATE_INITIALIZED;
    }

    private byte scheduleDelayState;
    private Duration scheduleDelay;

    Duration getScheduleDelay() {
      if (scheduleDelayState == STATE_INITIALIZING) {
        throw new IllegalStateException(buildCycleMessage());
      }
      if (scheduleDelayState == STATE_UNINITIALIZED) {
        scheduleDelayState = STATE_INITIALIZING;
        this.scheduleDelay =
            Objects.requireNonNull(
                ImmutableOtelTracingExportConfig.this.defaultScheduleDelay(),
                "scheduleDelay");
        scheduleDelayState = STATE_INITIALIZED;
      }
      return this.scheduleDelay;
    }

    void setScheduleDelay(Duration scheduleDelay) {
      this.scheduleDelay = scheduleDelay;
      scheduleDelayState = STATE_INITIALIZED;
    }

    private byte maxQueueSizeState;
    private int maxQueueSize;

    int getMaxQueueSize() {
      if (maxQueueSizeState == STATE_INITIALIZING) {
        throw new IllegalStateException(buildCycleMessage());
      }
      if (maxQueueSizeState == STATE_UNINITIALIZED) {
        maxQueueSizeState = STATE_INITIALIZING;
        this.maxQueueSize = ImmutableOtelTracingExportConfig.this.defaultMaxQueueSize();
        maxQueueSizeState = STATE_INITIALIZED;
      }
      return this.maxQueueSize;
    }

    void setMaxQueueSize(int maxQueueSize) {
      this.maxQueueSize = maxQueueSize;
      maxQueueSizeState = STATE_INITIALIZED;
    }

    private byte maxExportBatchSizeState;
    private int maxExportBatchSize;

    int getMaxExportBatchSize() {
      if (maxExportBatchSizeState == STATE_INITIALIZING) {
        throw new IllegalStateException(buildCycleMessage());
      }
      if (maxExportBatchSizeState == STATE_UNINITIALIZED) {
        maxExportBatchSizeState = STATE_INITIALIZING;
        this.maxExportBatchSize = ImmutableOtelTracingExportConfig.this.defaultMaxExportBatchSize();
        maxExportBatchSizeState = STATE_INITIALIZED;
      }
      return this.maxExportBatchSize;
    }

    void setMaxExportBatchSize(int maxExportBatchSize) {
      this.maxExportBatchSize = maxExportBatchSize;
      maxExportBatchSizeState = STATE_INITIALIZED;
    }

    private byte exporterTimeoutState;
    private Duration exporterTimeout;

    Duration getExporterTimeout() {
      if (exporterTimeoutState == STATE_INITIALIZING) {
        throw new IllegalStateException(buildCycleMessage());
      }
      if (exporterTimeoutState == STATE_UNINITIALIZED) {
        exporterTimeoutState = STATE_INITIALIZING;
        this.exporterTimeout =
            Objects.requireNonNull(
                ImmutableOtelTracingExportConfig.this.defaultExporterTimeout(),
                "exporterTimeout");
        exporterTimeoutState = STATE_INITIALIZED;
      }
      return this.exporterTimeout;
    }

    void setExporterTimeout(Duration exporterTimeout) {
      this.exporterTimeout = exporterTimeout;
      exporterTimeoutState = STATE_INITIALIZED;
    }

    private String buildCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (organizationIdState == STATE_INITIALIZING) attributes.add("organizationId");
      if (exportTimeoutState == STATE_INITIALIZING) attributes.add("exportTimeout");
      if (scheduleDelayState == STATE_INITIALIZING) attributes.add("scheduleDelay");
      if (maxQueueSizeState == STATE_INITIALIZING) attributes.add("maxQueueSize");
      if (maxExportBatchSizeState == STATE_INITIALIZING) attributes.add("maxExportBatchSize");
      if (exporterTimeoutState == STATE_INITIALIZING) attributes.add("exporterTimeout");
      return "Cannot build OtelTracingExportConfig, attribute initializers form cycle " + attributes;
    }
  }

  private String defaultOrganizationId() {
    return OtelTracingExportConfig.super.getOrganizationId();
  }

  private Duration defaultExportTimeout() {
    return OtelTracingExportConfig.super.getExportTimeout();
  }

  private Duration defaultScheduleDelay() {
    return OtelTracingExportConfig.super.getScheduleDelay();
  }

  private int defaultMaxQueueSize() {
    return OtelTracingExportConfig.super.getMaxQueueSize();
  }

  private int defaultMaxExportBatchSize() {
    return OtelTracingExportConfig.super.getMaxExportBatchSize();
  }

  private Duration defaultExporterTimeout() {
    return OtelTracingExportConfig.super.getExporterTimeout();
  }

  private transient volatile InitShim initShim = new InitShim();

  /**
   * @return The value of the {@code endpoint} attribute
   */
  @JsonProperty("endpoint")
  @Override
  public Optional<String> getEndpoint() {
    return Optional.ofNullable(endpoint);
  }

  /**
   * @return The value of the {@code organizationId} attribute
   */
  @JsonProperty("organizationId")
  @Override
  public String getOrganizationId() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getOrganizationId()
        : this.organizationId;
  }

  /**
   * @return The value of the {@code exportTimeout} attribute
   */
  @JsonProperty("exportTimeout")
  @Override
  public Duration getExportTimeout() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getExportTimeout()
        : this.exportTimeout;
  }

  /**
   * @return The value of the {@code scheduleDelay} attribute
   */
  @JsonProperty("scheduleDelay")
  @Override
  public Duration getScheduleDelay() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getScheduleDelay()
        : this.scheduleDelay;
  }

  /**
   * @return The value of the {@code maxQueueSize} attribute
   */
  @JsonProperty("maxQueueSize")
  @Override
  public int getMaxQueueSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getMaxQueueSize()
        : this.maxQueueSize;
  }

  /**
   * @return The value of the {@code maxExportBatchSize} attribute
   */
  @JsonProperty("maxExportBatchSize")
  @Override
  public int getMaxExportBatchSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getMaxExportBatchSize()
        : this.maxExportBatchSize;
  }

  /**
   * @return The value of the {@code exporterTimeout} attribute
   */
  @JsonProperty("exporterTimeout")
  @Override
  public Duration getExporterTimeout() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getExporterTimeout()
        : this.exporterTimeout;
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getEndpoint() endpoint}.
   * @param value A new value for endpoint
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withEndpoint(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "endpoint");
    if (Objects.equals(this.endpoint, newValue)) return this;
    return validate(new ImmutableOtelTracingExportConfig(
        newValue,
        this.organizationId,
        this.exportTimeout,
        this.scheduleDelay,
        this.maxQueueSize,
        this.maxExportBatchSize,
        this.exporterTimeout));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getEndpoint() endpoint}.
   * An equality check is used on unboxed optional value to prevent copies of the same value by returning {@code this}.
   * @param optional A value for endpoint
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withEndpoint(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.endpoint, value)) return this;
    return validate(new ImmutableOtelTracingExportConfig(
        value,
        this.organizationId,
        this.exportTimeout,
        this.scheduleDelay,
        this.maxQueueSize,
        this.maxExportBatchSize,
        this.exporterTimeout));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getOrganizationId() organizationId}.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for organizationId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withOrganizationId(String value) {
    String newValue = Objects.requireNonNull(value, "organizationId");
    if (this.organizationId.equals(newValue)) return this;
    return validate(new ImmutableOtelTracingExportConfig(
        this.endpoint,
        newValue,
        this.exportTimeout,
        this.scheduleDelay,
        this.maxQueueSize,
        this.maxExportBatchSize,
        this.exporterTimeout));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getExportTimeout() exportTimeout}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for exportTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withExportTimeout(Duration value) {
    if (this.exportTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "exportTimeout");
    return validate(new ImmutableOtelTracingExportConfig(
        this.endpoint,
        this.organizationId,
        newValue,
        this.scheduleDelay,
        this.maxQueueSize,
        this.maxExportBatchSize,
        this.exporterTimeout));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getScheduleDelay() scheduleDelay}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for scheduleDelay
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withScheduleDelay(Duration value) {
    if (this.scheduleDelay == value) return this;
    Duration newValue = Objects.requireNonNull(value, "scheduleDelay");
    return validate(new ImmutableOtelTracingExportConfig(
        this.endpoint,
        this.organizationId,
        this.exportTimeout,
        newValue,
        this.maxQueueSize,
        this.maxExportBatchSize,
        this.exporterTimeout));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getMaxQueueSize() maxQueueSize}.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxQueueSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withMaxQueueSize(int value) {
    if (this.maxQueueSize == value) return this;
    return validate(new ImmutableOtelTracingExportConfig(
        this.endpoint,
        this.organizationId,
        this.exportTimeout,
        this.scheduleDelay,
        value,
        this.maxExportBatchSize,
        this.exporterTimeout));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getMaxExportBatchSize() maxExportBatchSize}.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxExportBatchSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withMaxExportBatchSize(int value) {
    if (this.maxExportBatchSize == value) return this;
    return validate(new ImmutableOtelTracingExportConfig(
        this.endpoint,
        this.organizationId,
        this.exportTimeout,
        this.scheduleDelay,
        this.maxQueueSize,
        value,
        this.exporterTimeout));
  }

  /**
   * Copy the current immutable object with a value for {@link OtelTracingExportConfig#getExporterTimeout() exporterTimeout}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for exporterTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOtelTracingExportConfig withExporterTimeout(Duration value) {
    if (this.exporterTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "exporterTimeout");
    return validate(new ImmutableOtelTracingExportConfig(
        this.endpoint,
        this.organizationId,
        this.exportTimeout,
        this.scheduleDelay,
        this.maxQueueSize,
        this.maxExportBatchSize,
        newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOtelTracingExportConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOtelTracingExportConfig
        && equalTo((ImmutableOtelTracingExportConfig) another);
  }

  private boolean equalTo(ImmutableOtelTracingExportConfig another) {
    return Objects.equals(endpoint, another.endpoint)
        && organizationId.equals(another.organizationId)
        && exportTimeout.equals(another.exportTimeout)
        && scheduleDelay.equals(another.scheduleDelay)
        && maxQueueSize == another.maxQueueSize
        && maxExportBatchSize == another.maxExportBatchSize
        && exporterTimeout.equals(another.exporterTimeout);
  }

  /**
   * Computes a hash code from attributes: {@code endpoint}, {@code organizationId}, {@code exportTimeout}, {@code scheduleDelay}, {@code maxQueueSize}, {@code maxExportBatchSize}, {@code exporterTimeout}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(endpoint);
    h += (h << 5) + organizationId.hashCode();
    h += (h << 5) + exportTimeout.hashCode();
    h += (h << 5) + scheduleDelay.hashCode();
    h += (h << 5) + maxQueueSize;
    h += (h << 5) + maxExportBatchSize;
    h += (h << 5) + exporterTimeout.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OtelTracingExportConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OtelTracingExportConfig")
        .omitNullValues()
        .add("endpoint", endpoint)
        .add("organizationId", organizationId)
        .add("exportTimeout", exportTimeout)
        .add("scheduleDelay", scheduleDelay)
        .add("maxQueueSize", maxQueueSize)
        .add("maxExportBatchSize", maxExportBatchSize)
        .add("exporterTimeout", exporterTimeout)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @see ImmutableOtelTracingExportConfig
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "OtelTracingExportConfig", generator = "Immutables")
  static final class Json
      implements OtelTracingExportConfig {
    @JsonIgnore @Nullable Optional<String> endpoint = Optional.empty();
    @JsonIgnore @Nullable String organizationId;
    @JsonIgnore @Nullable Duration exportTimeout;
    @JsonIgnore @Nullable Duration scheduleDelay;
    @JsonIgnore int maxQueueSize;
    @JsonIgnore boolean maxQueueSizeSet;
    @JsonIgnore int maxExportBatchSize;
    @JsonIgnore boolean maxExportBatchSizeSet;
    @JsonIgnore @Nullable Duration exporterTimeout;

    @JsonProperty("endpoint")
    public void setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint;
    }

    @JsonProperty("organizationId")
    public void setOrganizationId(String organizationId) {
      this.organizationId = organizationId;
    }

    @JsonProperty("exportTimeout")
    public void setExportTimeout(Duration exportTimeout) {
      this.exportTimeout = exportTimeout;
    }

    @JsonProperty("scheduleDelay")
    public void setScheduleDelay(Duration scheduleDelay) {
      this.scheduleDelay = scheduleDelay;
    }

    @JsonProperty("maxQueueSize")
    public void setMaxQueueSize(int maxQueueSize) {
      this.maxQueueSize = maxQueueSize;
      this.maxQueueSizeSet = true;
    }

    @JsonProperty("maxExportBatchSize")
    public void setMaxExportBatchSize(int maxExportBatchSize) {
      this.maxExportBatchSize = maxExportBatchSize;
      this.maxExportBatchSizeSet = true;
    }

    @JsonProperty("exporterTimeout")
    public void setExporterTimeout(Duration exporterTimeout) {
      this.exporterTimeout = exporterTimeout;
    }

    @Override
    public Optional<String> getEndpoint() { throw new UnsupportedOperationException(); }

    @Override
    public String getOrganizationId() { throw new UnsupportedOperationException(); }

    @Override
    public Duration getExportTimeout() { throw new UnsupportedOperationException(); }

    @Override
    public Duration getScheduleDelay() { throw new UnsupportedOperationException(); }

    @Override
    public int getMaxQueueSize() { throw new UnsupportedOperationException(); }

    @Override
    public int getMaxExportBatchSize() { throw new UnsupportedOperationException(); }

    @Override
    public Duration getExporterTimeout() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableOtelTracingExportConfig fromJson(Json json) {
    ImmutableOtelTracingExportConfig.ImmutableBuilder builder = ImmutableOtelTracingExportConfig.builder();
    if (json.endpoint != null) {
      builder.setEndpoint(json.endpoint);
    }
    if (json.organizationId != null) {
      builder.setOrganizationId(json.organizationId);
    }
    if (json.exportTimeout != null) {
      builder.setExportTimeout(json.exportTimeout);
    }
    if (json.scheduleDelay != null) {
      builder.setScheduleDelay(json.scheduleDelay);
    }
    if (json.maxQueueSizeSet) {
      builder.setMaxQueueSize(json.maxQueueSize);
    }
    if (json.maxExportBatchSizeSet) {
      builder.setMaxExportBatchSize(json.maxExportBatchSize);
    }
    if (json.exporterTimeout != null) {
      builder.setExporterTimeout(json.exporterTimeout);
    }
    return builder.build();
  }

  private static final ImmutableOtelTracingExportConfig CANONICAL_INSTANCE = validate(new ImmutableOtelTracingExportConfig());

  /**
   * Returns the default immutable object of {@code OtelTracingExportConfig}.
   * @return The default constant instance.
   */
  public static ImmutableOtelTracingExportConfig getDefaultInstance() {
    return CANONICAL_INSTANCE;
  }

  private static ImmutableOtelTracingExportConfig validate(ImmutableOtelTracingExportConfig instance) {
    return CANONICAL_INSTANCE != null && CANONICAL_INSTANCE.equalTo(instance) ? CANONICAL_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link OtelTracingExportConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OtelTracingExportConfig instance
   */
  public static ImmutableOtelTracingExportConfig copyOf(OtelTracingExportConfig instance) {
    if (instance instanceof ImmutableOtelTracingExportConfig) {
      return (ImmutableOtelTracingExportConfig) instance;
    }
    return ImmutableOtelTracingExportConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOtelTracingExportConfig ImmutableOtelTracingExportConfig}.
   * @return A new ImmutableOtelTracingExportConfig builder
   */
  public static ImmutableOtelTracingExportConfig.ImmutableBuilder builder() {
    return new ImmutableOtelTracingExportConfig.ImmutableBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableOtelTracingExportConfig ImmutableOtelTracingExportConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "OtelTracingExportConfig", generator = "Immutables")
  public static final class ImmutableBuilder
      implements com.torronix.ratpack.otel.tracing.export.OtelTracingExportConfig.Builder {
    private static final long INIT_BIT_MAX_QUEUE_SIZE = 0x1L;
    private static final long INIT_BIT_MAX_EXPORT_BATCH_SIZE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String endpoint;
    private @Nullable String organizationId;
    private @Nullable Duration exportTimeout;
    private @Nullable Duration scheduleDelay;
    private int maxQueueSize;
    private int maxExportBatchSize;
    private @Nullable Duration exporterTimeout;

    private ImmutableBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OtelTracingExportConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder mergeFrom(OtelTracingExportConfig instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> endpointOptional = instance.getEndpoint();
      if (endpointOptional.isPresent()) {
        setEndpoint(endpointOptional);
      }
      setOrganizationId(instance.getOrganizationId());
      setExportTimeout(instance.getExportTimeout());
      setScheduleDelay(instance.getScheduleDelay());
      setMaxQueueSize(instance.getMaxQueueSize());
      setMaxExportBatchSize(instance.getMaxExportBatchSize());
      setExporterTimeout(instance.getExporterTimeout());
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingExportConfig#getEndpoint() endpoint} attribute.
     * @param endpoint The value for endpoint 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setEndpoint(String endpoint) {
      this.endpoint = Objects.requireNonNull(endpoint, "endpoint");
      return this;
    }

    /**
     * Initializes the optional value {@link OtelTracingExportConfig#getEndpoint() endpoint} to endpoint.
     * @param endpoint The value for endpoint
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("endpoint")
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingExportConfig#getOrganizationId() organizationId} attribute.
     * @param organizationId The value for organizationId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("organizationId")
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setOrganizationId(String organizationId) {
      this.organizationId = Objects.requireNonNull(organizationId, "organizationId");
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingExportConfig#getExportTimeout() exportTimeout} attribute.
     * @param exportTimeout The value for exportTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("exportTimeout")
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setExportTimeout(Duration exportTimeout) {
      this.exportTimeout = Objects.requireNonNull(exportTimeout, "exportTimeout");
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingExportConfig#getScheduleDelay() scheduleDelay} attribute.
     * @param scheduleDelay The value for scheduleDelay 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scheduleDelay")
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setScheduleDelay(Duration scheduleDelay) {
      this.scheduleDelay = Objects.requireNonNull(scheduleDelay, "scheduleDelay");
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingExportConfig#getMaxQueueSize() maxQueueSize} attribute.
     * @param maxQueueSize The value for maxQueueSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxQueueSize")
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setMaxQueueSize(int maxQueueSize) {
      this.maxQueueSize = maxQueueSize;
      initBits &= ~INIT_BIT_MAX_QUEUE_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingExportConfig#getMaxExportBatchSize() maxExportBatchSize} attribute.
     * @param maxExportBatchSize The value for maxExportBatchSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxExportBatchSize")
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setMaxExportBatchSize(int maxExportBatchSize) {
      this.maxExportBatchSize = maxExportBatchSize;
      initBits &= ~INIT_BIT_MAX_EXPORT_BATCH_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link OtelTracingExportConfig#getExporterTimeout() exporterTimeout} attribute.
     * @param exporterTimeout The value for exporterTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("exporterTimeout")
    @CanIgnoreReturnValue 
    public final ImmutableOtelTracingExportConfig.ImmutableBuilder setExporterTimeout(Duration exporterTimeout) {
      this.exporterTimeout = Objects.requireNonNull(exporterTimeout, "exporterTimeout");
      return this;
    }

    /**
     * Clears the values of all attributes.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableOtelTracingExportConfig.ImmutableBuilder clear() {
      initBits = 0x3L;
      endpoint = null;
      organizationId = null;
      exportTimeout = null;
      scheduleDelay = null;
      maxQueueSize = 0;
      maxExportBatchSize = 0;
      exporterTimeout = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableOtelTracingExportConfig ImmutableOtelTracingExportConfig}.
     * @return An immutable instance of OtelTracingExportConfig
     */
    public ImmutableOtelTracingExportConfig build() {
      return ImmutableOtelTracingExportConfig.validate(new ImmutableOtelTracingExportConfig(this));
    }

    private boolean isMaxQueueSizeSet() {
      return (initBits & INIT_BIT_MAX_QUEUE_SIZE) == 0;
    }

    private boolean isMaxExportBatchSizeSet() {
      return (initBits & INIT_BIT_MAX_EXPORT_BATCH_SIZE) == 0;
    }

    /**
     * Builds the instance through the generic value builder interface.
     */
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
