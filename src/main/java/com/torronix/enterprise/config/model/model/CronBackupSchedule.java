/*
 * A backup schedule variant defined by a cron expression, tagged with the Jackson type name "cron"
 * to tell it apart from other BackupSchedule subtypes such as the daily one.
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
@JsonTypeName("cron")
public interface CronBackupSchedule extends ImmutableValue<CronBackupSchedule, ImmutableCronBackupSchedule, ImmutableCronBackupSchedule.Builder>, BackupSchedule {

    /**
     * Holds the five-field expression, whose format rule is CronExpression.PATTERN.
     */
    @Tags("Custom cron expression for backup time")
    CronExpression getExpression();

    /**
     * Binds the builder contract to ImmutableCronBackupSchedule.Builder through ImmutableBuilder's
     * type parameters.
     */
    interface Builder extends ImmutableBuilder<CronBackupSchedule, ImmutableCronBackupSchedule.Builder> { }

}
