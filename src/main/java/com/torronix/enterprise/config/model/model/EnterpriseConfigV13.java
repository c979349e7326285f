/*
 * Declares the version 13 schema as an immutable value that is also an EnterpriseConfigV0. Its
 * implementing type is EnterpriseConfig2 with EnterpriseConfig2.Builder rather than an
 * ImmutableEnterpriseConfig-named class. That builder appears in both the ImmutableValue clause
 * and Spec, so the two must be changed together. The required password, the Optional backups,
 * email, network and edge, and the default-backed other sections follow EnterpriseConfigV12.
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
public interface EnterpriseConfigV13
    extends ImmutableValue<EnterpriseConfigV13, EnterpriseConfig2, EnterpriseConfig2.Builder>, EnterpriseConfigV0 {

    /**
     * Abstract with no default and not wrapped in Optional, so an implementing class always has to
     * provide the hashed password.
     */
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

    @Tags("Network configuration")
    Optional<Network_1> getNetwork();

    /**
     * Differs from version 12 only in using EdgeConfig_2 for edge.
     */
    @Tags("Edge configuration")
    Optional<EdgeConfig_2> getEdge();

    default Advanced getAdvanced() {
        // AdvancedImpl supplies the advanced default in every version from EnterpriseConfigV12
        // through EnterpriseConfigV16.
        return AdvancedImpl.defaultInstance();
    }

    interface Spec extends ImmutableBuilder<EnterpriseConfigV13, EnterpriseConfig2.Builder> {
    }
}
