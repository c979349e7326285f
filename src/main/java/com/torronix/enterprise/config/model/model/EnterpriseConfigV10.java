/*
 * Declares the version 10 schema as an immutable value that is also an EnterpriseConfigV0. Unlike
 * EnterpriseConfigV4, it has no additional-trust getter, types cache and scans as BuildCache and
 * BuildScans, and adds legacy object storage, network and edge sections. Password, backups, email,
 * network and edge have no default, and the rest resolve through their default methods.
 * ImmutableEnterpriseConfig2.Builder ties the ImmutableValue clause to Spec, so both must be kept
 * in step.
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
public interface EnterpriseConfigV10
    extends ImmutableValue<EnterpriseConfigV10, ImmutableEnterpriseConfig2, ImmutableEnterpriseConfig2.Builder>, EnterpriseConfigV0 {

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
     * Auth type is Auth9, shared with versions 11 to 13; its default comes from AuthData, not an
     * Immutable factory.
     */
    @Tags("Configuration of Develocity authentication options")
    default Auth9 getAuth() {
        return AuthData.defaultInstance();
    }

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

    @Tags("Object Storage configuration")
    default LegacyObjectStorage getLegacyObjectStorage() {
        // Legacy object storage appears only in this version among those shown, and it defaults to
        // the empty value from LegacyObjectStorageValue rather than being Optional.
        return LegacyObjectStorageValue.empty();
    }

    /**
     * Network and edge are Optional here, absent unless configured; edge uses EdgeConfig_2, unlike
     * versions 11 and 12 which use EdgeConfig_1.
     */
    @Tags("Network configuration")
    Optional<Network_1> getNetwork();

    @Tags("Edge configuration")
    Optional<EdgeConfig_2> getEdge();

    default Advanced_4 getAdvanced() {
        // Advanced_4 with ImmutableAdvanced4 defaults is shared with EnterpriseConfigV11 only.
        return ImmutableAdvanced4.defaultInstance();
    }

    interface Spec extends ImmutableBuilder<EnterpriseConfigV10, ImmutableEnterpriseConfig2.Builder> {
    }
}
