/*
 * Declares the version 14 schema as an immutable value that is also an EnterpriseConfigV0, paired
 * with ImmutableEnterpriseConfig5 and its Builder in both the ImmutableValue clause and Spec. Its
 * sections match EnterpriseConfigV13 except auth, whose type and default change. Sections with
 * defaults resolve through their default methods. Backups, email, network and edge are Optional
 * and empty until set, and the password has neither a default nor Optional.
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
public interface EnterpriseConfigV14
    extends ImmutableValue<EnterpriseConfigV14, ImmutableEnterpriseConfig5, ImmutableEnterpriseConfig5.Builder>, EnterpriseConfigV0 {

    /**
     * The password is a HashedSecret with no default in every version shown, so each implementing
     * class supplies it.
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

    /**
     * Auth moves to AuthWithRole4, and its default is an empty ImmutableAuthConfig rather than an
     * AuthData instance.
     */
    @Tags("Configuration of Develocity authentication options")
    default AuthWithRole4 getAuth() {
        return ImmutableAuthConfig.empty();
    }

    /**
     * Backups keep the same Backups type in every version shown.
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
     * Network remains Network_1; version 15 moves to Network_2.
     */
    @Tags("Network configuration")
    Optional<Network_1> getNetwork();

    /**
     * Edge uses EdgeConfig_2 here and in every later version shown.
     */
    @Tags("Edge configuration")
    Optional<EdgeConfig_2> getEdge();

    default Advanced getAdvanced() {
        return AdvancedImpl.defaultInstance();
    }

    interface Spec extends ImmutableBuilder<EnterpriseConfigV14, ImmutableEnterpriseConfig5.Builder> {
    }
}
