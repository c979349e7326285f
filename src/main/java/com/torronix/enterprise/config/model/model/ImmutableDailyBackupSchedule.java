package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link DailyBackupSchedule}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDailyBackupSchedule.builder()}.
 */
@Generated(from = "DailyBackupSchedule", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableDailyBackupSchedule implements DailyBackupSchedule {
  private final TimeOfDay timeOfDay;

  private ImmutableDailyBackupSchedule(TimeOfDay timeOfDay) {
    this.timeOfDay = timeOfDay;
  }

  /**
   * The time of day when backups will be made
   * 
   * @return The value of the {@code timeOfDay} attribute
   */
  @JsonProperty(value = "timeOfDay", required = true)
  @Override
  public TimeOfDay getTimeOfDay() {
    return timeOfDay;
  }

  /**
   * Copy the current immutable object with a new value for the {@link DailyBackupSchedule#getTimeOfDay() timeOfDay}
   * attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeOfDay
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDailyBackupSchedule withTimeOfDay(TimeOfDay value) {
    if (this.timeOfDay == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "timeOfDay");
    return new ImmutableDailyBackupSchedule(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDailyBackupSchedule} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDailyBackupSchedule
        && equalTo((ImmutableDailyBackupSchedule) another);
  }

  private boolean equalTo(ImmutableDailyBackupSchedule another) {
    return timeOfDay.equals(another.timeOfDay);
  }

  /**
   * Computes a hash code from attributes: {@code timeOfDay}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + timeOfDay.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code DailyBackupSchedule} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DailyBackupSchedule")
        .omitNullValues()
        .add("timeOfDay", timeOfDay)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "DailyBackupSchedule", generator = "Immutables")
  @Deprecated
  static final class DailyBackupScheduleJson implements DailyBackupSchedule {
    @Nullable
    @JsonIgnore
    TimeOfDay timeOfDay;

    @JsonProperty(value = "timeOfDay", required = true)
    public void setTimeOfDay(TimeOfDay timeOfDay) {
      this.timeOfDay = timeOfDay;
    }

    @Override
    public TimeOfDay getTimeOfDay() { throw new UnsupportedOperationException(); }

  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableDailyBackupSchedule fromJson(DailyBackupScheduleJson json) {
    ImmutableDailyBackupSchedule.Builder builder = ImmutableDailyBackupSchedule.builder();
    if (json.timeOfDay != null) {
      builder.timeOfDay(json.timeOfDay);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link DailyBackupSchedule} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DailyBackupSchedule instance
   */
  public static ImmutableDailyBackupSchedule copyOf(DailyBackupSchedule instance) {
    if (instance instanceof ImmutableDailyBackupSchedule) {
      return (ImmutableDailyBackupSchedule) instance;
    }
    return ImmutableDailyBackupSchedule.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDailyBackupSchedule ImmutableDailyBackupSchedule}.
   * @return A new ImmutableDailyBackupSchedule builder
   */
  public static ImmutableDailyBackupSchedule.Builder builder() {
    return new ImmutableDailyBackupSchedule.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDailyBackupSchedule ImmutableDailyBackupSchedule}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "DailyBackupSchedule", generator = "Immutables")
  public static final class Builder implements DailyBackupSchedule.Builder {
    private static final long INIT_BIT_TIME_OF_DAY = 0x1L;
    private long initBits = 0x1L;

    @Nullable
    private TimeOfDay timeOfDay;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.DailyBackupSchedule} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableDailyBackupSchedule.Builder from(DailyBackupSchedule instance) {
      Objects.requireNonNull(instance, "instance");
      timeOfDay(instance.getTimeOfDay());
      return this;
    }

    /**
     * Initializes the value for the {@link DailyBackupSchedule#getTimeOfDay() timeOfDay} attribute.
     * @param timeOfDay The value for timeOfDay 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "timeOfDay", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableDailyBackupSchedule.Builder timeOfDay(TimeOfDay timeOfDay) {
      this.timeOfDay = Objects.requireNonNull(timeOfDay, "timeOfDay");
      initBits &= ~INIT_BIT_TIME_OF_DAY;
      return this;
    }

    /** Clears the value of this builder.
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableDailyBackupSchedule.Builder clear() {
      initBits = 0x1L;
      timeOfDay = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDailyBackupSchedule ImmutableDailyBackupSchedule}.
     * @return An immutable instance of DailyBackupSchedule
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableDailyBackupSchedule build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDailyBackupSchedule(timeOfDay);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TIME_OF_DAY) != 0) attributes.add("timeOfDay");
      return "Cannot build DailyBackupSchedule, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
