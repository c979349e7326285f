/*
 * Declares the version 11 schema as an immutable value that is also an EnterpriseConfigV0. The
 * password is required by having no default. Backups, email, network and edge are Optional, and
 * the remaining sections resolve through default methods. ImmutableEnterpriseConfig3.Builder is
 * named both in the ImmutableValue clause and in Spec, so the two must stay in step.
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
public interface EnterpriseConfigV11
    extends ImmutableValue<EnterpriseConfigV11, ImmutableEnterpriseConfig3, ImmutableEnterpriseConfig3.Builder>, EnterpriseConfigV0 {

    @Tags("The password for the system user")
    HashedSecret getSystemPassword();

    @Tags("Who users should contact if they have a problem")
    default HelpContact getHelpContact() {
        // HelpContact and its ImmutableHelpContact default are the same in every version shown
        // from EnterpriseConfigV2 onward.
        return ImmutableHelpContact.defaultInstance();
    }

    @Tags("Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        return TimeOfDay.FOUR_AM;
    }

    /**
     * Shares Auth9 and its AuthData default with versions 10, 12 and 13.
     */
    @Tags("Configuration of Develocity authentication options")
    default Auth9 getAuth() {
        return AuthData.defaultInstance();
    }

    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

    @Tags("SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    /**
     * BuildCache and BuildScans, with these defaults, are identical across versions 10 to 16.
     */
    @Tags("Configuration specific to the build cache app")
    default BuildCache getBuildCache() {
        return BuildCacheConfig.defaultInstance();
    }

    @Tags("Configuration specific to the build scans app")
    default BuildScans getBuildScans() {
        return ImmutableBuildScans.defaultInstance();
    }

    /**
     * Same as version 10 minus legacy object storage; edge is EdgeConfig_1 here, not EdgeConfig_2.
     */
    @Tags("Network configuration")
    Optional<Network_1> getNetwork();

    @Tags("Edge configuration")
    Optional<EdgeConfig_1> getEdge();

    /**
     * Advanced settings still use Advanced_4; version 12 switches to Advanced.
     */
    default Advanced_4 getAdvanced() {
        return ImmutableAdvanced4.defaultInstance();
    }

    interface Spec extends ImmutableBuilder<EnterpriseConfigV11, ImmutableEnterpriseConfig3.Builder> {
    }
}
