package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link WeeklyBackupSchedule}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableWeeklyBackupSchedule.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "WeeklyBackupSchedule", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableWeeklyBackupSchedule implements WeeklyBackupSchedule {
  private final TimeOfDay timeOfDay;
  private final DayOfWeek dayOfWeek;

  private ImmutableWeeklyBackupSchedule(TimeOfDay timeOfDay, DayOfWeek dayOfWeek) {
    this.timeOfDay = timeOfDay;
    this.dayOfWeek = dayOfWeek;
  }

  /**
   * @return The value of the {@code timeOfDay} attribute
   */
  @Override
  @JsonProperty(value = "timeOfDay", required = true)
  public TimeOfDay getTimeOfDay() {
    return timeOfDay;
  }

  /**
   * @return The value of the {@code dayOfWeek} attribute
   */
  @Override
  @JsonProperty(value = "dayOfWeek", required = true)
  public DayOfWeek getDayOfWeek() {
    return dayOfWeek;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WeeklyBackupSchedule#getTimeOfDay() timeOfDay} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeOfDay
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWeeklyBackupSchedule withTimeOfDay(TimeOfDay value) {
    if (this.timeOfDay == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "timeOfDay");
    return new ImmutableWeeklyBackupSchedule(newValue, this.dayOfWeek);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WeeklyBackupSchedule#getDayOfWeek() dayOfWeek} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dayOfWeek
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWeeklyBackupSchedule withDayOfWeek(DayOfWeek value) {
    DayOfWeek newValue = Objects.requireNonNull(value, "dayOfWeek");
    if (this.dayOfWeek == newValue) return this;
    return new ImmutableWeeklyBackupSchedule(this.timeOfDay, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWeeklyBackupSchedule} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWeeklyBackupSchedule
        && equalTo((ImmutableWeeklyBackupSchedule) another);
  }

  private boolean equalTo(ImmutableWeeklyBackupSchedule another) {
    return this.timeOfDay.equals(another.timeOfDay)
        && this.dayOfWeek.equals(another.dayOfWeek);
  }

  /**
   * Computes a hash code from attributes: {@code timeOfDay}, {@code dayOfWeek}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + this.timeOfDay.hashCode();
    h += (h << 5) + this.dayOfWeek.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WeeklyBackupSchedule} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WeeklyBackupSchedule")
        .omitNullValues()
        .add("timeOfDay", this.timeOfDay)
        .add("dayOfWeek", this.dayOfWeek)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "WeeklyBackupSchedule", generator = "Immutables")
  static final class WeeklyBackupScheduleJson implements WeeklyBackupSchedule {
    @JsonIgnore
    @Nullable TimeOfDay timeOfDay;
    @JsonIgnore
    @Nullable DayOfWeek dayOfWeek;

    @JsonProperty(value = "timeOfDay", required = true)
    public void setTimeOfDay(TimeOfDay timeOfDay) {
      this.timeOfDay = timeOfDay;
    }

    @JsonProperty(value = "dayOfWeek", required = true)
    public void setDayOfWeek(DayOfWeek dayOfWeek) {
      this.dayOfWeek = dayOfWeek;
    }

    @Override
    public TimeOfDay getTimeOfDay() { throw new UnsupportedOperationException(); }
    @Override
    public DayOfWeek getDayOfWeek() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWeeklyBackupSchedule fromJson(ImmutableWeeklyBackupSchedule.WeeklyBackupScheduleJson json) {
    ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder builder = ImmutableWeeklyBackupSchedule.builder();
    if (json.timeOfDay != null) {
      builder.setTimeOfDay(json.timeOfDay);
    }
    if (json.dayOfWeek != null) {
      builder.setDayOfWeek(json.dayOfWeek);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link WeeklyBackupSchedule} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WeeklyBackupSchedule instance
   */
  public static ImmutableWeeklyBackupSchedule copyOf(WeeklyBackupSchedule instance) {
    if (instance instanceof ImmutableWeeklyBackupSchedule) {
      return (ImmutableWeeklyBackupSchedule) instance;
    }
    return ImmutableWeeklyBackupSchedule.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWeeklyBackupSchedule ImmutableWeeklyBackupSchedule}.
   * <pre>
   * ImmutableWeeklyBackupSchedule.builder()
   *    .setTimeOfDay(com.torronix.enterprise.config.model.model.TimeOfDay) // required {@link WeeklyBackupSchedule#getTimeOfDay() timeOfDay}
   *    .setDayOfWeek(java.time.DayOfWeek) // required {@link WeeklyBackupSchedule#getDayOfWeek() dayOfWeek}
   *    .build();
   * </pre>
   * @return A new ImmutableWeeklyBackupSchedule builder
   */
  public static ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder builder() {
    return new ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableWeeklyBackupSchedule ImmutableWeeklyBackupSchedule}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "WeeklyBackupSchedule", generator = "Immutables")
  public static final class ImmutableWeeklyBackupScheduleBuilder
      implements WeeklyBackupSchedule.WeeklyBackupScheduleBuilder {
    private static final long TIME_OF_DAY_BIT = 0x1L;
    private static final long DAY_OF_WEEK_BIT = 0x2L;
    private long unsetAttributes = 0x3L;
    private @Nullable TimeOfDay timeOfDay;
    private @Nullable DayOfWeek dayOfWeek;

    private ImmutableWeeklyBackupScheduleBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder from(WeeklyBackupSchedule instance) {
      Objects.requireNonNull(instance, "instance");
      setTimeOfDay(instance.getTimeOfDay());
      setDayOfWeek(instance.getDayOfWeek());
      return this;
    }

    /**
     * Initializes the value for the {@link WeeklyBackupSchedule#getTimeOfDay() timeOfDay} attribute.
     * @param timeOfDay The value for timeOfDay 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "timeOfDay", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder setTimeOfDay(TimeOfDay timeOfDay) {
      this.timeOfDay = Objects.requireNonNull(timeOfDay, "timeOfDay");
      unsetAttributes &= ~TIME_OF_DAY_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link WeeklyBackupSchedule#getDayOfWeek() dayOfWeek} attribute.
     * @param dayOfWeek The value for dayOfWeek 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "dayOfWeek", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder setDayOfWeek(DayOfWeek dayOfWeek) {
      this.dayOfWeek = Objects.requireNonNull(dayOfWeek, "dayOfWeek");
      unsetAttributes &= ~DAY_OF_WEEK_BIT;
      return this;
    }

    /**
     * Clears the value for each attribute of the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder clear() {
      unsetAttributes = 0x3L;
      timeOfDay = null;
      dayOfWeek = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWeeklyBackupSchedule ImmutableWeeklyBackupSchedule}.
     * @return An immutable instance of WeeklyBackupSchedule
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableWeeklyBackupSchedule build() {
      if (unsetAttributes != 0L) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableWeeklyBackupSchedule(timeOfDay, dayOfWeek);
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((unsetAttributes & TIME_OF_DAY_BIT) != 0) attributes.add("timeOfDay");
      if ((unsetAttributes & DAY_OF_WEEK_BIT) != 0) attributes.add("dayOfWeek");
      return "Cannot build WeeklyBackupSchedule, some of required attributes are not set " + attributes;
    }
  }

}
