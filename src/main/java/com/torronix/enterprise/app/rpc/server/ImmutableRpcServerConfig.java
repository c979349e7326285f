package com.torronix.enterprise.app.rpc.server;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.java.storage.StorageSize;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link RpcServerConfig}; an attribute left unset takes the interface
 * default.
 */
@Generated(from = "RpcServerConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableRpcServerConfig implements RpcServerConfig {
  private final @Nullable Duration eventStreamBufferWindow;
  private final @Nullable StorageSize eventStreamBufferSize;
  private final @Nullable StorageSize anonymousRequestBodyLimit;
  private final @Nullable StorageSize authenticatedRequestBodyLimit;
  private final @Nullable Duration streamHeartbeatIdleInterval;
  private final @Nullable Duration maxPerSessionErrorLogFrequency;

  private ImmutableRpcServerConfig(Builder builder) {
    this.eventStreamBufferWindow = builder.eventStreamBufferWindow;
    this.eventStreamBufferSize = builder.eventStreamBufferSize;
    this.anonymousRequestBodyLimit = builder.anonymousRequestBodyLimit;
    this.authenticatedRequestBodyLimit = builder.authenticatedRequestBodyLimit;
    this.streamHeartbeatIdleInterval = builder.streamHeartbeatIdleInterval;
    this.maxPerSessionErrorLogFrequency = builder.maxPerSessionErrorLogFrequency;
  }

  @JsonProperty("eventStreamBufferWindow")
  @Override
  public Duration eventStreamBufferWindow() {
    return eventStreamBufferWindow != null ? eventStreamBufferWindow : RpcServerConfig.super.eventStreamBufferWindow();
  }

  @JsonProperty("eventStreamBufferSize")
  @Override
  public StorageSize eventStreamBufferSize() {
    return eventStreamBufferSize != null ? eventStreamBufferSize : RpcServerConfig.super.eventStreamBufferSize();
  }

  @JsonProperty("anonymousRequestBodyLimit")
  @Override
  public StorageSize anonymousRequestBodyLimit() {
    return anonymousRequestBodyLimit != null ? anonymousRequestBodyLimit : RpcServerConfig.super.anonymousRequestBodyLimit();
  }

  @JsonProperty("authenticatedRequestBodyLimit")
  @Override
  public StorageSize authenticatedRequestBodyLimit() {
    return authenticatedRequestBodyLimit != null ? authenticatedRequestBodyLimit : RpcServerConfig.super.authenticatedRequestBodyLimit();
  }

  @JsonProperty("streamHeartbeatIdleInterval")
  @Override
  public Duration streamHeartbeatIdleInterval() {
    return streamHeartbeatIdleInterval != null ? streamHeartbeatIdleInterval : RpcServerConfig.super.streamHeartbeatIdleInterval();
  }

  @JsonProperty("maxPerSessionErrorLogFrequency")
  @Override
  public Duration maxPerSessionErrorLogFrequency() {
    return maxPerSessionErrorLogFrequency != null ? maxPerSessionErrorLogFrequency : RpcServerConfig.super.maxPerSessionErrorLogFrequency();
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRpcServerConfig that
        && eventStreamBufferWindow().equals(that.eventStreamBufferWindow())
        && eventStreamBufferSize().equals(that.eventStreamBufferSize())
        && anonymousRequestBodyLimit().equals(that.anonymousRequestBodyLimit())
        && authenticatedRequestBodyLimit().equals(that.authenticatedRequestBodyLimit())
        && streamHeartbeatIdleInterval().equals(that.streamHeartbeatIdleInterval())
        && maxPerSessionErrorLogFrequency().equals(that.maxPerSessionErrorLogFrequency());
  }

  @Override
  public int hashCode() {
    return Objects.hash(eventStreamBufferWindow(), eventStreamBufferSize(), anonymousRequestBodyLimit(),
        authenticatedRequestBodyLimit(), streamHeartbeatIdleInterval(), maxPerSessionErrorLogFrequency());
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RpcServerConfig")
        .add("eventStreamBufferWindow", eventStreamBufferWindow())
        .add("eventStreamBufferSize", eventStreamBufferSize())
        .add("anonymousRequestBodyLimit", anonymousRequestBodyLimit())
        .add("authenticatedRequestBodyLimit", authenticatedRequestBodyLimit())
        .add("streamHeartbeatIdleInterval", streamHeartbeatIdleInterval())
        .add("maxPerSessionErrorLogFrequency", maxPerSessionErrorLogFrequency())
        .toString();
  }

  @JsonCreator
  static ImmutableRpcServerConfig fromJson(
      @JsonProperty("eventStreamBufferWindow") @Nullable Duration eventStreamBufferWindow,
      @JsonProperty("eventStreamBufferSize") @Nullable StorageSize eventStreamBufferSize,
      @JsonProperty("anonymousRequestBodyLimit") @Nullable StorageSize anonymousRequestBodyLimit,
      @JsonProperty("authenticatedRequestBodyLimit") @Nullable StorageSize authenticatedRequestBodyLimit,
      @JsonProperty("streamHeartbeatIdleInterval") @Nullable Duration streamHeartbeatIdleInterval,
      @JsonProperty("maxPerSessionErrorLogFrequency") @Nullable Duration maxPerSessionErrorLogFrequency) {
    Builder builder = new Builder();
    builder.eventStreamBufferWindow = eventStreamBufferWindow;
    builder.eventStreamBufferSize = eventStreamBufferSize;
    builder.anonymousRequestBodyLimit = anonymousRequestBodyLimit;
    builder.authenticatedRequestBodyLimit = authenticatedRequestBodyLimit;
    builder.streamHeartbeatIdleInterval = streamHeartbeatIdleInterval;
    builder.maxPerSessionErrorLogFrequency = maxPerSessionErrorLogFrequency;
    return builder.build();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRpcServerConfig}.
   */
  @Generated(from = "RpcServerConfig", generator = "Immutables")
  public static final class Builder implements RpcServerConfig.Overrides {
    private @Nullable Duration eventStreamBufferWindow;
    private @Nullable StorageSize eventStreamBufferSize;
    private @Nullable StorageSize anonymousRequestBodyLimit;
    private @Nullable StorageSize authenticatedRequestBodyLimit;
    private @Nullable Duration streamHeartbeatIdleInterval;
    private @Nullable Duration maxPerSessionErrorLogFrequency;

    private Builder() {
    }

    @Override
    @CanIgnoreReturnValue
    public Builder mergeFrom(RpcServerConfig instance) {
      Objects.requireNonNull(instance, "instance");
      eventStreamBufferWindow(instance.eventStreamBufferWindow());
      eventStreamBufferSize(instance.eventStreamBufferSize());
      anonymousRequestBodyLimit(instance.anonymousRequestBodyLimit());
      authenticatedRequestBodyLimit(instance.authenticatedRequestBodyLimit());
      streamHeartbeatIdleInterval(instance.streamHeartbeatIdleInterval());
      maxPerSessionErrorLogFrequency(instance.maxPerSessionErrorLogFrequency());
      return this;
    }

    @CanIgnoreReturnValue
    public Builder eventStreamBufferWindow(Duration eventStreamBufferWindow) {
      this.eventStreamBufferWindow = Objects.requireNonNull(eventStreamBufferWindow, "eventStreamBufferWindow");
      return this;
    }

    @CanIgnoreReturnValue
    public Builder eventStreamBufferSize(StorageSize eventStreamBufferSize) {
      this.eventStreamBufferSize = Objects.requireNonNull(eventStreamBufferSize, "eventStreamBufferSize");
      return this;
    }

    @CanIgnoreReturnValue
    public Builder anonymousRequestBodyLimit(StorageSize anonymousRequestBodyLimit) {
      this.anonymousRequestBodyLimit = Objects.requireNonNull(anonymousRequestBodyLimit, "anonymousRequestBodyLimit");
      return this;
    }

    @CanIgnoreReturnValue
    public Builder authenticatedRequestBodyLimit(StorageSize authenticatedRequestBodyLimit) {
      this.authenticatedRequestBodyLimit = Objects.requireNonNull(authenticatedRequestBodyLimit, "authenticatedRequestBodyLimit");
      return this;
    }

    @CanIgnoreReturnValue
    public Builder streamHeartbeatIdleInterval(Duration streamHeartbeatIdleInterval) {
      this.streamHeartbeatIdleInterval = Objects.requireNonNull(streamHeartbeatIdleInterval, "streamHeartbeatIdleInterval");
      return this;
    }

    @CanIgnoreReturnValue
    public Builder maxPerSessionErrorLogFrequency(Duration maxPerSessionErrorLogFrequency) {
      this.maxPerSessionErrorLogFrequency = Objects.requireNonNull(maxPerSessionErrorLogFrequency, "maxPerSessionErrorLogFrequency");
      return this;
    }

    public ImmutableRpcServerConfig build() {
      return new ImmutableRpcServerConfig(this);
    }
  }
}
