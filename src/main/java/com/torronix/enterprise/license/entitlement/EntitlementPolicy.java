package com.torronix.enterprise.license.entitlement;

import com.torronix.enterprise.license.active.ActiveLicense;
import com.torronix.ratpack.feature.FeatureState;

import java.util.function.BiFunction;

/**
 * Maps the presence or absence of an entitlement on the active license to a feature state.
 * DEFAULTED leaves the feature's normal state in place, so each policy forces the state only in
 * one of the two cases.
 */
public enum EntitlementPolicy {

    /**
     * Feature is disabled if the named entitlement is missing, otherwise the default state.
     */
    DISABLED_ON_MISSING_ENTITLEMENT((entitlement, license) -> resolveFeature(entitlement, license, FeatureState.DEFAULTED, FeatureState.DISABLED)),

    /**
     * Feature is enabled if the named entitlement is present, otherwise the default state.
     */
    ENABLED_ON_PRESENT_ENTITLEMENT((entitlement, license) -> resolveFeature(entitlement, license, FeatureState.ENABLED, FeatureState.DEFAULTED)),

    /**
     * Feature is disabled if the named entitlement is present, otherwise the default state.
     */
    DISABLED_ON_PRESENT_ENTITLEMENT((entitlement, license) -> resolveFeature(entitlement, license, FeatureState.DISABLED, FeatureState.DEFAULTED));

    /**
     * Called as (entitlement name, active license) and never returns null. LicenseFeatureModule
     * calls it directly.
     */
    final BiFunction<String, ActiveLicense, FeatureState> featureResolver;

    EntitlementPolicy(BiFunction<String, ActiveLicense, FeatureState> toFeatureControl) {
        this.featureResolver = toFeatureControl;
    }

    /**
     * Both outcome states are passed in, so each constant chooses which case forces a state and
     * which falls back to DEFAULTED.
     */
    private static FeatureState resolveFeature(String entitlement, ActiveLicense license, FeatureState ifEntitlementPresent, FeatureState ifEntitlementAbsent) {
        return license.hasEntitlement(entitlement) ? ifEntitlementPresent : ifEntitlementAbsent;
    }
}
