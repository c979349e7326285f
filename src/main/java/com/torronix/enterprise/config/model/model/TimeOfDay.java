/*
 * Hour and minute of a day, stored as a LocalTime. It is read from JSON through fromString and
 * written back through asString as "HH:mm", and equality and hashing follow the time.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * The hour/minute of the day.
 * Represents a time of day.
 */
@KeepName
public final class TimeOfDay {

  /**
   * Two-digit hour 00-23, a colon, then a two-digit minute 00-59. "7:30", "24:00" and "07:30:15"
   * all fail.
   */
  public static final RegexPattern TIME_PATTERN = RegexPattern.fullMatch("(?:[01]\\d|2[0-3]):[0-5]\\d");
  public static final TimeOfDay MIDNIGHT = new TimeOfDay(LocalTime.MIDNIGHT);
  public static final TimeOfDay FOUR_AM = TimeOfDay.of(4, 0);
  private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("HH:mm");

  public final LocalTime time;

  private TimeOfDay(LocalTime time) {
    this.time = time;
  }

  @JsonCreator
  public static TimeOfDay fromString(String string) {
    // Runs before parsing, so seconds, which LocalTime.parse would accept, are rejected.
    TIME_PATTERN.assertMatches(string);
    return new TimeOfDay(LocalTime.parse(string));
  }

  /**
   * Skips the pattern check. LocalTime.of throws DateTimeException for an hour or minute out of
   * range.
   */
  public static TimeOfDay of(int hour, int minute) {
    return new TimeOfDay(LocalTime.of(hour, minute));
  }

  @JsonValue
  public String asString() {
    return time.format(FORMATTER);
  }

  @Override
  public String toString() {
    return asString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TimeOfDay timeOfDay = (TimeOfDay) o;
    return time.equals(timeOfDay.time);
  }

  @Override
  public int hashCode() {
    return time.hashCode();
  }
}
