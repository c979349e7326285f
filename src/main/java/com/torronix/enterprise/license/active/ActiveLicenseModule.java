/*
 * Binds nothing itself; injector creation fails unless ActiveLicense is bound elsewhere.
 */
package com.torronix.enterprise.license.active;

import com.torronix.guice.GuiceModule;

public final class ActiveLicenseModule extends GuiceModule {

    @Override
    protected void configure() {
        requireBinding(ActiveLicense.class);
    }

}
