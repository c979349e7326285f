/*
 * Declares the version 4 schema as an immutable value that is also an EnterpriseConfigV0,
 * implemented via ImmutableEnterpriseConfig10, whose Builder appears in both the ImmutableValue
 * clause and Spec. The password is abstract and not Optional. Backups, email and additional trust
 * are Optional and empty unless set, and the remaining sections return default instances. It is
 * the last of versions 1 to 4 to use BuildCache1, BuildScans1 and Advanced_2.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * Develocity configuration schema
 *
 * @see EnterpriseConfigV0
 */
@Keep
@DefaultRuntimeValueStyle
@Tags("Develocity configuration schema")
public interface EnterpriseConfigV4
    extends com.torronix.enterprise.builder.ImmutableValue<EnterpriseConfigV4, ImmutableEnterpriseConfig10, ImmutableEnterpriseConfig10.Builder>, EnterpriseConfigV0 {

    /**
     * HashedSecret is abstract with no default, so each implementing class supplies the password.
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
     * Auth moves to AnonymousRolesAuthV3 with defaults from ImmutableAuth5.defaultInstance(); otherwise this version
     * matches version 3.
     */
    @Tags("Configuration of Develocity authentication options")
    default AnonymousRolesAuthV3 getAuth() {
        return ImmutableAuth5.defaultInstance();
    }

    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

    @Tags("SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    @Tags("Configuration specific to the build cache app")
    default BuildCache1 getBuildCache() {
        // BuildCacheConfig2 and ImmutableBuildScans1 defaults are the same as in
        // EnterpriseConfigV1 to V3, while versions from 10 onward use BuildCacheConfig and
        // ImmutableBuildScans.
        return BuildCacheConfig2.defaultInstance();
    }

    @Tags("Configuration specific to the build scans app")
    default BuildScans1 getBuildScans() {
        return ImmutableBuildScans1.defaultInstance();
    }

    @Tags("Required if Develocity must communicate with servers using certificates not trusted by default")
    Optional<X509CertificateSet> getAdditionalTrust();

    /**
     * Advanced stays Advanced_2 with ImmutableAdvanced2 defaults, as in version 3.
     */
    default Advanced_2 getAdvanced() {
        return ImmutableAdvanced2.getDefault();
    }

    interface Spec extends com.torronix.enterprise.builder.ImmutableBuilder<EnterpriseConfigV4, ImmutableEnterpriseConfig10.Builder> {
    }

}
