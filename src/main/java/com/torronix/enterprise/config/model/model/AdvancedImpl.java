package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Advanced}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Advanced", generator = "Immutables")
@Immutable
public final class AdvancedImpl implements Advanced {
  private final AdvancedApp app;
  private final AdvancedAppBackgroundProcessor appBackgroundProcessor;
  private final AdvancedDistributionBroker distributionBroker;

  private AdvancedImpl(AdvancedImplBuilder builder) {
    this.app = builder.app != null ? builder.app : Objects.requireNonNull(Advanced.super.getApp(), "app");
    this.appBackgroundProcessor = builder.appBackgroundProcessor != null ? builder.appBackgroundProcessor : Objects.requireNonNull(Advanced.super.getAppBackgroundProcessor(), "appBackgroundProcessor");
    this.distributionBroker = builder.distributionBroker != null ? builder.distributionBroker : Objects.requireNonNull(Advanced.super.getDistributionBroker(), "distributionBroker");
  }

  @Override
  @JsonProperty("app")
  public AdvancedApp getApp() {
    return app;
  }

  @Override
  @JsonProperty("appBackgroundProcessor")
  public AdvancedAppBackgroundProcessor getAppBackgroundProcessor() {
    return appBackgroundProcessor;
  }

  @Override
  @JsonProperty("distributionBroker")
  public AdvancedDistributionBroker getDistributionBroker() {
    return distributionBroker;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AdvancedImpl
        && equalTo((AdvancedImpl) another);
  }

  private boolean equalTo(AdvancedImpl another) {
    return Objects.equals(app, another.app)
        && Objects.equals(appBackgroundProcessor, another.appBackgroundProcessor)
        && Objects.equals(distributionBroker, another.distributionBroker);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(app);
    h += (h << 5) + Objects.hashCode(appBackgroundProcessor);
    h += (h << 5) + Objects.hashCode(distributionBroker);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Advanced")
        .omitNullValues()
        .add("app", app)
        .add("appBackgroundProcessor", appBackgroundProcessor)
        .add("distributionBroker", distributionBroker)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Advanced", generator = "Immutables")
  static final class Json {
    @Nullable AdvancedApp app;
    @Nullable AdvancedAppBackgroundProcessor appBackgroundProcessor;
    @Nullable AdvancedDistributionBroker distributionBroker;

    @JsonProperty("app")
    public void setApp(AdvancedApp app) {
      this.app = app;
    }

    @JsonProperty("appBackgroundProcessor")
    public void setAppBackgroundProcessor(AdvancedAppBackgroundProcessor appBackgroundProcessor) {
      this.appBackgroundProcessor = appBackgroundProcessor;
    }

    @JsonProperty("distributionBroker")
    public void setDistributionBroker(AdvancedDistributionBroker distributionBroker) {
      this.distributionBroker = distributionBroker;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AdvancedImpl fromJson(Json json) {
    AdvancedImplBuilder builder = AdvancedImpl.builder();
    if (json.app != null) {
      builder.app(json.app);
    }
    if (json.appBackgroundProcessor != null) {
      builder.appBackgroundProcessor(json.appBackgroundProcessor);
    }
    if (json.distributionBroker != null) {
      builder.distributionBroker(json.distributionBroker);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Advanced} value.
   */
  public static AdvancedImpl copyOf(Advanced instance) {
    if (instance instanceof AdvancedImpl) {
      return (AdvancedImpl) instance;
    }
    return AdvancedImpl.builder().from(instance).build();
  }

  private static final AdvancedImpl INSTANCE = AdvancedImpl.builder().build();

  /**
   * Returns the default instance of AdvancedImpl, upon which you may invoke copy-modification methods.
   */
  public static AdvancedImpl defaultInstance() {
    return INSTANCE;
  }

  public static AdvancedImplBuilder builder() {
    return new AdvancedImplBuilder();
  }

  @Generated(from = "Advanced", generator = "Immutables")
  public static final class AdvancedImplBuilder implements Advanced.Builder {
    private @Nullable AdvancedApp app;
    private @Nullable AdvancedAppBackgroundProcessor appBackgroundProcessor;
    private @Nullable AdvancedDistributionBroker distributionBroker;

    AdvancedImplBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Advanced} instance.
     */
    @CanIgnoreReturnValue
    public final AdvancedImplBuilder from(Advanced instance) {
      Objects.requireNonNull(instance, "instance");
      app(instance.getApp());
      appBackgroundProcessor(instance.getAppBackgroundProcessor());
      distributionBroker(instance.getDistributionBroker());
      return this;
    }

    @CanIgnoreReturnValue
    public final AdvancedImplBuilder mergeFrom(Advanced instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final AdvancedImplBuilder app(AdvancedApp app) {
      this.app = Objects.requireNonNull(app, "app");
      return this;
    }

    @CanIgnoreReturnValue
    public final AdvancedImplBuilder appBackgroundProcessor(AdvancedAppBackgroundProcessor appBackgroundProcessor) {
      this.appBackgroundProcessor = Objects.requireNonNull(appBackgroundProcessor, "appBackgroundProcessor");
      return this;
    }

    @CanIgnoreReturnValue
    public final AdvancedImplBuilder distributionBroker(AdvancedDistributionBroker distributionBroker) {
      this.distributionBroker = Objects.requireNonNull(distributionBroker, "distributionBroker");
      return this;
    }

    /**
     * Builds a new {@link AdvancedImpl AdvancedImpl}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public AdvancedImpl build() {
      AdvancedImpl instance = new AdvancedImpl(this);
      return instance;
    }
  }
}
