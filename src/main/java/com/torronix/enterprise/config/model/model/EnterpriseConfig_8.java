/*
 * Declares a top-level server configuration schema as an immutable value bound to
 * ImmutableEnterpriseConfig13. It has no separate projects section and types auth as
 * AuthWithProjects. It uses BuildCache with a BuildCacheConfig default and exposes object storage
 * through getLegacyObjectStorage, which defaults to an empty LegacyObjectStorageValue. Abstract
 * non-Optional getters are required, Optional getters may be left empty, and every other section
 * falls back to its default factory.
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
public interface EnterpriseConfig_8 extends ImmutableValue<EnterpriseConfig_8, ImmutableEnterpriseConfig13, ImmutableEnterpriseConfig13.Builder>, EnterpriseConfigV0 {

    /**
     * Abstract and non-Optional, so it is the one property with neither a default nor an empty
     * state.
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
    default AuthWithProjects getAuth() {
        return AuthWithProjectsImpl.defaultInstance();
    }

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
     * No Tags description is attached to this property.
     */
    default Advanced_4 getAdvanced() {
        return ImmutableAdvanced4.defaultInstance();
    }

    /**
     * Marker builder binding ImmutableBuilder to ImmutableEnterpriseConfig13.Builder.
     */
    interface Builder extends ImmutableBuilder<EnterpriseConfig_8, ImmutableEnterpriseConfig13.Builder> {}
}
