package com.torronix.ratpack.http.client;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.ratpack.http.client.HttpClientProxyConfigBuilder.HttpClientProxyConfigAssembler;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link HttpClientConfig}.
 */
@javax.annotation.ParametersAreNonnullByDefault
@javax.annotation.CheckReturnValue
@org.immutables.value.Generated(from = "HttpClientConfig", generator = "Immutables")
@SuppressFBWarnings
@javax.annotation.concurrent.Immutable
public final class HttpClientConfigValue implements HttpClientConfig {
  private final int poolSize;
  private final Duration poolIdleTimeout;
  private final int maxContentLength;
  private final Duration metricsUpdateFrequency;
  private final boolean allowUntrustedSsl;
  private final @com.torronix.annotations.NullableValue String endpointIdentificationAlgorithm;
  private final @javax.annotation.Nullable Path additionalTrustPath;
  private final HttpClientProxyConfigBuilder proxy;
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();
  private static final HttpClientConfigValue DEFAULT_INSTANCE = validate(new HttpClientConfigValue());

  @Generated(from = "HttpClientConfig", generator = "Immutables")
  private final class InitShim {
    private byte poolSizeState = STATE_UNINITIALIZED;
    private int poolSize;

    int getPoolSize() {
      if (poolSizeState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (poolSizeState == STATE_UNINITIALIZED) {
        poolSizeState = STATE_INITIALIZING;
        this.poolSize = HttpClientConfigValue.this.defaultPoolSize();
        poolSizeState = STATE_INITIALIZED;
      }
      return poolSize;
    }

    void setPoolSize(int poolSize) {
      this.poolSize = poolSize;
      poolSizeState = STATE_INITIALIZED;
    }

    private byte poolIdleTimeoutState = STATE_UNINITIALIZED;
    private Duration poolIdleTimeout;

    Duration getPoolIdleTimeout() {
      if (poolIdleTimeoutState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (poolIdleTimeoutState == STATE_UNINITIALIZED) {
        poolIdleTimeoutState = STATE_INITIALIZING;
        this.poolIdleTimeout = Objects.requireNonNull(HttpClientConfigValue.this.defaultPoolIdleTimeout(), "poolIdleTimeout");
        poolIdleTimeoutState = STATE_INITIALIZED;
      }
      return poolIdleTimeout;
    }

    void setPoolIdleTimeout(Duration poolIdleTimeout) {
      this.poolIdleTimeout = poolIdleTimeout;
      poolIdleTimeoutState = STATE_INITIALIZED;
    }

    private byte maxContentLengthState = STATE_UNINITIALIZED;
    private int maxContentLength;

    int getMaxContentLength() {
      if (maxContentLengthState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (maxContentLengthState == STATE_UNINITIALIZED) {
        maxContentLengthState = STATE_INITIALIZING;
        this.maxContentLength = HttpClientConfigValue.this.defaultMaxContentLength();
        maxContentLengthState = STATE_INITIALIZED;
      }
      return maxContentLength;
    }

    void setMaxContentLength(int maxContentLength) {
      this.maxContentLength = maxContentLength;
      maxContentLengthState = STATE_INITIALIZED;
    }

    private byte metricsUpdateFrequencyState = STATE_UNINITIALIZED;
    private Duration metricsUpdateFrequency;

    Duration getMetricsUpdateFrequency() {
      if (metricsUpdateFrequencyState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (metricsUpdateFrequencyState == STATE_UNINITIALIZED) {
        metricsUpdateFrequencyState = STATE_INITIALIZING;
        this.metricsUpdateFrequency = Objects.requireNonNull(HttpClientConfigValue.this.defaultMetricsUpdateFrequency(), "metricsUpdateFrequency");
        metricsUpdateFrequencyState = STATE_INITIALIZED;
      }
      return metricsUpdateFrequency;
    }

    void setMetricsUpdateFrequency(Duration metricsUpdateFrequency) {
      this.metricsUpdateFrequency = metricsUpdateFrequency;
      metricsUpdateFrequencyState = STATE_INITIALIZED;
    }

    private byte allowUntrustedSslState = STATE_UNINITIALIZED;
    private boolean allowUntrustedSsl;

    boolean isAllowUntrustedSsl() {
      if (allowUntrustedSslState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (allowUntrustedSslState == STATE_UNINITIALIZED) {
        allowUntrustedSslState = STATE_INITIALIZING;
        this.allowUntrustedSsl = HttpClientConfigValue.this.defaultAllowUntrustedSsl();
        allowUntrustedSslState = STATE_INITIALIZED;
      }
      return allowUntrustedSsl;
    }

    void setAllowUntrustedSsl(boolean allowUntrustedSsl) {
      this.allowUntrustedSsl = allowUntrustedSsl;
      allowUntrustedSslState = STATE_INITIALIZED;
    }

    private byte endpointIdentificationAlgorithmState = STATE_UNINITIALIZED;
    private String endpointIdentificationAlgorithm;

    String getEndpointIdentificationAlgorithm() {
      if (endpointIdentificationAlgorithmState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (endpointIdentificationAlgorithmState == STATE_UNINITIALIZED) {
        endpointIdentificationAlgorithmState = STATE_INITIALIZING;
        this.endpointIdentificationAlgorithm = HttpClientConfigValue.this.defaultEndpointIdentificationAlgorithm();
        endpointIdentificationAlgorithmState = STATE_INITIALIZED;
      }
      return endpointIdentificationAlgorithm;
    }

    void setEndpointIdentificationAlgorithm(String endpointIdentificationAlgorithm) {
      this.endpointIdentificationAlgorithm = endpointIdentificationAlgorithm;
      endpointIdentificationAlgorithmState = STATE_INITIALIZED;
    }

    private byte proxyState = STATE_UNINITIALIZED;
    private HttpClientProxyConfigBuilder proxy;

    HttpClientProxyConfigBuilder getProxy() {
      if (proxyState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (proxyState == STATE_UNINITIALIZED) {
        proxyState = STATE_INITIALIZING;
        this.proxy = toProxy(HttpClientConfigValue.this.defaultProxy());
        proxyState = STATE_INITIALIZED;
      }
      return proxy;
    }

    void setProxy(HttpClientProxyConfigBuilder proxy) {
      this.proxy = proxy;
      proxyState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (poolSizeState == STATE_INITIALIZING) attributes.add("poolSize");
      if (poolIdleTimeoutState == STATE_INITIALIZING) attributes.add("poolIdleTimeout");
      if (maxContentLengthState == STATE_INITIALIZING) attributes.add("maxContentLength");
      if (metricsUpdateFrequencyState == STATE_INITIALIZING) attributes.add("metricsUpdateFrequency");
      if (allowUntrustedSslState == STATE_INITIALIZING) attributes.add("allowUntrustedSsl");
      if (endpointIdentificationAlgorithmState == STATE_INITIALIZING) attributes.add("endpointIdentificationAlgorithm");
      if (proxyState == STATE_INITIALIZING) attributes.add("proxy");
      return "Cannot build HttpClientConfig, attribute initializers form cycle " + attributes;
    }
  }

  @Deprecated
  @JsonDeserialize
  @org.immutables.value.Generated(from = "HttpClientConfig", generator = "Immutables")
  static final class JsonDelegate implements HttpClientConfig {
    @com.fasterxml.jackson.annotation.JsonIgnore int poolSize;
    @com.fasterxml.jackson.annotation.JsonIgnore boolean poolSizeSet;
    @com.fasterxml.jackson.annotation.JsonIgnore @Nullable Duration poolIdleTimeout;
    @com.fasterxml.jackson.annotation.JsonIgnore int maxContentLength;
    @com.fasterxml.jackson.annotation.JsonIgnore boolean maxContentLengthSet;
    @com.fasterxml.jackson.annotation.JsonIgnore @Nullable Duration metricsUpdateFrequency;
    @com.fasterxml.jackson.annotation.JsonIgnore boolean allowUntrustedSsl;
    @com.fasterxml.jackson.annotation.JsonIgnore boolean allowUntrustedSslSet;
    @com.fasterxml.jackson.annotation.JsonIgnore @Nullable String endpointIdentificationAlgorithm;
    @com.fasterxml.jackson.annotation.JsonIgnore boolean endpointIdentificationAlgorithmSet;
    @com.fasterxml.jackson.annotation.JsonIgnore @Nullable Optional<Path> additionalTrustPath = Optional.empty();
    @com.fasterxml.jackson.annotation.JsonIgnore @Nullable HttpClientProxyConfig proxy;

    @com.fasterxml.jackson.annotation.JsonProperty("poolSize")
    public void setPoolSize(int poolSize) {
      this.poolSize = poolSize;
      this.poolSizeSet = true;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("poolIdleTimeout")
    public void setPoolIdleTimeout(Duration poolIdleTimeout) {
      this.poolIdleTimeout = poolIdleTimeout;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("maxContentLength")
    public void setMaxContentLength(int maxContentLength) {
      this.maxContentLength = maxContentLength;
      this.maxContentLengthSet = true;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("metricsUpdateFrequency")
    public void setMetricsUpdateFrequency(Duration metricsUpdateFrequency) {
      this.metricsUpdateFrequency = metricsUpdateFrequency;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("allowUntrustedSsl")
    public void setAllowUntrustedSsl(boolean allowUntrustedSsl) {
      this.allowUntrustedSsl = allowUntrustedSsl;
      this.allowUntrustedSslSet = true;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("endpointIdentificationAlgorithm")
    public void setEndpointIdentificationAlgorithm(@com.torronix.annotations.NullableValue String endpointIdentificationAlgorithm) {
      this.endpointIdentificationAlgorithm = endpointIdentificationAlgorithm;
      this.endpointIdentificationAlgorithmSet = true;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("additionalTrustPath")
    public void setAdditionalTrustPath(Optional<Path> additionalTrustPath) {
      this.additionalTrustPath = additionalTrustPath;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("proxy")
    public void setProxy(HttpClientProxyConfig proxy) {
      this.proxy = proxy;
    }

    @Override
    public int getMaxConnections() { throw new UnsupportedOperationException(); }

    @Override
    public Duration getPoolIdleTimeout() { throw new UnsupportedOperationException(); }

    @Override
    public int getMaxContentLength() { throw new UnsupportedOperationException(); }

    @Override
    public Duration getMetricsUpdateFrequency() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isAllowUntrustedSsl() { throw new UnsupportedOperationException(); }

    @Override
    public String getEndpointIdentificationAlgorithm() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Path> getTrustCertificatePath() { throw new UnsupportedOperationException(); }

    @Override
    public HttpClientProxyConfig getProxy() { throw new UnsupportedOperationException(); }
  }

  private HttpClientConfigValue() {
    this.additionalTrustPath = null;
    this.poolSize = initShim.getPoolSize();
    this.poolIdleTimeout = initShim.getPoolIdleTimeout();
    this.maxContentLength = initShim.getMaxContentLength();
    this.metricsUpdateFrequency = initShim.getMetricsUpdateFrequency();
    this.allowUntrustedSsl = initShim.isAllowUntrustedSsl();
    this.endpointIdentificationAlgorithm = initShim.getEndpointIdentificationAlgorithm();
    this.proxy = initShim.getProxy();
    this.initShim = null;
  }

  private HttpClientConfigValue(Builder builder) {
    this.additionalTrustPath = builder.additionalTrustPath;
    if (builder.isPoolSizeSet()) {
      initShim.setPoolSize(builder.poolSize);
    }
    if (builder.poolIdleTimeout != null) {
      initShim.setPoolIdleTimeout(builder.poolIdleTimeout);
    }
    if (builder.isMaxContentLengthSet()) {
      initShim.setMaxContentLength(builder.maxContentLength);
    }
    if (builder.metricsUpdateFrequency != null) {
      initShim.setMetricsUpdateFrequency(builder.metricsUpdateFrequency);
    }
    if (builder.isAllowUntrustedSslSet()) {
      initShim.setAllowUntrustedSsl(builder.allowUntrustedSsl);
    }
    if (builder.isEndpointIdentificationAlgorithmSet()) {
      initShim.setEndpointIdentificationAlgorithm(builder.endpointIdentificationAlgorithm);
    }
    if (builder.proxyBuilder != null) {
      initShim.setProxy(buildProxy(builder.proxyBuilder));
    }
    this.poolSize = initShim.getPoolSize();
    this.poolIdleTimeout = initShim.getPoolIdleTimeout();
    this.maxContentLength = initShim.getMaxContentLength();
    this.metricsUpdateFrequency = initShim.getMetricsUpdateFrequency();
    this.allowUntrustedSsl = initShim.isAllowUntrustedSsl();
    this.endpointIdentificationAlgorithm = initShim.getEndpointIdentificationAlgorithm();
    this.proxy = initShim.getProxy();
    this.initShim = null;
  }

  private HttpClientConfigValue(
      int poolSize,
      Duration poolIdleTimeout,
      int maxContentLength,
      Duration metricsUpdateFrequency,
      boolean allowUntrustedSsl,
      @com.torronix.annotations.NullableValue String endpointIdentificationAlgorithm,
      @Nullable Path additionalTrustPath,
      HttpClientProxyConfigBuilder proxy) {
    this.poolSize = poolSize;
    this.poolIdleTimeout = poolIdleTimeout;
    this.maxContentLength = maxContentLength;
    this.metricsUpdateFrequency = metricsUpdateFrequency;
    this.allowUntrustedSsl = allowUntrustedSsl;
    this.endpointIdentificationAlgorithm = endpointIdentificationAlgorithm;
    this.additionalTrustPath = additionalTrustPath;
    this.proxy = proxy;
    this.initShim = null;
  }

  private int defaultPoolSize() {
    return HttpClientConfig.super.getMaxConnections();
  }

  private Duration defaultPoolIdleTimeout() {
    return HttpClientConfig.super.getPoolIdleTimeout();
  }

  private int defaultMaxContentLength() {
    return HttpClientConfig.super.getMaxContentLength();
  }

  private Duration defaultMetricsUpdateFrequency() {
    return HttpClientConfig.super.getMetricsUpdateFrequency();
  }

  private boolean defaultAllowUntrustedSsl() {
    return HttpClientConfig.super.isAllowUntrustedSsl();
  }

  private @com.torronix.annotations.NullableValue String defaultEndpointIdentificationAlgorithm() {
    return HttpClientConfig.super.getEndpointIdentificationAlgorithm();
  }

  private HttpClientProxyConfig defaultProxy() {
    return HttpClientConfig.super.getProxy();
  }

  /**
   * @return The value of the {@code poolSize} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("poolSize")
  public int getMaxConnections() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getPoolSize()
        : this.poolSize;
  }

  /**
   * @return The value of the {@code poolIdleTimeout} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("poolIdleTimeout")
  public Duration getPoolIdleTimeout() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getPoolIdleTimeout()
        : this.poolIdleTimeout;
  }

  /**
   * @return The value of the {@code maxContentLength} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("maxContentLength")
  public int getMaxContentLength() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getMaxContentLength()
        : this.maxContentLength;
  }

  /**
   * @return The value of the {@code metricsUpdateFrequency} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("metricsUpdateFrequency")
  public Duration getMetricsUpdateFrequency() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getMetricsUpdateFrequency()
        : this.metricsUpdateFrequency;
  }

  /**
   * @return The value of the {@code allowUntrustedSsl} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("allowUntrustedSsl")
  public boolean isAllowUntrustedSsl() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isAllowUntrustedSsl()
        : this.allowUntrustedSsl;
  }

  /**
   * @return The value of the {@code endpointIdentificationAlgorithm} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("endpointIdentificationAlgorithm")
  public @com.torronix.annotations.NullableValue String getEndpointIdentificationAlgorithm() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getEndpointIdentificationAlgorithm()
        : this.endpointIdentificationAlgorithm;
  }

  /**
   * @return The value of the {@code additionalTrustPath} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("additionalTrustPath")
  public Optional<Path> getTrustCertificatePath() {
    return Optional.ofNullable(additionalTrustPath);
  }

  /**
   * @return The value of the {@code proxy} attribute
   */
  @com.fasterxml.jackson.annotation.JsonIgnore
  public HttpClientProxyConfigBuilder getProxyImpl() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getProxy()
        : this.proxy;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#getMaxConnections() poolSize} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for poolSize
   * @return A modified copy of the {@code this} object
   */
  public final HttpClientConfigValue withPoolSize(int value) {
    if (this.poolSize == value) return this;
    return validate(new HttpClientConfigValue(value, this.poolIdleTimeout, this.maxContentLength, this.metricsUpdateFrequency, this.allowUntrustedSsl, this.endpointIdentificationAlgorithm, this.additionalTrustPath, this.proxy));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#getPoolIdleTimeout() poolIdleTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for poolIdleTimeout
   * @return A modified copy of the {@code this} object
   */
  public final HttpClientConfigValue withPoolIdleTimeout(Duration value) {
    if (this.poolIdleTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "poolIdleTimeout");
    return validate(new HttpClientConfigValue(this.poolSize, newValue, this.maxContentLength, this.metricsUpdateFrequency, this.allowUntrustedSsl, this.endpointIdentificationAlgorithm, this.additionalTrustPath, this.proxy));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#getMaxContentLength() maxContentLength} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxContentLength
   * @return A modified copy of the {@code this} object
   */
  public final HttpClientConfigValue withMaxContentLength(int value) {
    if (this.maxContentLength == value) return this;
    return validate(new HttpClientConfigValue(this.poolSize, this.poolIdleTimeout, value, this.metricsUpdateFrequency, this.allowUntrustedSsl, this.endpointIdentificationAlgorithm, this.additionalTrustPath, this.proxy));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#getMetricsUpdateFrequency() metricsUpdateFrequency} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for metricsUpdateFrequency
   * @return A modified copy of the {@code this} object
   */
  public final HttpClientConfigValue withMetricsUpdateFrequency(Duration value) {
    if (this.metricsUpdateFrequency == value) return this;
    Duration newValue = Objects.requireNonNull(value, "metricsUpdateFrequency");
    return validate(new HttpClientConfigValue(this.poolSize, this.poolIdleTimeout, this.maxContentLength, newValue, this.allowUntrustedSsl, this.endpointIdentificationAlgorithm, this.additionalTrustPath, this.proxy));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#isAllowUntrustedSsl() allowUntrustedSsl} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for allowUntrustedSsl
   * @return A modified copy of the {@code this} object
   */
  public final HttpClientConfigValue withAllowUntrustedSsl(boolean value) {
    if (this.allowUntrustedSsl == value) return this;
    return validate(new HttpClientConfigValue(this.poolSize, this.poolIdleTimeout, this.maxContentLength, this.metricsUpdateFrequency, value, this.endpointIdentificationAlgorithm, this.additionalTrustPath, this.proxy));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#getEndpointIdentificationAlgorithm() endpointIdentificationAlgorithm} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endpointIdentificationAlgorithm (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final HttpClientConfigValue withEndpointIdentificationAlgorithm(@com.torronix.annotations.NullableValue String value) {
    if (Objects.equals(this.endpointIdentificationAlgorithm, value)) return this;
    return validate(new HttpClientConfigValue(this.poolSize, this.poolIdleTimeout, this.maxContentLength, this.metricsUpdateFrequency, this.allowUntrustedSsl, value, this.additionalTrustPath, this.proxy));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#getTrustCertificatePath() additionalTrustPath} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for additionalTrustPath
   * @return A modified copy of the {@code this} object
   */
  public final HttpClientConfigValue withAdditionalTrustPath(Path value) {
    Path newValue = Objects.requireNonNull(value, "additionalTrustPath");
    if (this.additionalTrustPath == newValue) return this;
    return validate(new HttpClientConfigValue(this.poolSize, this.poolIdleTimeout, this.maxContentLength, this.metricsUpdateFrequency, this.allowUntrustedSsl, this.endpointIdentificationAlgorithm, newValue, this.proxy));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link HttpClientConfig#getTrustCertificatePath() additionalTrustPath} attribute.
   * A shallow reference equality check is used on unwrapped {@code Optional} value.
   * @param optional The value for additionalTrustPath
   * @return A modified copy of {@code this} object
   */
  public final HttpClientConfigValue withAdditionalTrustPath(Optional<? extends Path> optional) {
    Path value = optional.orElse(null);
    if (this.additionalTrustPath == value) return this;
    return validate(new HttpClientConfigValue(this.poolSize, this.poolIdleTimeout, this.maxContentLength, this.metricsUpdateFrequency, this.allowUntrustedSsl, this.endpointIdentificationAlgorithm, value, this.proxy));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpClientConfig#getProxy() proxy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for proxy
   * @return A modified copy of {@code this} object
   */
  public final HttpClientConfigValue withProxy(HttpClientProxyConfig value) {
    if (this.proxy == value) return this;
    HttpClientProxyConfigBuilder newValue = HttpClientProxyConfigBuilder.builder().from(value).build();
    return validate(new HttpClientConfigValue(this.poolSize, this.poolIdleTimeout, this.maxContentLength, this.metricsUpdateFrequency, this.allowUntrustedSsl, this.endpointIdentificationAlgorithm, this.additionalTrustPath, newValue));
  }

  /**
   * This instance is equal to all instances of {@code HttpClientConfigValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof HttpClientConfigValue
        && equalTo((HttpClientConfigValue) another);
  }

  private boolean equalTo(HttpClientConfigValue another) {
    return poolSize == another.poolSize
        && poolIdleTimeout.equals(another.poolIdleTimeout)
        && maxContentLength == another.maxContentLength
        && metricsUpdateFrequency.equals(another.metricsUpdateFrequency)
        && allowUntrustedSsl == another.allowUntrustedSsl
        && Objects.equals(endpointIdentificationAlgorithm, another.endpointIdentificationAlgorithm)
        && Objects.equals(additionalTrustPath, another.additionalTrustPath)
        && proxy.equals(another.proxy);
  }

  /**
   * Computes a hash code from attributes: {@code poolSize}, {@code poolIdleTimeout}, {@code maxContentLength}, {@code metricsUpdateFrequency}, {@code allowUntrustedSsl}, {@code endpointIdentificationAlgorithm}, {@code additionalTrustPath}, {@code proxy}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + poolSize;
    h += (h << 5) + poolIdleTimeout.hashCode();
    h += (h << 5) + maxContentLength;
    h += (h << 5) + metricsUpdateFrequency.hashCode();
    h += (h << 5) + com.google.common.primitives.Booleans.hashCode(allowUntrustedSsl);
    h += (h << 5) + Objects.hashCode(endpointIdentificationAlgorithm);
    h += (h << 5) + Objects.hashCode(additionalTrustPath);
    h += (h << 5) + proxy.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code HttpClientConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HttpClientConfig")
        .omitNullValues()
        .add("poolSize", poolSize)
        .add("poolIdleTimeout", poolIdleTimeout)
        .add("maxContentLength", maxContentLength)
        .add("metricsUpdateFrequency", metricsUpdateFrequency)
        .add("allowUntrustedSsl", allowUntrustedSsl)
        .add("endpointIdentificationAlgorithm", endpointIdentificationAlgorithm)
        .add("additionalTrustPath", additionalTrustPath)
        .add("proxy", proxy)
        .toString();
  }

  /**
   * Construct a new immutable {@code HttpClientConfig} instance.
   * @param json JSON delegate object
   * @return An immutable instance of HttpClientConfig
   */
  @Deprecated
  @com.fasterxml.jackson.annotation.JsonCreator(mode = com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING)
  static HttpClientConfigValue fromJson(JsonDelegate json) {
    Builder builder = HttpClientConfigValue.builder();
    if (json.poolSizeSet) {
      builder.poolSize(json.poolSize);
    }
    if (json.poolIdleTimeout != null) {
      builder.poolIdleTimeout(json.poolIdleTimeout);
    }
    if (json.maxContentLengthSet) {
      builder.maxContentLength(json.maxContentLength);
    }
    if (json.metricsUpdateFrequency != null) {
      builder.metricsUpdateFrequency(json.metricsUpdateFrequency);
    }
    if (json.allowUntrustedSslSet) {
      builder.allowUntrustedSsl(json.allowUntrustedSsl);
    }
    if (json.endpointIdentificationAlgorithmSet) {
      builder.endpointIdentificationAlgorithm(json.endpointIdentificationAlgorithm);
    }
    if (json.additionalTrustPath != null) {
      builder.additionalTrustPath(json.additionalTrustPath);
    }
    if (json.proxy != null) {
      builder.proxy(json.proxy);
    }
    return builder.build();
  }

  /**
   * @return The shared instance built from the default attribute values
   */
  public static HttpClientConfigValue defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Runs the value checks, then returns the shared default instance if the new one equals it.
  private static HttpClientConfigValue validate(HttpClientConfigValue instance) {
    instance.validate();
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link HttpClientConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HttpClientConfig instance
   */
  public static HttpClientConfigValue from(HttpClientConfig instance) {
    if (instance instanceof HttpClientConfigValue) {
      return (HttpClientConfigValue) instance;
    }
    return HttpClientConfigValue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link HttpClientConfig HttpClientConfig}.
   * @return A new HttpClientConfig builder
   */
  public static HttpClientConfigValue.Builder builder() {
    return new HttpClientConfigValue.Builder();
  }

  private static @Nullable HttpClientProxyConfigBuilder buildProxy(@Nullable HttpClientProxyConfigAssembler builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable HttpClientProxyConfigBuilder toProxy(@Nullable HttpClientProxyConfig value) {
    return value == null ? null : HttpClientProxyConfigBuilder.builder().from(value).build();
  }

  private static @Nullable HttpClientProxyConfigAssembler toProxyBuilder(@Nullable HttpClientProxyConfig value) {
    return value == null ? null : HttpClientProxyConfigBuilder.builder().from(value);
  }

  /**
   * @return The value of the {@code proxy} attribute
   */
  @Override
  @com.fasterxml.jackson.annotation.JsonProperty("proxy")
  public HttpClientProxyConfig getProxy() {
    return getProxyImpl();
  }

  /**
   * Builds instances of type {@link HttpClientConfig HttpClientConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "HttpClientConfig", generator = "Immutables")
  public static final class Builder implements HttpClientConfig.HttpClientConfigCustomizer {
    private static final long INIT_BIT_POOL_SIZE = 0x1L;
    private static final long INIT_BIT_MAX_CONTENT_LENGTH = 0x2L;
    private static final long INIT_BIT_ALLOW_UNTRUSTED_SSL = 0x4L;
    private static final long INIT_BIT_ENDPOINT_IDENTIFICATION_ALGORITHM = 0x8L;
    private long initBits;

    private int poolSize;
    private @Nullable Duration poolIdleTimeout;
    private int maxContentLength;
    private @Nullable Duration metricsUpdateFrequency;
    private boolean allowUntrustedSsl;
    private @Nullable String endpointIdentificationAlgorithm;
    private @Nullable Path additionalTrustPath;
    private @Nullable HttpClientProxyConfigAssembler proxyBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code HttpClientConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder from(HttpClientConfig instance) {
      Objects.requireNonNull(instance, "instance");
      this.poolSize(instance.getMaxConnections());
      this.poolIdleTimeout(instance.getPoolIdleTimeout());
      this.maxContentLength(instance.getMaxContentLength());
      this.metricsUpdateFrequency(instance.getMetricsUpdateFrequency());
      this.allowUntrustedSsl(instance.isAllowUntrustedSsl());
      @Nullable String endpointIdentificationAlgorithmValue = instance.getEndpointIdentificationAlgorithm();
      if (endpointIdentificationAlgorithmValue != null) {
        endpointIdentificationAlgorithm(endpointIdentificationAlgorithmValue);
      }
      Optional<Path> additionalTrustPathOptional = instance.getTrustCertificatePath();
      if (additionalTrustPathOptional.isPresent()) {
        additionalTrustPath(additionalTrustPathOptional);
      }
      proxy(instance.getProxy());
      return this;
    }

    /**
     * Initializes the value for the {@link HttpClientConfig#getMaxConnections() poolSize} attribute.
     * @param poolSize The value for poolSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("poolSize")
    @CanIgnoreReturnValue
    public final Builder poolSize(int poolSize) {
      this.poolSize = poolSize;
      initBits |= INIT_BIT_POOL_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link HttpClientConfig#getPoolIdleTimeout() poolIdleTimeout} attribute.
     * @param poolIdleTimeout The value for poolIdleTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("poolIdleTimeout")
    @CanIgnoreReturnValue
    public final Builder poolIdleTimeout(Duration poolIdleTimeout) {
      this.poolIdleTimeout = Objects.requireNonNull(poolIdleTimeout, "poolIdleTimeout");
      return this;
    }

    /**
     * Initializes the value for the {@link HttpClientConfig#getMaxContentLength() maxContentLength} attribute.
     * @param maxContentLength The value for maxContentLength 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxContentLength")
    @CanIgnoreReturnValue
    public final Builder maxContentLength(int maxContentLength) {
      this.maxContentLength = maxContentLength;
      initBits |= INIT_BIT_MAX_CONTENT_LENGTH;
      return this;
    }

    /**
     * Initializes the value for the {@link HttpClientConfig#getMetricsUpdateFrequency() metricsUpdateFrequency} attribute.
     * @param metricsUpdateFrequency The value for metricsUpdateFrequency 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("metricsUpdateFrequency")
    @CanIgnoreReturnValue
    public final Builder metricsUpdateFrequency(Duration metricsUpdateFrequency) {
      this.metricsUpdateFrequency = Objects.requireNonNull(metricsUpdateFrequency, "metricsUpdateFrequency");
      return this;
    }

    /**
     * Initializes the value for the {@link HttpClientConfig#isAllowUntrustedSsl() allowUntrustedSsl} attribute.
     * @param allowUntrustedSsl The value for allowUntrustedSsl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("allowUntrustedSsl")
    @CanIgnoreReturnValue
    public final Builder allowUntrustedSsl(boolean allowUntrustedSsl) {
      this.allowUntrustedSsl = allowUntrustedSsl;
      initBits |= INIT_BIT_ALLOW_UNTRUSTED_SSL;
      return this;
    }

    /**
     * Initializes the value for the {@link HttpClientConfig#getEndpointIdentificationAlgorithm() endpointIdentificationAlgorithm} attribute.
     * @param endpointIdentificationAlgorithm The value for endpointIdentificationAlgorithm 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("endpointIdentificationAlgorithm")
    @CanIgnoreReturnValue
    public final Builder endpointIdentificationAlgorithm(@com.torronix.annotations.NullableValue String endpointIdentificationAlgorithm) {
      this.endpointIdentificationAlgorithm = endpointIdentificationAlgorithm;
      initBits |= INIT_BIT_ENDPOINT_IDENTIFICATION_ALGORITHM;
      return this;
    }

    /**
     * Initializes the optional value {@link HttpClientConfig#getTrustCertificatePath() additionalTrustPath} to additionalTrustPath.
     * @param additionalTrustPath The value for additionalTrustPath
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder additionalTrustPath(Path additionalTrustPath) {
      this.additionalTrustPath = Objects.requireNonNull(additionalTrustPath, "additionalTrustPath");
      return this;
    }

    /**
     * Initializes the optional value {@link HttpClientConfig#getTrustCertificatePath() additionalTrustPath} to additionalTrustPath.
     * @param additionalTrustPath The value for additionalTrustPath
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalTrustPath")
    @CanIgnoreReturnValue
    public final Builder additionalTrustPath(Optional<? extends Path> additionalTrustPath) {
      this.additionalTrustPath = additionalTrustPath.orElse(null);
      return this;
    }

    /**
     * Sets or replaces the value for the {@link HttpClientConfig#getProxy() proxy} attribute.
     * @param proxy The value for proxy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("proxy")
    @CanIgnoreReturnValue
    public final Builder proxy(HttpClientProxyConfig proxy) {
      this.proxyBuilder = HttpClientProxyConfigBuilder.builder().from(toProxy(proxy));
      return this;
    }

    /**
     * Modifies the value for the {@link HttpClientConfig#getProxy() proxy} attribute
     * using its own {@link HttpClientProxyConfigAssembler builder type}.
     * If no builder was set before, a new empty one is created first.
     * @param proxyConsumer The consumer of value builder for proxy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("proxy")
    public final Builder proxy(Consumer<HttpClientProxyConfigAssembler> proxyConsumer) {
      if (proxyBuilder == null) {
        proxyBuilder = HttpClientProxyConfigBuilder.builder();
      }
      proxyConsumer.accept(proxyBuilder);
      return this;
    }

    /**
     * Returns (lazy initialized) builder for the {@link HttpClientConfig#getProxy() proxy} attribute.
     * Sets builder to attribute, replacing any previous value.
     * @return Builder for proxy
     */
    @JsonProperty("proxy")
    public final HttpClientProxyConfigAssembler proxyBuilder() {
      if (proxyBuilder == null) {
        proxyBuilder = HttpClientProxyConfigBuilder.builder();
      }
      return proxyBuilder;
    }

    @JsonProperty("proxy")
    @CanIgnoreReturnValue
    public final Builder proxy(HttpClientProxyConfigAssembler proxy) {
      proxyBuilder = proxy;
      return this;
    }

    /**
     * Clears the value of all attributes and use of builders that were previously set
     * in this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0L;
      poolSize = 0;
      poolIdleTimeout = null;
      maxContentLength = 0;
      metricsUpdateFrequency = null;
      allowUntrustedSsl = false;
      endpointIdentificationAlgorithm = null;
      additionalTrustPath = null;
      proxyBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link HttpClientConfig HttpClientConfig}.
     * @return An immutable instance of HttpClientConfig
     */
    public HttpClientConfigValue build() {
      return HttpClientConfigValue.validate(new HttpClientConfigValue(this));
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }

    private boolean isPoolSizeSet() {
      return (initBits & INIT_BIT_POOL_SIZE) != 0L;
    }

    private boolean isMaxContentLengthSet() {
      return (initBits & INIT_BIT_MAX_CONTENT_LENGTH) != 0L;
    }

    private boolean isAllowUntrustedSslSet() {
      return (initBits & INIT_BIT_ALLOW_UNTRUSTED_SSL) != 0L;
    }

    private boolean isEndpointIdentificationAlgorithmSet() {
      return (initBits & INIT_BIT_ENDPOINT_IDENTIFICATION_ALGORITHM) != 0L;
    }

    private static @Nullable HttpClientProxyConfigBuilder buildProxy(@Nullable HttpClientProxyConfigAssembler builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable HttpClientProxyConfigBuilder toProxy(@Nullable HttpClientProxyConfig value) {
      return value == null ? null : HttpClientProxyConfigBuilder.builder().from(value).build();
    }

    private static @Nullable HttpClientProxyConfigAssembler toProxyBuilder(@Nullable HttpClientProxyConfig value) {
      return value == null ? null : HttpClientProxyConfigBuilder.builder().from(value);
    }
  }
}
