/*
 * Declares the version 2 schema as an immutable value that is also an EnterpriseConfigV0,
 * implemented via ImmutableEnterpriseConfig8, whose Builder is named in both the ImmutableValue
 * clause and Spec. Compared with EnterpriseConfigV1, it changes the help contact, auth and email
 * types and keeps backups, build cache, build scans, additional trust and advanced as they were.
 * Only the password lacks both a default and Optional. Optional sections start empty, and the rest
 * use default methods.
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
public interface EnterpriseConfigV2
    extends com.torronix.enterprise.builder.ImmutableValue<EnterpriseConfigV2, ImmutableEnterpriseConfig8, ImmutableEnterpriseConfig8.Builder>, EnterpriseConfigV0 {

    @Tags("The password for the system user")
    HashedSecret getSystemPassword();

    /**
     * Help contact is HelpContact here, replacing HelpContact_1 from version 1.
     */
    @Tags("Who users should contact if they have a problem")
    default HelpContact getHelpContact() {
        return ImmutableHelpContact.defaultInstance();
    }

    @Tags("Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        return TimeOfDay.FOUR_AM;
    }

    /**
     * Auth is AnonymousRolesAuthV2, built by ImmutableAuth4.of(), and is shared with version 3.
     */
    @Tags("Configuration of Develocity authentication options")
    default AnonymousRolesAuthV2 getAuth() {
        return ImmutableAuth4.of();
    }

    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

    /**
     * EmailConfig replaces the EmailConfig_1 used by EnterpriseConfigV1.
     */
    @Tags("SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    @Tags("Configuration specific to the build cache app")
    default BuildCache1 getBuildCache() {
        // BuildCache1 and BuildScans1, with these defaults, are shared by versions 1 to 4.
        return BuildCacheConfig2.defaultInstance();
    }

    @Tags("Configuration specific to the build scans app")
    default BuildScans1 getBuildScans() {
        return ImmutableBuildScans1.defaultInstance();
    }

    @Tags("Required if Develocity must communicate with servers using certificates not trusted by default")
    Optional<X509CertificateSet> getAdditionalTrust();

    /**
     * Advanced_1 with ImmutableAdvanced1.getDefault() is kept from EnterpriseConfigV1;
     * EnterpriseConfigV3 moves to Advanced_2.
     */
    default Advanced_1 getAdvanced() {
        return ImmutableAdvanced1.getDefault();
    }

    interface Spec extends com.torronix.enterprise.builder.ImmutableBuilder<EnterpriseConfigV2, ImmutableEnterpriseConfig8.Builder> {
    }

}
