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
 * Immutable implementation of {@link AccessTimeouts_1}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AccessTimeouts_1", generator = "Immutables")
@Immutable
public final class ImmutableAccessTimeouts2 implements AccessTimeouts_1 {
  private final Integer accessTokenLifespan;
  private final Integer ssoSessionIdleTimeout;
  private final Integer ssoSessionMaxLifespan;

  private ImmutableAccessTimeouts2(AccessTimeoutsBuilder builder) {
    this.accessTokenLifespan = builder.accessTokenLifespan != null ? builder.accessTokenLifespan : Objects.requireNonNull(AccessTimeouts_1.super.getAccessTokenLifespan(), "accessTokenLifespan");
    this.ssoSessionIdleTimeout = builder.ssoSessionIdleTimeout != null ? builder.ssoSessionIdleTimeout : Objects.requireNonNull(AccessTimeouts_1.super.getSsoSessionIdleTimeout(), "ssoSessionIdleTimeout");
    this.ssoSessionMaxLifespan = builder.ssoSessionMaxLifespan != null ? builder.ssoSessionMaxLifespan : Objects.requireNonNull(AccessTimeouts_1.super.getSsoSessionMaxLifespan(), "ssoSessionMaxLifespan");
  }

  @Override
  @JsonProperty("accessTokenLifespan")
  public Integer getAccessTokenLifespan() {
    return accessTokenLifespan;
  }

  @Override
  @JsonProperty("ssoSessionIdleTimeout")
  public Integer getSsoSessionIdleTimeout() {
    return ssoSessionIdleTimeout;
  }

  @Override
  @JsonProperty("ssoSessionMaxLifespan")
  public Integer getSsoSessionMaxLifespan() {
    return ssoSessionMaxLifespan;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAccessTimeouts2
        && equalTo((ImmutableAccessTimeouts2) another);
  }

  private boolean equalTo(ImmutableAccessTimeouts2 another) {
    return Objects.equals(accessTokenLifespan, another.accessTokenLifespan)
        && Objects.equals(ssoSessionIdleTimeout, another.ssoSessionIdleTimeout)
        && Objects.equals(ssoSessionMaxLifespan, another.ssoSessionMaxLifespan);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(accessTokenLifespan);
    h += (h << 5) + Objects.hashCode(ssoSessionIdleTimeout);
    h += (h << 5) + Objects.hashCode(ssoSessionMaxLifespan);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AccessTimeouts_1")
        .omitNullValues()
        .add("accessTokenLifespan", accessTokenLifespan)
        .add("ssoSessionIdleTimeout", ssoSessionIdleTimeout)
        .add("ssoSessionMaxLifespan", ssoSessionMaxLifespan)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AccessTimeouts_1", generator = "Immutables")
  static final class Json {
    @Nullable Integer accessTokenLifespan;
    @Nullable Integer ssoSessionIdleTimeout;
    @Nullable Integer ssoSessionMaxLifespan;

    @JsonProperty("accessTokenLifespan")
    public void setAccessTokenLifespan(Integer accessTokenLifespan) {
      this.accessTokenLifespan = accessTokenLifespan;
    }

    @JsonProperty("ssoSessionIdleTimeout")
    public void setSsoSessionIdleTimeout(Integer ssoSessionIdleTimeout) {
      this.ssoSessionIdleTimeout = ssoSessionIdleTimeout;
    }

    @JsonProperty("ssoSessionMaxLifespan")
    public void setSsoSessionMaxLifespan(Integer ssoSessionMaxLifespan) {
      this.ssoSessionMaxLifespan = ssoSessionMaxLifespan;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAccessTimeouts2 fromJson(Json json) {
    AccessTimeoutsBuilder builder = ImmutableAccessTimeouts2.builder();
    if (json.accessTokenLifespan != null) {
      builder.accessTokenLifespan(json.accessTokenLifespan);
    }
    if (json.ssoSessionIdleTimeout != null) {
      builder.ssoSessionIdleTimeout(json.ssoSessionIdleTimeout);
    }
    if (json.ssoSessionMaxLifespan != null) {
      builder.ssoSessionMaxLifespan(json.ssoSessionMaxLifespan);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AccessTimeouts_1} value.
   */
  public static ImmutableAccessTimeouts2 copyOf(AccessTimeouts_1 instance) {
    if (instance instanceof ImmutableAccessTimeouts2) {
      return (ImmutableAccessTimeouts2) instance;
    }
    return ImmutableAccessTimeouts2.builder().from(instance).build();
  }

  private static final ImmutableAccessTimeouts2 INSTANCE = ImmutableAccessTimeouts2.builder().build();

  /**
   * Returns the default instance of ImmutableAccessTimeouts2, upon which you may invoke copy-modification methods.
   */
  public static ImmutableAccessTimeouts2 defaultInstance() {
    return INSTANCE;
  }

  public static AccessTimeoutsBuilder builder() {
    return new AccessTimeoutsBuilder();
  }

  @Generated(from = "AccessTimeouts_1", generator = "Immutables")
  public static final class AccessTimeoutsBuilder implements AccessTimeouts_1.Builder {
    private @Nullable Integer accessTokenLifespan;
    private @Nullable Integer ssoSessionIdleTimeout;
    private @Nullable Integer ssoSessionMaxLifespan;

    AccessTimeoutsBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AccessTimeouts_1} instance.
     */
    @CanIgnoreReturnValue
    public final AccessTimeoutsBuilder from(AccessTimeouts_1 instance) {
      Objects.requireNonNull(instance, "instance");
      accessTokenLifespan(instance.getAccessTokenLifespan());
      ssoSessionIdleTimeout(instance.getSsoSessionIdleTimeout());
      ssoSessionMaxLifespan(instance.getSsoSessionMaxLifespan());
      return this;
    }

    @CanIgnoreReturnValue
    public final AccessTimeoutsBuilder mergeFrom(AccessTimeouts_1 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final AccessTimeoutsBuilder accessTokenLifespan(Integer accessTokenLifespan) {
      this.accessTokenLifespan = Objects.requireNonNull(accessTokenLifespan, "accessTokenLifespan");
      return this;
    }

    @CanIgnoreReturnValue
    public final AccessTimeoutsBuilder ssoSessionIdleTimeout(Integer ssoSessionIdleTimeout) {
      this.ssoSessionIdleTimeout = Objects.requireNonNull(ssoSessionIdleTimeout, "ssoSessionIdleTimeout");
      return this;
    }

    @CanIgnoreReturnValue
    public final AccessTimeoutsBuilder ssoSessionMaxLifespan(Integer ssoSessionMaxLifespan) {
      this.ssoSessionMaxLifespan = Objects.requireNonNull(ssoSessionMaxLifespan, "ssoSessionMaxLifespan");
      return this;
    }

    /**
     * Builds a new {@link ImmutableAccessTimeouts2 ImmutableAccessTimeouts2}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAccessTimeouts2 build() {
      ImmutableAccessTimeouts2 instance = new ImmutableAccessTimeouts2(this);
      return instance;
    }
  }
}
