/*
 * Describes one shape of the top-level server configuration as an immutable value type. Abstract
 * getters are attributes the implementing type has to provide, Optional getters may be empty, and
 * each default method returns its section's fallback from a static factory. The nested Builder
 * ties this interface to ImmutableEnterpriseConfig11.Builder, and extending EnterpriseConfigV0
 * lets callers hold any of the EnterpriseConfig schema interfaces through one type.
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
public interface EnterpriseConfig_5 extends ImmutableValue<EnterpriseConfig_5, ImmutableEnterpriseConfig11, ImmutableEnterpriseConfig11.Builder>, EnterpriseConfigV0 {

    /**
     * Neither Optional nor given a default, so unlike every other property here it has no fallback
     * value.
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
    default AnonymousRolesAuthLegacy getAuth() {
        return AuthConfig.defaultInstance();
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
     * The only property in this interface without a Tags description.
     */
    default Advanced_3 getAdvanced() {
        return ImmutableAdvanced3.getDefault();
    }

    /**
     * Empty marker that binds ImmutableBuilder to this interface and to
     * ImmutableEnterpriseConfig11.Builder; it adds no methods.
     */
    interface Builder extends ImmutableBuilder<EnterpriseConfig_5, ImmutableEnterpriseConfig11.Builder> {}
}
