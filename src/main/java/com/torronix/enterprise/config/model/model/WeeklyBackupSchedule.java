/*
 * A BackupSchedule that runs once a week, named "weekly" for Jackson subtype lookup. It holds a
 * day of the week and a TimeOfDay, both read as UTC.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.time.DayOfWeek;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("weekly")
public interface WeeklyBackupSchedule extends ImmutableValue<WeeklyBackupSchedule, ImmutableWeeklyBackupSchedule, ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder>,
    BackupSchedule {

  /**
   * TimeOfDay reads and writes as "HH:mm" text, for example "04:00".
   */
  @Tags("Time (in UTC) to perform the backup")
  TimeOfDay getTimeOfDay();

  /**
   * Uses java.time.DayOfWeek, MONDAY through SUNDAY.
   */
  @Tags("Day (in UTC) to perform the backup")
  DayOfWeek getDayOfWeek();



  interface WeeklyBackupScheduleBuilder
      extends ImmutableBuilder<WeeklyBackupSchedule, ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder> {}
}
