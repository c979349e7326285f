/*
 * Wires the object storage config check into Guice as an admin notice provider, and installs the
 * distribution and version modules, whose packages supply the types ObjectStorageHelpLinks
 * injects.
 */
package com.torronix.enterprise.objectstorage.configcheck;

import com.torronix.enterprise.app.notice.AdminNoticeProvider;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.distribution.ApplicationDistributionModule;
import com.torronix.ratpack.appmeta.version.VersionModule;

public final class ObjectStorageModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ApplicationDistributionModule());
        install(new VersionModule());
        AdminNoticeProvider.bind(binder(), ObjectStorageConfigCheck.class);
    }

}
