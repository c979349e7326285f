package com.torronix.enterprise.app.rpc.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementations of {@link HttpRpcClientConfig} and {@link HttpRpcClientConfig.Retry}; an
 * attribute left unset takes the interface default.
 */
@Generated(from = "HttpRpcClientConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
public final class ImmutableHttpRpcClientConfig implements HttpRpcClientConfig {
  private final @Nullable Duration connectTimeout;
  private final @Nullable Duration readTimeout;
  private final @Nullable Integer maxResponseLength;
  private final @Nullable Boolean allowUntrustedSsl;
  private final @Nullable HttpRpcClientConfig.Retry retry;

  private ImmutableHttpRpcClientConfig(Builder builder) {
    this.connectTimeout = builder.connectTimeout;
    this.readTimeout = builder.readTimeout;
    this.maxResponseLength = builder.maxResponseLength;
    this.allowUntrustedSsl = builder.allowUntrustedSsl;
    this.retry = builder.retry;
  }

  @JsonProperty("connectTimeout")
  @Override
  public Duration getConnectTimeout() {
    return connectTimeout != null ? connectTimeout : HttpRpcClientConfig.super.getConnectTimeout();
  }

  @JsonProperty("readTimeout")
  @Override
  public Duration getReadTimeout() {
    return readTimeout != null ? readTimeout : HttpRpcClientConfig.super.getReadTimeout();
  }

  @JsonProperty("maxResponseLength")
  @Override
  public int getMaxResponseLength() {
    return maxResponseLength != null ? maxResponseLength : HttpRpcClientConfig.super.getMaxResponseLength();
  }

  @JsonProperty("allowUntrustedSsl")
  @Override
  public Optional<Boolean> getAllowUntrustedSsl() {
    return Optional.ofNullable(allowUntrustedSsl);
  }

  @JsonProperty("retry")
  @Override
  public HttpRpcClientConfig.Retry getRetry() {
    return retry != null ? retry : HttpRpcClientConfig.super.getRetry();
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableHttpRpcClientConfig that
        && getConnectTimeout().equals(that.getConnectTimeout())
        && getReadTimeout().equals(that.getReadTimeout())
        && getMaxResponseLength() == that.getMaxResponseLength()
        && Objects.equals(allowUntrustedSsl, that.allowUntrustedSsl)
        && getRetry().equals(that.getRetry());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getConnectTimeout(), getReadTimeout(), getMaxResponseLength(), allowUntrustedSsl, getRetry());
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HttpRpcClientConfig")
        .omitNullValues()
        .add("connectTimeout", getConnectTimeout())
        .add("readTimeout", getReadTimeout())
        .add("maxResponseLength", getMaxResponseLength())
        .add("allowUntrustedSsl", allowUntrustedSsl)
        .add("retry", getRetry())
        .toString();
  }

  @JsonCreator
  static ImmutableHttpRpcClientConfig fromJson(
      @JsonProperty("connectTimeout") @Nullable Duration connectTimeout,
      @JsonProperty("readTimeout") @Nullable Duration readTimeout,
      @JsonProperty("maxResponseLength") @Nullable Integer maxResponseLength,
      @JsonProperty("allowUntrustedSsl") @Nullable Boolean allowUntrustedSsl,
      @JsonProperty("retry") @Nullable ImmutableRetry retry) {
    Builder builder = new Builder();
    builder.connectTimeout = connectTimeout;
    builder.readTimeout = readTimeout;
    builder.maxResponseLength = maxResponseLength;
    builder.allowUntrustedSsl = allowUntrustedSsl;
    builder.retry = retry;
    return builder.build();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableHttpRpcClientConfig}.
   */
  @Generated(from = "HttpRpcClientConfig", generator = "Immutables")
  public static final class Builder implements HttpRpcClientConfig.Builder {
    private @Nullable Duration connectTimeout;
    private @Nullable Duration readTimeout;
    private @Nullable Integer maxResponseLength;
    private @Nullable Boolean allowUntrustedSsl;
    private @Nullable HttpRpcClientConfig.Retry retry;

    private Builder() {
    }

    @Override
    @CanIgnoreReturnValue
    public Builder mergeFrom(HttpRpcClientConfig instance) {
      Objects.requireNonNull(instance, "instance");
      connectTimeout(instance.getConnectTimeout());
      readTimeout(instance.getReadTimeout());
      maxResponseLength(instance.getMaxResponseLength());
      instance.getAllowUntrustedSsl().ifPresent(this::allowUntrustedSsl);
      retry(instance.getRetry());
      return this;
    }

    @CanIgnoreReturnValue
    public Builder connectTimeout(Duration connectTimeout) {
      this.connectTimeout = Objects.requireNonNull(connectTimeout, "connectTimeout");
      return this;
    }

    @CanIgnoreReturnValue
    public Builder readTimeout(Duration readTimeout) {
      this.readTimeout = Objects.requireNonNull(readTimeout, "readTimeout");
      return this;
    }

    @CanIgnoreReturnValue
    public Builder maxResponseLength(int maxResponseLength) {
      this.maxResponseLength = maxResponseLength;
      return this;
    }

    @CanIgnoreReturnValue
    public Builder allowUntrustedSsl(boolean allowUntrustedSsl) {
      this.allowUntrustedSsl = allowUntrustedSsl;
      return this;
    }

    @CanIgnoreReturnValue
    public Builder retry(HttpRpcClientConfig.Retry retry) {
      this.retry = Objects.requireNonNull(retry, "retry");
      return this;
    }

    public ImmutableHttpRpcClientConfig build() {
      return new ImmutableHttpRpcClientConfig(this);
    }
  }

  /**
   * Immutable implementation of {@link HttpRpcClientConfig.Retry}.
   */
  @Generated(from = "HttpRpcClientConfig.Retry", generator = "Immutables")
  @Immutable
  public static final class ImmutableRetry implements HttpRpcClientConfig.Retry {
    private final @Nullable Duration maxDuration;
    private final @Nullable Duration initialDelay;
    private final @Nullable Double delayFactor;
    private final @Nullable Duration maxDelay;
    private final @Nullable Integer maxRetries;

    private ImmutableRetry(ImmutableRetry.Builder builder) {
      this.maxDuration = builder.maxDuration;
      this.initialDelay = builder.initialDelay;
      this.delayFactor = builder.delayFactor;
      this.maxDelay = builder.maxDelay;
      this.maxRetries = builder.maxRetries;
    }

    @JsonProperty("maxDuration")
    @Override
    public Duration getMaxDuration() {
      return maxDuration != null ? maxDuration : HttpRpcClientConfig.Retry.super.getMaxDuration();
    }

    @JsonProperty("initialDelay")
    @Override
    public Duration getInitialDelay() {
      return initialDelay != null ? initialDelay : HttpRpcClientConfig.Retry.super.getInitialDelay();
    }

    @JsonProperty("delayFactor")
    @Override
    public double getDelayFactor() {
      return delayFactor != null ? delayFactor : HttpRpcClientConfig.Retry.super.getDelayFactor();
    }

    @JsonProperty("maxDelay")
    @Override
    public Duration getMaxDelay() {
      return maxDelay != null ? maxDelay : HttpRpcClientConfig.Retry.super.getMaxDelay();
    }

    @JsonProperty("maxRetries")
    @Override
    public int getMaxRetries() {
      return maxRetries != null ? maxRetries : HttpRpcClientConfig.Retry.super.getMaxRetries();
    }

    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof ImmutableRetry that
          && getMaxDuration().equals(that.getMaxDuration())
          && getInitialDelay().equals(that.getInitialDelay())
          && getDelayFactor() == that.getDelayFactor()
          && getMaxDelay().equals(that.getMaxDelay())
          && getMaxRetries() == that.getMaxRetries();
    }

    @Override
    public int hashCode() {
      return Objects.hash(getMaxDuration(), getInitialDelay(), getDelayFactor(), getMaxDelay(), getMaxRetries());
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Retry")
          .add("maxDuration", getMaxDuration())
          .add("initialDelay", getInitialDelay())
          .add("delayFactor", getDelayFactor())
          .add("maxDelay", getMaxDelay())
          .add("maxRetries", getMaxRetries())
          .toString();
    }

    @JsonCreator
    static ImmutableRetry fromJson(
        @JsonProperty("maxDuration") @Nullable Duration maxDuration,
        @JsonProperty("initialDelay") @Nullable Duration initialDelay,
        @JsonProperty("delayFactor") @Nullable Double delayFactor,
        @JsonProperty("maxDelay") @Nullable Duration maxDelay,
        @JsonProperty("maxRetries") @Nullable Integer maxRetries) {
      ImmutableRetry.Builder builder = new ImmutableRetry.Builder();
      builder.maxDuration = maxDuration;
      builder.initialDelay = initialDelay;
      builder.delayFactor = delayFactor;
      builder.maxDelay = maxDelay;
      builder.maxRetries = maxRetries;
      return builder.build();
    }

    /**
     * Builds instances of type {@link ImmutableRetry}.
     */
    @Generated(from = "HttpRpcClientConfig.Retry", generator = "Immutables")
    public static final class Builder implements HttpRpcClientConfig.Retry.Builder {
      private @Nullable Duration maxDuration;
      private @Nullable Duration initialDelay;
      private @Nullable Double delayFactor;
      private @Nullable Duration maxDelay;
      private @Nullable Integer maxRetries;

      private Builder() {
      }

      @Override
      @CanIgnoreReturnValue
      public ImmutableRetry.Builder mergeFrom(HttpRpcClientConfig.Retry instance) {
        Objects.requireNonNull(instance, "instance");
        maxDuration(instance.getMaxDuration());
        initialDelay(instance.getInitialDelay());
        delayFactor(instance.getDelayFactor());
        maxDelay(instance.getMaxDelay());
        maxRetries(instance.getMaxRetries());
        return this;
      }

      @CanIgnoreReturnValue
      public ImmutableRetry.Builder maxDuration(Duration maxDuration) {
        this.maxDuration = Objects.requireNonNull(maxDuration, "maxDuration");
        return this;
      }

      @CanIgnoreReturnValue
      public ImmutableRetry.Builder initialDelay(Duration initialDelay) {
        this.initialDelay = Objects.requireNonNull(initialDelay, "initialDelay");
        return this;
      }

      @CanIgnoreReturnValue
      public ImmutableRetry.Builder delayFactor(double delayFactor) {
        this.delayFactor = delayFactor;
        return this;
      }

      @CanIgnoreReturnValue
      public ImmutableRetry.Builder maxDelay(Duration maxDelay) {
        this.maxDelay = Objects.requireNonNull(maxDelay, "maxDelay");
        return this;
      }

      @CanIgnoreReturnValue
      public ImmutableRetry.Builder maxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
      }

      public ImmutableRetry build() {
        return new ImmutableRetry(this);
      }
    }
  }
}
