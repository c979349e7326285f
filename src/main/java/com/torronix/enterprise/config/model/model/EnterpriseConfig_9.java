/*
 * Declares a top-level server configuration schema as an immutable value. Abstract non-Optional
 * getters must be supplied, Optional getters describe sections that may be absent, and default
 * methods return each section's default from its static factory. Through EnterpriseConfigV0 it can
 * be handled alongside the other EnterpriseConfig schema interfaces, and its nested Builder is an
 * empty marker over ImmutableBuilder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * Matches EnterpriseConfig_8 except that auth is AuthWithProjectsAndIdp via AuthWithProjectsAndIdpImpl, built by
 * ImmutableEnterpriseConfig14.Builder.
 */
@Keep
@DefaultRuntimeValueStyle
@Tags(values = "Develocity configuration schema")
public interface EnterpriseConfig_9 extends ImmutableValue<EnterpriseConfig_9, ImmutableEnterpriseConfig14, ImmutableEnterpriseConfig14.Builder>, EnterpriseConfigV0 {

    /**
     * The only property with neither a default nor an Optional wrapper.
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
    default AuthWithProjectsAndIdp getAuth() {
        return AuthWithProjectsAndIdpImpl.defaultInstance();
    }

    /**
     * Optional with no default: an empty value means no backup section was given.
     */
    @Tags(values = "Automatic backup configuration")
    Optional<Backups> getBackups();

    @Tags(values = "SMTP configuration for notifications")
    Optional<EmailConfig> getEmail();

    @Tags(values = "Configuration specific to the build cache app")
    default BuildCache getBuildCache() {
        return BuildCacheConfig.defaultInstance();
    }

    @Tags(values = "Configuration specific to the build scans app")
    default BuildScans getBuildScans() {
        return ImmutableBuildScans.defaultInstance();
    }

    @Tags(values = "Object Storage configuration")
    default LegacyObjectStorage getLegacyObjectStorage() {
        return LegacyObjectStorageValue.empty();
    }

    @Tags(values = "Network configuration")
    Optional<Network_1> getNetwork();

    /**
     * Carries no Tags description, unlike the other properties.
     */
    default Advanced_4 getAdvanced() {
        return ImmutableAdvanced4.defaultInstance();
    }

    /**
     * Marker builder binding ImmutableBuilder to ImmutableEnterpriseConfig14.Builder.
     */
    interface Builder extends ImmutableBuilder<EnterpriseConfig_9, ImmutableEnterpriseConfig14.Builder> {}
}
