/*
 * Declares another shape of the top-level server configuration as an immutable value. Abstract
 * getters are required attributes, Optional getters may be empty, and default methods fall back to
 * each section's static default factory. It keeps the section list of EnterpriseConfig_5 but types
 * auth as Auth_5 and advanced settings as Advanced_4, and it is bound to EnterpriseConfigValue and
 * its EnterpriseConfigBuilder rather than to an ImmutableEnterpriseConfig class.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
@Tags(values = "Develocity configuration schema")
public interface EnterpriseConfig_6 extends ImmutableValue<EnterpriseConfig_6, EnterpriseConfigValue, EnterpriseConfigValue.EnterpriseConfigBuilder>, EnterpriseConfigV0 {

    /**
     * Required: it has neither a default nor an Optional wrapper.
     */
    @Tags(values = "The password for the system user")
    HashedSecret getSystemPassword();

    @Tags(values = "Who users should contact if they have a problem")
    default HelpContact getHelpContact() {
        return ImmutableHelpContact.defaultInstance();
    }

    @Tags(values = "Which time (UTC) should retention-cleanup be performed")
    default TimeOfDay getDailyMaintenanceTime() {
        return TimeOfDay.FOUR_AM;
    }

    @Tags(values = "Configuration of Develocity authentication options")
    default Auth_5 getAuth() {
        return AuthImpl.defaultInstance();
    }

    @Tags(values = "Automatic backup configuration")
    Optional<Backups> getBackups();

    @Tags(values = "SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    @Tags(values = "Configuration specific to the build cache app")
    default BuildCache1 getBuildCache() {
        return BuildCacheConfig2.defaultInstance();
    }

    @Tags(values = "Configuration specific to the build scans app")
    default BuildScans2 getBuildScans() {
        return BuildScanStorageConfig.defaultInstance();
    }

    @Tags(values = "Network configuration")
    Optional<Network_1> getNetwork();

    /**
     * Lacks a Tags description, unlike the other properties.
     */
    default Advanced_4 getAdvanced() {
        return ImmutableAdvanced4.defaultInstance();
    }

    /**
     * Marker builder type tying ImmutableBuilder to EnterpriseConfigValue.EnterpriseConfigBuilder;
     * it declares nothing itself.
     */
    interface Builder extends ImmutableBuilder<EnterpriseConfig_6, EnterpriseConfigValue.EnterpriseConfigBuilder> {}
}
