/*
 * A backup schedule variant defined by a single time of day, tagged with the Jackson type name
 * "daily" to distinguish it from the "cron" BackupSchedule subtype.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("daily")
public interface DailyBackupSchedule extends ImmutableValue<DailyBackupSchedule, ImmutableDailyBackupSchedule, ImmutableDailyBackupSchedule.Builder>, BackupSchedule {

    /**
     * The one value that defines this schedule; the tag marks it as a UTC time.
     */
    @Tags("Time (in UTC) to perform the backup")
    TimeOfDay getTimeOfDay();

    /**
     * Binds the builder contract to ImmutableDailyBackupSchedule.Builder.
     */
    interface Builder extends ImmutableBuilder<DailyBackupSchedule, ImmutableDailyBackupSchedule.Builder> { }

}
