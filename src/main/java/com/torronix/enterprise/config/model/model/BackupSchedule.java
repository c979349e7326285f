/*
 * Models a backup schedule as a polymorphic type whose JSON "type" property picks a daily, weekly
 * or cron subtype. The nested selector holds the current schedule and offers one typed builder per
 * subtype through ValueHolder.builderFor, and build returns the held value.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.torronix.enterprise.builder.ValueHolder;
import com.torronix.obfuscation.Keep;

@Keep
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
              @JsonSubTypes.Type(value = DailyBackupSchedule.class),
              @JsonSubTypes.Type(value = WeeklyBackupSchedule.class),
              @JsonSubTypes.Type(value = CronBackupSchedule.class)
              })
public interface BackupSchedule {

    // Each builder method passes the subtype class, its builder class, an empty-builder factory, a
    // copy-from factory and the build step to builderFor.
    final class BackupScheduleSelector extends ValueHolder<BackupSchedule> {

        public BackupScheduleSelector() {}
        public BackupScheduleSelector(BackupSchedule source) {
            super(source);
        }

        public ImmutableDailyBackupSchedule.Builder daily() {
            return builderFor(
                DailyBackupSchedule.class,
                ImmutableDailyBackupSchedule.Builder.class,
                ImmutableDailyBackupSchedule::builder,
                schedule -> ImmutableDailyBackupSchedule.builder().from(schedule),
                ImmutableDailyBackupSchedule.Builder::build
                             );
        }

        /**
         * The weekly builder class is named ImmutableWeeklyBackupScheduleBuilder, unlike the plain
         * Builder of the daily and cron subtypes, so both the class literal and the build
         * reference differ.
         */
        public ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder weekly() {
            return builderFor(
                WeeklyBackupSchedule.class,
                ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder.class,
                ImmutableWeeklyBackupSchedule::builder,
                schedule -> ImmutableWeeklyBackupSchedule.builder().from(schedule),
                ImmutableWeeklyBackupSchedule.ImmutableWeeklyBackupScheduleBuilder::build
                             );
        }

        public ImmutableCronBackupSchedule.Builder cron() {
            return builderFor(
                CronBackupSchedule.class,
                ImmutableCronBackupSchedule.Builder.class,
                ImmutableCronBackupSchedule::builder,
                schedule -> ImmutableCronBackupSchedule.builder().from(schedule),
                ImmutableCronBackupSchedule.Builder::build
                             );
        }

        public BackupSchedule schedule() {
            return (BackupSchedule) super.getValue();
        }

        @Override
        public BackupSchedule build() {
            // Returns the held schedule unchanged.
            return schedule();
        }
    }
}
