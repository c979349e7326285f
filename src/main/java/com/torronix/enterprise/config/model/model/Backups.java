/*
 * Backup settings as an immutable value: email notification defaults to off, retention defaults to
 * 2 backups, and the schedule has no default.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import jakarta.validation.constraints.Min;

@Keep
@DefaultRuntimeValueStyle
public interface Backups extends ImmutableValue<Backups, ImmutableBackups, ImmutableBackups.Builder> {

    /**
     * Shared default that getBackupsToRetain returns when the setting is not configured.
     */
    int DEFAULT_BACKUPS_TO_RETAIN = 2;

    @Tags(
        "Send an email when backup is complete"
    )
    default boolean getEmailNotification() {
        return false;
    }

    @Min(1)
    @Tags(
        "How many old backups to keep"
    )
    default Integer getBackupsToRetain() {
        return DEFAULT_BACKUPS_TO_RETAIN;
    }

    /**
     * Has no default, so a schedule must be supplied when building the value.
     */
    BackupSchedule getSchedule();

    interface Builder extends ImmutableBuilder<Backups, ImmutableBackups.Builder> {}
}
