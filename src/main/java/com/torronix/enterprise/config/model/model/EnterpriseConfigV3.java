/*
 * Declares the version 3 schema as an immutable value that is also an EnterpriseConfigV0, paired
 * with ImmutableEnterpriseConfig9 and its ImmutableEnterpriseConfigBuilder in both the
 * ImmutableValue clause and Spec. The password is abstract and not Optional. Backups, email and
 * additional trust are Optional, and every other section falls back to its default method. Help,
 * auth, email, cache, scans and trust keep the same types they have in EnterpriseConfigV2.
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
 *
 * @see EnterpriseConfigV0
 */
@Keep
@DefaultRuntimeValueStyle
@Tags("Develocity configuration schema")
public interface EnterpriseConfigV3
    extends ImmutableValue<EnterpriseConfigV3, ImmutableEnterpriseConfig9, ImmutableEnterpriseConfig9.ImmutableEnterpriseConfigBuilder>, EnterpriseConfigV0 {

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
    default AnonymousRolesAuthV2 getAuth() {
        return ImmutableAuth4.of();
    }

    /**
     * Backups and email have no default, so an absent Optional is how a value of this version
     * reports them as unset.
     */
    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

    @Tags("SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    @Tags("Configuration specific to the build cache app")
    default BuildCache1 getBuildCache() {
        return BuildCacheConfig2.defaultInstance();
    }

    @Tags("Configuration specific to the build scans app")
    default BuildScans1 getBuildScans() {
        return ImmutableBuildScans1.defaultInstance();
    }

    /**
     * Additional trust is an Optional X509CertificateSet in versions 1 to 4 and is absent from the
     * later versions shown.
     */
    @Tags("Required if Develocity must communicate with servers using certificates not trusted by default")
    Optional<X509CertificateSet> getAdditionalTrust();

    /**
     * Advanced moves to Advanced_2, and this is the only getter that differs from version 2.
     */
    default Advanced_2 getAdvanced() {
        return ImmutableAdvanced2.getDefault();
    }

    interface Spec extends ImmutableBuilder<EnterpriseConfigV3, ImmutableEnterpriseConfig9.ImmutableEnterpriseConfigBuilder> {
    }

}
