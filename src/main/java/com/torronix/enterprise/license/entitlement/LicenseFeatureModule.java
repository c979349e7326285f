/*
 * Wires license checks into feature switching by installing the active-license and feature
 * modules, then registering two force rules. A feature class carrying @Entitled gets whatever
 * state its EntitlementPolicy derives from the active license, and one without the annotation
 * stays DEFAULTED. Every UnstableFeature is forced ENABLED or DISABLED by one fixed entitlement.
 */
package com.torronix.enterprise.license.entitlement;

import com.torronix.enterprise.license.active.ActiveLicense;
import com.torronix.enterprise.license.active.ActiveLicenseModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.feature.FeatureState;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.UnstableFeature;

public final class LicenseFeatureModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ActiveLicenseModule());

        install(new FeatureModule());

        // Features annotated with @Entitled are forced by the active license's entitlements
        Feature2.decorate(Feature2.class, binder(), spec -> spec.forceBy(context -> {
            // The annotation is read from the concrete feature class in the context, and Entitled
            // is not @Inherited, so a subclass of an annotated feature is not controlled.
            Entitled annotation = context.featureClass().getAnnotation(Entitled.class);
            if (annotation == null) {
                return FeatureState.DEFAULTED;
            }
            String entitlement = annotation.entitlement();
            EntitlementPolicy policy = annotation.mode();
            return policy.featureResolver.apply(entitlement, context.getByType(ActiveLicense.class));
        }));

        // Unstable features are only enabled with the matching entitlement
        Feature2.decorate(UnstableFeature.class, binder(), spec -> spec.forceBy(context -> {
            ActiveLicense license = context.getByType(ActiveLicense.class);
            // Unlike the @Entitled rule, there is no DEFAULTED fallback here: a license without
            // this entitlement disables every unstable feature.
            if (license.hasEntitlement("unstable_features")) {
                return FeatureState.ENABLED;
            } else {
                return FeatureState.DISABLED;
            }
        }));
    }

}
