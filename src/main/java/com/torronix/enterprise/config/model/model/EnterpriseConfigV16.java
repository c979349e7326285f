/*
 * Declares the version 16 schema as an immutable value that is also an EnterpriseConfigV0, with
 * ImmutableEnterpriseConfig6.Builder named in both the ImmutableValue clause and Spec. Compared
 * with EnterpriseConfigV15, auth and network change type, while help, maintenance time, cache,
 * scans, edge and advanced keep their types and defaults. The hashed password is the one getter
 * with neither a default nor Optional, so implementing classes must supply it.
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
public interface EnterpriseConfigV16
    extends ImmutableValue<EnterpriseConfigV16, ImmutableEnterpriseConfig6, ImmutableEnterpriseConfig6.Builder>, EnterpriseConfigV0 {

    @Tags("The password for the system user")
    HashedSecret getSystemPassword();

    @Tags("Who users should contact if they have a problem")
    default HelpContact getHelpContact() {
        return ImmutableHelpContact.defaultInstance();
    }

    @Tags("Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        return TimeOfDay.FOUR_AM;
    }

    /**
     * Auth moves to AuthWithRole4Certificate with defaults from ImmutableAuth2.
     */
    @Tags("Configuration of Develocity authentication options")
    default AuthWithRole4Certificate getAuth() {
        return ImmutableAuth2.defaultInstance();
    }

    /**
     * Backups and email are Optional with no fallback, so callers must check presence before using
     * them.
     */
    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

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
     * Network is typed plain Network here, after Network_1 and Network_2 in earlier versions.
     */
    @Tags("Network configuration")
    Optional<Network> getNetwork();

    /**
     * EdgeConfig_2 continues unchanged from EnterpriseConfigV13 to this version.
     */
    @Tags("Edge configuration")
    Optional<EdgeConfig_2> getEdge();

    default Advanced getAdvanced() {
        // Default advanced settings come from AdvancedImpl, the same as in EnterpriseConfigV12 to
        // V15.
        return AdvancedImpl.defaultInstance();
    }

    interface Spec extends ImmutableBuilder<EnterpriseConfigV16, ImmutableEnterpriseConfig6.Builder> {
    }
}
