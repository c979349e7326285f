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
 * Immutable implementation of {@link DiskSpaceMonitoring}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "DiskSpaceMonitoring", generator = "Immutables")
@Immutable
public final class ImmutableDiskSpaceMonitoring implements DiskSpaceMonitoring {
  private final @Nullable Integer autoDeleteWhileFreeSpaceLessThanPercentage;
  private final @Nullable Integer sendWarningEmailWhenFreeSpaceLessThanPercentage;
  private final @Nullable Integer rejectIncomingWhileFreeSpaceLessThanPercentage;

  private ImmutableDiskSpaceMonitoring(Builder builder) {
    this.autoDeleteWhileFreeSpaceLessThanPercentage = builder.autoDeleteWhileFreeSpaceLessThanPercentage;
    this.sendWarningEmailWhenFreeSpaceLessThanPercentage = builder.sendWarningEmailWhenFreeSpaceLessThanPercentage;
    this.rejectIncomingWhileFreeSpaceLessThanPercentage = builder.rejectIncomingWhileFreeSpaceLessThanPercentage;
  }

  @Override
  @JsonProperty("autoDeleteWhileFreeSpaceLessThanPercentage")
  public Optional<Integer> getAutoDeleteWhileFreeSpaceLessThanPercentage() {
    return Optional.ofNullable(autoDeleteWhileFreeSpaceLessThanPercentage);
  }

  @Override
  @JsonProperty("sendWarningEmailWhenFreeSpaceLessThanPercentage")
  public Optional<Integer> getSendWarningEmailWhenFreeSpaceLessThanPercentage() {
    return Optional.ofNullable(sendWarningEmailWhenFreeSpaceLessThanPercentage);
  }

  @Override
  @JsonProperty("rejectIncomingWhileFreeSpaceLessThanPercentage")
  public Optional<Integer> getRejectIncomingWhileFreeSpaceLessThanPercentage() {
    return Optional.ofNullable(rejectIncomingWhileFreeSpaceLessThanPercentage);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDiskSpaceMonitoring
        && equalTo((ImmutableDiskSpaceMonitoring) another);
  }

  private boolean equalTo(ImmutableDiskSpaceMonitoring another) {
    return Objects.equals(autoDeleteWhileFreeSpaceLessThanPercentage, another.autoDeleteWhileFreeSpaceLessThanPercentage)
        && Objects.equals(sendWarningEmailWhenFreeSpaceLessThanPercentage, another.sendWarningEmailWhenFreeSpaceLessThanPercentage)
        && Objects.equals(rejectIncomingWhileFreeSpaceLessThanPercentage, another.rejectIncomingWhileFreeSpaceLessThanPercentage);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(autoDeleteWhileFreeSpaceLessThanPercentage);
    h += (h << 5) + Objects.hashCode(sendWarningEmailWhenFreeSpaceLessThanPercentage);
    h += (h << 5) + Objects.hashCode(rejectIncomingWhileFreeSpaceLessThanPercentage);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DiskSpaceMonitoring")
        .omitNullValues()
        .add("autoDeleteWhileFreeSpaceLessThanPercentage", autoDeleteWhileFreeSpaceLessThanPercentage)
        .add("sendWarningEmailWhenFreeSpaceLessThanPercentage", sendWarningEmailWhenFreeSpaceLessThanPercentage)
        .add("rejectIncomingWhileFreeSpaceLessThanPercentage", rejectIncomingWhileFreeSpaceLessThanPercentage)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "DiskSpaceMonitoring", generator = "Immutables")
  static final class Json {
    @Nullable Optional<Integer> autoDeleteWhileFreeSpaceLessThanPercentage;
    @Nullable Optional<Integer> sendWarningEmailWhenFreeSpaceLessThanPercentage;
    @Nullable Optional<Integer> rejectIncomingWhileFreeSpaceLessThanPercentage;

    @JsonProperty("autoDeleteWhileFreeSpaceLessThanPercentage")
    public void setAutoDeleteWhileFreeSpaceLessThanPercentage(Optional<Integer> autoDeleteWhileFreeSpaceLessThanPercentage) {
      this.autoDeleteWhileFreeSpaceLessThanPercentage = autoDeleteWhileFreeSpaceLessThanPercentage;
    }

    @JsonProperty("sendWarningEmailWhenFreeSpaceLessThanPercentage")
    public void setSendWarningEmailWhenFreeSpaceLessThanPercentage(Optional<Integer> sendWarningEmailWhenFreeSpaceLessThanPercentage) {
      this.sendWarningEmailWhenFreeSpaceLessThanPercentage = sendWarningEmailWhenFreeSpaceLessThanPercentage;
    }

    @JsonProperty("rejectIncomingWhileFreeSpaceLessThanPercentage")
    public void setRejectIncomingWhileFreeSpaceLessThanPercentage(Optional<Integer> rejectIncomingWhileFreeSpaceLessThanPercentage) {
      this.rejectIncomingWhileFreeSpaceLessThanPercentage = rejectIncomingWhileFreeSpaceLessThanPercentage;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableDiskSpaceMonitoring fromJson(Json json) {
    Builder builder = ImmutableDiskSpaceMonitoring.builder();
    if (json.autoDeleteWhileFreeSpaceLessThanPercentage != null) {
      builder.autoDeleteWhileFreeSpaceLessThanPercentage(json.autoDeleteWhileFreeSpaceLessThanPercentage);
    }
    if (json.sendWarningEmailWhenFreeSpaceLessThanPercentage != null) {
      builder.sendWarningEmailWhenFreeSpaceLessThanPercentage(json.sendWarningEmailWhenFreeSpaceLessThanPercentage);
    }
    if (json.rejectIncomingWhileFreeSpaceLessThanPercentage != null) {
      builder.rejectIncomingWhileFreeSpaceLessThanPercentage(json.rejectIncomingWhileFreeSpaceLessThanPercentage);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link DiskSpaceMonitoring} value.
   */
  public static ImmutableDiskSpaceMonitoring copyOf(DiskSpaceMonitoring instance) {
    if (instance instanceof ImmutableDiskSpaceMonitoring) {
      return (ImmutableDiskSpaceMonitoring) instance;
    }
    return ImmutableDiskSpaceMonitoring.builder().from(instance).build();
  }

  private static final ImmutableDiskSpaceMonitoring INSTANCE = ImmutableDiskSpaceMonitoring.builder().build();

  /**
   * Returns the default instance of ImmutableDiskSpaceMonitoring, upon which you may invoke copy-modification methods.
   */
  public static ImmutableDiskSpaceMonitoring defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "DiskSpaceMonitoring", generator = "Immutables")
  public static final class Builder implements DiskSpaceMonitoring.Builder {
    private @Nullable Integer autoDeleteWhileFreeSpaceLessThanPercentage;
    private @Nullable Integer sendWarningEmailWhenFreeSpaceLessThanPercentage;
    private @Nullable Integer rejectIncomingWhileFreeSpaceLessThanPercentage;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DiskSpaceMonitoring} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(DiskSpaceMonitoring instance) {
      Objects.requireNonNull(instance, "instance");
      instance.getAutoDeleteWhileFreeSpaceLessThanPercentage().ifPresent(this::autoDeleteWhileFreeSpaceLessThanPercentage);
      instance.getSendWarningEmailWhenFreeSpaceLessThanPercentage().ifPresent(this::sendWarningEmailWhenFreeSpaceLessThanPercentage);
      instance.getRejectIncomingWhileFreeSpaceLessThanPercentage().ifPresent(this::rejectIncomingWhileFreeSpaceLessThanPercentage);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(DiskSpaceMonitoring instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder autoDeleteWhileFreeSpaceLessThanPercentage(Integer autoDeleteWhileFreeSpaceLessThanPercentage) {
      this.autoDeleteWhileFreeSpaceLessThanPercentage = Objects.requireNonNull(autoDeleteWhileFreeSpaceLessThanPercentage, "autoDeleteWhileFreeSpaceLessThanPercentage");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder autoDeleteWhileFreeSpaceLessThanPercentage(Optional<Integer> autoDeleteWhileFreeSpaceLessThanPercentage) {
      this.autoDeleteWhileFreeSpaceLessThanPercentage = autoDeleteWhileFreeSpaceLessThanPercentage.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder sendWarningEmailWhenFreeSpaceLessThanPercentage(Integer sendWarningEmailWhenFreeSpaceLessThanPercentage) {
      this.sendWarningEmailWhenFreeSpaceLessThanPercentage = Objects.requireNonNull(sendWarningEmailWhenFreeSpaceLessThanPercentage, "sendWarningEmailWhenFreeSpaceLessThanPercentage");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder sendWarningEmailWhenFreeSpaceLessThanPercentage(Optional<Integer> sendWarningEmailWhenFreeSpaceLessThanPercentage) {
      this.sendWarningEmailWhenFreeSpaceLessThanPercentage = sendWarningEmailWhenFreeSpaceLessThanPercentage.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder rejectIncomingWhileFreeSpaceLessThanPercentage(Integer rejectIncomingWhileFreeSpaceLessThanPercentage) {
      this.rejectIncomingWhileFreeSpaceLessThanPercentage = Objects.requireNonNull(rejectIncomingWhileFreeSpaceLessThanPercentage, "rejectIncomingWhileFreeSpaceLessThanPercentage");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder rejectIncomingWhileFreeSpaceLessThanPercentage(Optional<Integer> rejectIncomingWhileFreeSpaceLessThanPercentage) {
      this.rejectIncomingWhileFreeSpaceLessThanPercentage = rejectIncomingWhileFreeSpaceLessThanPercentage.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableDiskSpaceMonitoring ImmutableDiskSpaceMonitoring}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDiskSpaceMonitoring build() {
      ImmutableDiskSpaceMonitoring instance = new ImmutableDiskSpaceMonitoring(this);
      return instance;
    }
  }
}
