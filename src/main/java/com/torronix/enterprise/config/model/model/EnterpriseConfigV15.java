/*
 * Declares the version 15 schema as an immutable value that is also an EnterpriseConfigV0,
 * implemented through BuildConfig and its BuildConfigBuilder, which the ImmutableValue clause and
 * Spec must both name. Its sections mirror EnterpriseConfigV14 apart from the network type. The
 * password has no default, and backups, email, network and edge are Optional. Auth, help,
 * maintenance time, build cache, build scans and advanced return fallback instances.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * Develocity configuration schema
 * @see EnterpriseConfigV0
 */
@Keep
@DefaultRuntimeValueStyle
@Tags("Develocity configuration schema")
public interface EnterpriseConfigV15
    extends ImmutableValue<EnterpriseConfigV15, BuildConfig, BuildConfig.BuildConfigBuilder>, EnterpriseConfigV0 {

    @Tags("The password for the system user")
    HashedSecret getSystemPassword();

    @Tags("Who users should contact if they have a problem")
    default HelpContact getHelpContact() {
        return ImmutableHelpContact.defaultInstance();
    }

    @Tags("Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        // FOUR_AM again, matching every other schema version shown.
        return TimeOfDay.FOUR_AM;
    }

    /**
     * Keeps AuthWithRole4 with an empty ImmutableAuthConfig default, as in version 14.
     */
    @Tags("Configuration of Develocity authentication options")
    default AuthWithRole4 getAuth() {
        return ImmutableAuthConfig.empty();
    }

    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

    /**
     * EmailConfig is the email type in every version from EnterpriseConfigV2 onward.
     */
    @Tags("SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    @Tags("Configuration specific to the build cache app")
    default BuildCache getBuildCache() {
        return BuildCacheConfig.defaultInstance();
    }

    @Tags("Configuration specific to the build scans app")
    default BuildScans getBuildScans() {
        return ImmutableBuildScans.defaultInstance();
    }

    /**
     * Only change from version 14: network is typed Network_2.
     */
    @Tags("Network configuration")
    Optional<Network_2> getNetwork();

    @Tags("Edge configuration")
    Optional<EdgeConfig_2> getEdge();

    /**
     * Advanced stays on AdvancedImpl defaults here, as in EnterpriseConfigV14 and
     * EnterpriseConfigV16.
     */
    default Advanced getAdvanced() {
        return AdvancedImpl.defaultInstance();
    }

    interface Spec extends ImmutableBuilder<EnterpriseConfigV15, BuildConfig.BuildConfigBuilder> {
    }
}
