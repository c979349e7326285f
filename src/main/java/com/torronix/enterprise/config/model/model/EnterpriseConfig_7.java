/*
 * Declares a top-level server configuration schema as an immutable value bound to
 * ImmutableEnterpriseConfig12. Compared with EnterpriseConfig_6, it adds a projects section and an
 * object-storage section, and it types auth as AuthWithoutProjects and build scans as BuildScans.
 * Abstract non-Optional getters are required, Optional ones may be empty, and each default method
 * returns the section's default from its static factory.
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
public interface EnterpriseConfig_7 extends ImmutableValue<EnterpriseConfig_7, ImmutableEnterpriseConfig12, ImmutableEnterpriseConfig12.Builder>, EnterpriseConfigV0 {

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
    default AuthWithoutProjects getAuth() {
        return AuthWithoutProjectsImpl.defaultInstance();
    }

    @Tags(values = "Configuration of project related options")
    default Projects getProjects() {
        return ImmutableProjects.defaultInstance();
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
    default BuildScans getBuildScans() {
        return ImmutableBuildScans.defaultInstance();
    }

    @Tags(values = "Object Storage configuration")
    default ObjectStorage getObjectStorage() {
        return ImmutableObjectStorage.of();
    }

    @Tags(values = "Network configuration")
    Optional<Network_1> getNetwork();

    default Advanced_4 getAdvanced() {
        return ImmutableAdvanced4.defaultInstance();
    }

    /**
     * Marker builder interface binding ImmutableBuilder to ImmutableEnterpriseConfig12.Builder.
     */
    interface Builder extends ImmutableBuilder<EnterpriseConfig_7, ImmutableEnterpriseConfig12.Builder> {}
}
