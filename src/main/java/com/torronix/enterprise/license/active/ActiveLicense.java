/*
 * Describes the license in effect as an immutable value: when and from which payload it was
 * loaded, its file id, and its entitlement names in natural sort order, with a membership check
 * over them.
 */
package com.torronix.enterprise.license.active;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.license.payload.LicensePayload;
import com.torronix.enterprise.license.model.LicenseId;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Instant;
import java.util.SortedSet;

import org.immutables.value.Value;

@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface ActiveLicense extends ImmutableValue<ActiveLicense, ImmutableActiveLicense, ImmutableActiveLicense.Builder> {

    Instant loadedAt();

    LicensePayload loadedFrom();

    @Value.NaturalOrder
    SortedSet<String> entitlementNames();

    LicenseId licenseFileId();

    /**
     * Exact, case-sensitive lookup in the sorted name set.
     */
    default boolean hasEntitlement(String name) {
        return entitlementNames().contains(name);
    }

    interface ActiveLicenseType extends ImmutableBuilder<ActiveLicense, ImmutableActiveLicense.Builder> {}

}
