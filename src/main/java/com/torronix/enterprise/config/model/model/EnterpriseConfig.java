/*
 * Root of the configuration schema. On top of EnterpriseConfigV0 it adds the system password hash
 * and each subsystem's settings. Sections with default methods fall back to a default instance or
 * constant when not overridden. Backups, email, network and edge are Optional and may be absent.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
@Tags("Develocity configuration schema")
public interface EnterpriseConfig extends ImmutableValue<EnterpriseConfig, ImmutableEnterpriseConfig, ImmutableEnterpriseConfig.Builder>, EnterpriseConfigV0 {

    /**
     * Stored as a HashedSecret, so this field carries no plain password.
     */
    @Tags("The password for the system user")
    HashedSecret getSystemPassword();

    @Tags("Who users should contact if they have a problem")
    default HelpContact getHelpContact() {
        return ImmutableHelpContact.defaultInstance();
    }

    @Tags("Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        // Retention cleanup uses the TimeOfDay.FOUR_AM constant unless this is overridden.
        return TimeOfDay.FOUR_AM;
    }

    @Tags("Configuration of Develocity authentication options")
    default Auth getAuth() {
        return ImmutableAuth.defaultInstance();
    }

    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

    @Tags("SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    @Tags("Configuration specific to the build cache app")
    default BuildCache getBuildCache() {
        // Unlike the neighbouring sections, the default comes from BuildCacheConfig rather than an
        // Immutable class.
        return BuildCacheConfig.defaultInstance();
    }

    @Tags("Configuration specific to the build scans app")
    default BuildScans getBuildScans() {
        return ImmutableBuildScans.defaultInstance();
    }

    @Tags("Network configuration")
    Optional<Network> getNetwork();

    /**
     * Holds the full EdgeConfig form, with Edge entries and titled registration keys.
     */
    @Tags("Edge configuration")
    Optional<EdgeConfig> getEdge();

    /**
     * Has no tag of its own and defaults to AdvancedImpl.defaultInstance().
     */
    default Advanced getAdvanced() {
        return AdvancedImpl.defaultInstance();
    }

    interface Builder extends ImmutableBuilder<EnterpriseConfig, ImmutableEnterpriseConfig.Builder> { }

}
