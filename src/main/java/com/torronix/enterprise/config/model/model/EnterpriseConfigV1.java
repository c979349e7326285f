/*
 * Declares the version 1 configuration schema as an immutable value interface that is also an
 * EnterpriseConfigV0, so callers holding the common type can receive it. Backups, email and
 * additional trust are Optional and stay empty unless set. The other sections fall back to the
 * instances their default methods return. The ImmutableValue clause and the nested Spec both name
 * ImmutableEnterpriseConfig7.EnterpriseConfigBuilder, so the two must change together.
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
public interface EnterpriseConfigV1
    extends com.torronix.enterprise.builder.ImmutableValue<EnterpriseConfigV1, ImmutableEnterpriseConfig7, ImmutableEnterpriseConfig7.EnterpriseConfigBuilder>, EnterpriseConfigV0 {

    /**
     * Abstract with no default and not Optional, so every implementing class must supply the
     * hashed password itself.
     */
    @Tags("The password for the system user")
    HashedSecret getSystemPassword();

    @Tags("Who users should contact if they have a problem")
    default HelpContact_1 getHelpContact() {
        // EnterpriseConfigV1 is the only version here typed HelpContact_1 with a getInstance()
        // factory; the others use HelpContact.
        return ImmutableHelpContact2.getInstance();
    }

    @Tags("Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        return TimeOfDay.FOUR_AM;
    }

    @Tags("Configuration of Develocity authentication options")
    default AnonymousRolesAuth getAuth() {
        return ImmutableAuth_1.defaultInstance();
    }

    @Tags("Automatic backup configuration")
    Optional<Backups> getBackups();

    /**
     * Email uses EmailConfig_1 here, while every later version shown uses EmailConfig.
     */
    @Tags("SMTP configuration for notifications")
    Optional<EmailConfig_1> getEmail();

    @Tags("Configuration specific to the build cache app")
    default BuildCache1 getBuildCache() {
        return BuildCacheConfig2.defaultInstance();
    }

    @Tags("Configuration specific to the build scans app")
    default BuildScans1 getBuildScans() {
        return ImmutableBuildScans1.defaultInstance();
    }

    @Tags("Required if Develocity must communicate with servers using certificates not trusted by default")
    Optional<X509CertificateSet> getAdditionalTrust();

    /**
     * Only getter here without a Tags annotation; the default comes from ImmutableAdvanced1 rather
     * than a defaultInstance factory.
     */
    default Advanced_1 getAdvanced() {
        return ImmutableAdvanced1.getDefault();
    }

    interface Spec extends com.torronix.enterprise.builder.ImmutableBuilder<EnterpriseConfigV1, ImmutableEnterpriseConfig7.EnterpriseConfigBuilder> {
    }

}
