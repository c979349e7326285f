package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "S3HealthCheckConfig", generator = "Immutables")
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableS3HealthCheckConfig implements S3HealthCheckConfig {
  private final java.time.Duration errorWindow;
  private final Integer connectivityErrorThresholdPercent;
  private final Integer clientMaxConcurrency;
  private final java.time.Duration clientConnectionAcquisitionTimeout;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private ImmutableS3HealthCheckConfig() {
    this.errorWindow = initializer.getErrorWindow();
    this.connectivityErrorThresholdPercent = initializer.getConnectivityErrorThresholdPercent();
    this.clientMaxConcurrency = initializer.getClientMaxConcurrency();
    this.clientConnectionAcquisitionTimeout = initializer.getClientConnectionAcquisitionTimeout();
    this.initializer = null;
  }

  private ImmutableS3HealthCheckConfig(ImmutableS3HealthCheckConfig.Builder builder) {
    if (builder.errorWindow != null) {
      initializer.setErrorWindow(builder.errorWindow);
    }
    if (builder.connectivityErrorThresholdPercent != null) {
      initializer.setConnectivityErrorThresholdPercent(builder.connectivityErrorThresholdPercent);
    }
    if (builder.clientMaxConcurrency != null) {
      initializer.setClientMaxConcurrency(builder.clientMaxConcurrency);
    }
    if (builder.clientConnectionAcquisitionTimeout != null) {
      initializer.setClientConnectionAcquisitionTimeout(builder.clientConnectionAcquisitionTimeout);
    }
    this.errorWindow = initializer.getErrorWindow();
    this.connectivityErrorThresholdPercent = initializer.getConnectivityErrorThresholdPercent();
    this.clientMaxConcurrency = initializer.getClientMaxConcurrency();
    this.clientConnectionAcquisitionTimeout = initializer.getClientConnectionAcquisitionTimeout();
    this.initializer = null;
  }

  private ImmutableS3HealthCheckConfig(
      java.time.Duration errorWindow,
      Integer connectivityErrorThresholdPercent,
      Integer clientMaxConcurrency,
      java.time.Duration clientConnectionAcquisitionTimeout) {
    this.errorWindow = errorWindow;
    this.connectivityErrorThresholdPercent = connectivityErrorThresholdPercent;
    this.clientMaxConcurrency = clientMaxConcurrency;
    this.clientConnectionAcquisitionTimeout = clientConnectionAcquisitionTimeout;
    this.initializer = null;
  }

  @SuppressWarnings({"all"})
  @Generated(from = "S3HealthCheckConfig", generator = "Immutables")
  private final class AttributeInitializer {
    private byte errorWindowState = 0;
    private java.time.Duration errorWindow;
    java.time.Duration getErrorWindow() {
      if (errorWindowState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (errorWindowState == STATE_UNINITIALIZED) {
        errorWindowState = STATE_IN_PROGRESS;
        this.errorWindow = Objects.requireNonNull(ImmutableS3HealthCheckConfig.this.defaultErrorWindow(), "errorWindow");
        errorWindowState = STATE_INITIALIZED;
      }
      return this.errorWindow;
    }
    void setErrorWindow(java.time.Duration errorWindow) {
      this.errorWindow = errorWindow;
      errorWindowState = STATE_INITIALIZED;
    }

    private byte connectivityErrorThresholdPercentState = 0;
    private Integer connectivityErrorThresholdPercent;
    Integer getConnectivityErrorThresholdPercent() {
      if (connectivityErrorThresholdPercentState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (connectivityErrorThresholdPercentState == STATE_UNINITIALIZED) {
        connectivityErrorThresholdPercentState = STATE_IN_PROGRESS;
        this.connectivityErrorThresholdPercent = Objects.requireNonNull(ImmutableS3HealthCheckConfig.this.defaultConnectivityErrorThresholdPercent(), "connectivityErrorThresholdPercent");
        connectivityErrorThresholdPercentState = STATE_INITIALIZED;
      }
      return this.connectivityErrorThresholdPercent;
    }
    void setConnectivityErrorThresholdPercent(Integer connectivityErrorThresholdPercent) {
      this.connectivityErrorThresholdPercent = connectivityErrorThresholdPercent;
      connectivityErrorThresholdPercentState = STATE_INITIALIZED;
    }

    private byte clientMaxConcurrencyState = 0;
    private Integer clientMaxConcurrency;
    Integer getClientMaxConcurrency() {
      if (clientMaxConcurrencyState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (clientMaxConcurrencyState == STATE_UNINITIALIZED) {
        clientMaxConcurrencyState = STATE_IN_PROGRESS;
        this.clientMaxConcurrency = Objects.requireNonNull(ImmutableS3HealthCheckConfig.this.defaultClientMaxConcurrency(), "clientMaxConcurrency");
        clientMaxConcurrencyState = STATE_INITIALIZED;
      }
      return this.clientMaxConcurrency;
    }
    void setClientMaxConcurrency(Integer clientMaxConcurrency) {
      this.clientMaxConcurrency = clientMaxConcurrency;
      clientMaxConcurrencyState = STATE_INITIALIZED;
    }

    private byte clientConnectionAcquisitionTimeoutState = 0;
    private java.time.Duration clientConnectionAcquisitionTimeout;
    java.time.Duration getClientConnectionAcquisitionTimeout() {
      if (clientConnectionAcquisitionTimeoutState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (clientConnectionAcquisitionTimeoutState == STATE_UNINITIALIZED) {
        clientConnectionAcquisitionTimeoutState = STATE_IN_PROGRESS;
        this.clientConnectionAcquisitionTimeout = Objects.requireNonNull(ImmutableS3HealthCheckConfig.this.defaultClientConnectionAcquisitionTimeout(), "clientConnectionAcquisitionTimeout");
        clientConnectionAcquisitionTimeoutState = STATE_INITIALIZED;
      }
      return this.clientConnectionAcquisitionTimeout;
    }
    void setClientConnectionAcquisitionTimeout(java.time.Duration clientConnectionAcquisitionTimeout) {
      this.clientConnectionAcquisitionTimeout = clientConnectionAcquisitionTimeout;
      clientConnectionAcquisitionTimeoutState = STATE_INITIALIZED;
    }

    private String describeCycle() {
      List<String> attributes = new ArrayList<>();
      if (errorWindowState == STATE_IN_PROGRESS) attributes.add("errorWindow");
      if (connectivityErrorThresholdPercentState == STATE_IN_PROGRESS) attributes.add("connectivityErrorThresholdPercent");
      if (clientMaxConcurrencyState == STATE_IN_PROGRESS) attributes.add("clientMaxConcurrency");
      if (clientConnectionAcquisitionTimeoutState == STATE_IN_PROGRESS) attributes.add("clientConnectionAcquisitionTimeout");
      return "Cannot build S3HealthCheckConfig, attribute initializers form cycle " + attributes;
    }
  }

  private java.time.Duration defaultErrorWindow() {
    return S3HealthCheckConfig.super.getWindowDuration();
  }

  private Integer defaultConnectivityErrorThresholdPercent() {
    return S3HealthCheckConfig.super.getErrorThresholdPercent();
  }

  private Integer defaultClientMaxConcurrency() {
    return S3HealthCheckConfig.super.getClientMaxConcurrency();
  }

  private java.time.Duration defaultClientConnectionAcquisitionTimeout() {
    return S3HealthCheckConfig.super.getClientConnectionAcquisitionTimeout();
  }

  private transient volatile ImmutableS3HealthCheckConfig.AttributeInitializer initializer = new ImmutableS3HealthCheckConfig.AttributeInitializer();

  /**
   * @return The value of the {@code errorWindow} attribute
   */
  @JsonProperty("errorWindow")
  @Override
  public java.time.Duration getWindowDuration() {
    ImmutableS3HealthCheckConfig.AttributeInitializer init = initializer;
    return init != null
        ? init.getErrorWindow()
        : this.errorWindow;
  }

  /**
   * @return The value of the {@code connectivityErrorThresholdPercent} attribute
   */
  @JsonProperty("connectivityErrorThresholdPercent")
  @Override
  public Integer getErrorThresholdPercent() {
    ImmutableS3HealthCheckConfig.AttributeInitializer init = initializer;
    return init != null
        ? init.getConnectivityErrorThresholdPercent()
        : this.connectivityErrorThresholdPercent;
  }

  /**
   * @return The value of the {@code clientMaxConcurrency} attribute
   */
  @JsonProperty("clientMaxConcurrency")
  @Override
  public Integer getClientMaxConcurrency() {
    ImmutableS3HealthCheckConfig.AttributeInitializer init = initializer;
    return init != null
        ? init.getClientMaxConcurrency()
        : this.clientMaxConcurrency;
  }

  /**
   * @return The value of the {@code clientConnectionAcquisitionTimeout} attribute
   */
  @JsonProperty("clientConnectionAcquisitionTimeout")
  @Override
  public java.time.Duration getClientConnectionAcquisitionTimeout() {
    ImmutableS3HealthCheckConfig.AttributeInitializer init = initializer;
    return init != null
        ? init.getClientConnectionAcquisitionTimeout()
        : this.clientConnectionAcquisitionTimeout;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3HealthCheckConfig#getWindowDuration() errorWindow} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for errorWindow
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3HealthCheckConfig withErrorWindow(java.time.Duration value) {
    if (this.errorWindow == value) return this;
    java.time.Duration newValue = Objects.requireNonNull(value, "errorWindow");
    return ImmutableS3HealthCheckConfig.validate(new ImmutableS3HealthCheckConfig(
        newValue,
        this.connectivityErrorThresholdPercent,
        this.clientMaxConcurrency,
        this.clientConnectionAcquisitionTimeout));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3HealthCheckConfig#getErrorThresholdPercent() connectivityErrorThresholdPercent} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectivityErrorThresholdPercent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3HealthCheckConfig withConnectivityErrorThresholdPercent(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "connectivityErrorThresholdPercent");
    if (this.connectivityErrorThresholdPercent.equals(newValue)) return this;
    return ImmutableS3HealthCheckConfig.validate(new ImmutableS3HealthCheckConfig(
        this.errorWindow,
        newValue,
        this.clientMaxConcurrency,
        this.clientConnectionAcquisitionTimeout));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3HealthCheckConfig#getClientMaxConcurrency() clientMaxConcurrency} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientMaxConcurrency
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3HealthCheckConfig withClientMaxConcurrency(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "clientMaxConcurrency");
    if (this.clientMaxConcurrency.equals(newValue)) return this;
    return ImmutableS3HealthCheckConfig.validate(new ImmutableS3HealthCheckConfig(
        this.errorWindow,
        this.connectivityErrorThresholdPercent,
        newValue,
        this.clientConnectionAcquisitionTimeout));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3HealthCheckConfig#getClientConnectionAcquisitionTimeout() clientConnectionAcquisitionTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientConnectionAcquisitionTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3HealthCheckConfig withClientConnectionAcquisitionTimeout(java.time.Duration value) {
    if (this.clientConnectionAcquisitionTimeout == value) return this;
    java.time.Duration newValue = Objects.requireNonNull(value, "clientConnectionAcquisitionTimeout");
    return ImmutableS3HealthCheckConfig.validate(new ImmutableS3HealthCheckConfig(
        this.errorWindow,
        this.connectivityErrorThresholdPercent,
        this.clientMaxConcurrency,
        newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableS3HealthCheckConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3HealthCheckConfig
        && equalTo((ImmutableS3HealthCheckConfig) another);
  }

  private boolean equalTo(ImmutableS3HealthCheckConfig another) {
    return errorWindow.equals(another.errorWindow)
        && connectivityErrorThresholdPercent.equals(another.connectivityErrorThresholdPercent)
        && clientMaxConcurrency.equals(another.clientMaxConcurrency)
        && clientConnectionAcquisitionTimeout.equals(another.clientConnectionAcquisitionTimeout);
  }

  /**
   * Computes a hash code from attributes: {@code errorWindow}, {@code connectivityErrorThresholdPercent}, {@code clientMaxConcurrency}, {@code clientConnectionAcquisitionTimeout}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + errorWindow.hashCode();
    h += (h << 5) + connectivityErrorThresholdPercent.hashCode();
    h += (h << 5) + clientMaxConcurrency.hashCode();
    h += (h << 5) + clientConnectionAcquisitionTimeout.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code S3HealthCheckConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3HealthCheckConfig")
        .omitNullValues()
        .add("errorWindow", errorWindow)
        .add("connectivityErrorThresholdPercent", connectivityErrorThresholdPercent)
        .add("clientMaxConcurrency", clientMaxConcurrency)
        .add("clientConnectionAcquisitionTimeout", clientConnectionAcquisitionTimeout)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "S3HealthCheckConfig", generator = "Immutables")
  static final class MutableS3HealthCheckConfig implements S3HealthCheckConfig {
    @JsonIgnore @Nullable java.time.Duration errorWindow;
    @JsonIgnore @Nullable Integer connectivityErrorThresholdPercent;
    @JsonIgnore @Nullable Integer clientMaxConcurrency;
    @JsonIgnore @Nullable java.time.Duration clientConnectionAcquisitionTimeout;

    @JsonProperty("errorWindow")
    public void setErrorWindow(java.time.Duration errorWindow) {
      this.errorWindow = errorWindow;
    }

    @JsonProperty("connectivityErrorThresholdPercent")
    public void setConnectivityErrorThresholdPercent(Integer connectivityErrorThresholdPercent) {
      this.connectivityErrorThresholdPercent = connectivityErrorThresholdPercent;
    }

    @JsonProperty("clientMaxConcurrency")
    public void setClientMaxConcurrency(Integer clientMaxConcurrency) {
      this.clientMaxConcurrency = clientMaxConcurrency;
    }

    @JsonProperty("clientConnectionAcquisitionTimeout")
    public void setClientConnectionAcquisitionTimeout(java.time.Duration clientConnectionAcquisitionTimeout) {
      this.clientConnectionAcquisitionTimeout = clientConnectionAcquisitionTimeout;
    }

    @Override
    public java.time.Duration getWindowDuration() { throw new UnsupportedOperationException(); }

    @Override
    public Integer getErrorThresholdPercent() { throw new UnsupportedOperationException(); }

    @Override
    public Integer getClientMaxConcurrency() { throw new UnsupportedOperationException(); }

    @Override
    public java.time.Duration getClientConnectionAcquisitionTimeout() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableS3HealthCheckConfig fromJson(ImmutableS3HealthCheckConfig.MutableS3HealthCheckConfig json) {
    ImmutableS3HealthCheckConfig.Builder builder = ImmutableS3HealthCheckConfig.builder();
    if (json.errorWindow != null) {
      builder.setErrorWindow(json.errorWindow);
    }
    if (json.connectivityErrorThresholdPercent != null) {
      builder.setConnectivityErrorThresholdPercent(json.connectivityErrorThresholdPercent);
    }
    if (json.clientMaxConcurrency != null) {
      builder.setClientMaxConcurrency(json.clientMaxConcurrency);
    }
    if (json.clientConnectionAcquisitionTimeout != null) {
      builder.setClientConnectionAcquisitionTimeout(json.clientConnectionAcquisitionTimeout);
    }
    return builder.build();
  }

  private static final ImmutableS3HealthCheckConfig DEFAULT_INSTANCE = validate(new ImmutableS3HealthCheckConfig());

  /**
   * Returns the default instance for the type {@code ImmutableS3HealthCheckConfig},
   * with all attributes set to their defaults.
   * @return A default instance
   */
  public static ImmutableS3HealthCheckConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static ImmutableS3HealthCheckConfig validate(ImmutableS3HealthCheckConfig instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link S3HealthCheckConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable S3HealthCheckConfig instance
   */
  public static ImmutableS3HealthCheckConfig copyOf(S3HealthCheckConfig instance) {
    if (instance instanceof ImmutableS3HealthCheckConfig) {
      return (ImmutableS3HealthCheckConfig) instance;
    }
    return ImmutableS3HealthCheckConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableS3HealthCheckConfig ImmutableS3HealthCheckConfig}.
   * <pre>
   * ImmutableS3HealthCheckConfig.builder()
   *    .setErrorWindow(java.time.Duration) // optional {@link S3HealthCheckConfig#getWindowDuration() errorWindow}
   *    .setConnectivityErrorThresholdPercent(Integer) // optional {@link S3HealthCheckConfig#getErrorThresholdPercent() connectivityErrorThresholdPercent}
   *    .setClientMaxConcurrency(Integer) // optional {@link S3HealthCheckConfig#getClientMaxConcurrency() clientMaxConcurrency}
   *    .setClientConnectionAcquisitionTimeout(java.time.Duration) // optional {@link S3HealthCheckConfig#getClientConnectionAcquisitionTimeout() clientConnectionAcquisitionTimeout}
   *    .build();
   * </pre>
   * @return A new ImmutableS3HealthCheckConfig builder
   */
  public static ImmutableS3HealthCheckConfig.Builder builder() {
    return new ImmutableS3HealthCheckConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableS3HealthCheckConfig ImmutableS3HealthCheckConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "S3HealthCheckConfig", generator = "Immutables")
  public static final class Builder implements S3HealthCheckConfig.Builder {
    private @Nullable java.time.Duration errorWindow;
    private @Nullable Integer connectivityErrorThresholdPercent;
    private @Nullable Integer clientMaxConcurrency;
    private @Nullable java.time.Duration clientConnectionAcquisitionTimeout;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3HealthCheckConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableS3HealthCheckConfig.Builder from(S3HealthCheckConfig instance) {
      Objects.requireNonNull(instance, "instance");
      setErrorWindow(instance.getWindowDuration());
      setConnectivityErrorThresholdPercent(instance.getErrorThresholdPercent());
      setClientMaxConcurrency(instance.getClientMaxConcurrency());
      setClientConnectionAcquisitionTimeout(instance.getClientConnectionAcquisitionTimeout());
      return this;
    }

    /**
     * Initializes the value for the {@link S3HealthCheckConfig#getWindowDuration() errorWindow} attribute.
     * @param errorWindow The value for errorWindow 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("errorWindow")
    @CanIgnoreReturnValue
    public final ImmutableS3HealthCheckConfig.Builder setErrorWindow(java.time.Duration errorWindow) {
      this.errorWindow = Objects.requireNonNull(errorWindow, "errorWindow");
      return this;
    }

    /**
     * Initializes the value for the {@link S3HealthCheckConfig#getErrorThresholdPercent() connectivityErrorThresholdPercent} attribute.
     * @param connectivityErrorThresholdPercent The value for connectivityErrorThresholdPercent 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("connectivityErrorThresholdPercent")
    @CanIgnoreReturnValue
    public final ImmutableS3HealthCheckConfig.Builder setConnectivityErrorThresholdPercent(Integer connectivityErrorThresholdPercent) {
      this.connectivityErrorThresholdPercent = Objects.requireNonNull(connectivityErrorThresholdPercent, "connectivityErrorThresholdPercent");
      return this;
    }

    /**
     * Initializes the value for the {@link S3HealthCheckConfig#getClientMaxConcurrency() clientMaxConcurrency} attribute.
     * @param clientMaxConcurrency The value for clientMaxConcurrency 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clientMaxConcurrency")
    @CanIgnoreReturnValue
    public final ImmutableS3HealthCheckConfig.Builder setClientMaxConcurrency(Integer clientMaxConcurrency) {
      this.clientMaxConcurrency = Objects.requireNonNull(clientMaxConcurrency, "clientMaxConcurrency");
      return this;
    }

    /**
     * Initializes the value for the {@link S3HealthCheckConfig#getClientConnectionAcquisitionTimeout() clientConnectionAcquisitionTimeout} attribute.
     * @param clientConnectionAcquisitionTimeout The value for clientConnectionAcquisitionTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clientConnectionAcquisitionTimeout")
    @CanIgnoreReturnValue
    public final ImmutableS3HealthCheckConfig.Builder setClientConnectionAcquisitionTimeout(java.time.Duration clientConnectionAcquisitionTimeout) {
      this.clientConnectionAcquisitionTimeout = Objects.requireNonNull(clientConnectionAcquisitionTimeout, "clientConnectionAcquisitionTimeout");
      return this;
    }

    /**
     * Clears the value of the builder.
     * This returns a builder to the default uninitialized state.
     * @return This builder
     */
    @CanIgnoreReturnValue
    public ImmutableS3HealthCheckConfig.Builder clear() {
      errorWindow = null;
      connectivityErrorThresholdPercent = null;
      clientMaxConcurrency = null;
      clientConnectionAcquisitionTimeout = null;
      return this;
    }

    public ImmutableS3HealthCheckConfig build() {
      return ImmutableS3HealthCheckConfig.validate(new ImmutableS3HealthCheckConfig(this));
    }
  }
}
