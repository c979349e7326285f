/*
 * Declares the version 12 schema as an immutable value that is also an EnterpriseConfigV0. It
 * keeps the version 11 sections, including Network_1 network and EdgeConfig_1 edge, and changes
 * the type and default of the advanced section. System password, backups, email, network and edge
 * declare no default. The other getters return fallback instances that an implementing class may
 * override.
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
public interface EnterpriseConfigV12
    extends ImmutableValue<EnterpriseConfigV12, ImmutableEnterpriseConfig4, ImmutableEnterpriseConfig4.EnterpriseConfigBuilder>, EnterpriseConfigV0 {

    @Tags("The password for the system user")
    HashedSecret getSystemPassword();

    @Tags("Who users should contact if they have a problem")
    default HelpContact getHelpContact() {
        return ImmutableHelpContact.defaultInstance();
    }

    @Tags("Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        // The FOUR_AM default is the same in every version shown, so the maintenance time carries
        // over unchanged between these schemas.
        return TimeOfDay.FOUR_AM;
    }

    @Tags("Configuration of Develocity authentication options")
    default Auth9 getAuth() {
        return AuthData.defaultInstance();
    }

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
     * Network_1 is shared by EnterpriseConfigV10 through EnterpriseConfigV14.
     */
    @Tags("Network configuration")
    Optional<Network_1> getNetwork();

    /**
     * Edge stays EdgeConfig_1 in this version; version 13 moves to EdgeConfig_2.
     */
    @Tags("Edge configuration")
    Optional<EdgeConfig_1> getEdge();

    /**
     * First version shown to use Advanced with an AdvancedImpl default instead of Advanced_4.
     */
    default Advanced getAdvanced() {
        return AdvancedImpl.defaultInstance();
    }

    /**
     * Builder contract tied to ImmutableEnterpriseConfig4.EnterpriseConfigBuilder, matching the ImmutableValue
     * clause.
     */
    interface Spec extends ImmutableBuilder<EnterpriseConfigV12, ImmutableEnterpriseConfig4.EnterpriseConfigBuilder> {
    }
}
