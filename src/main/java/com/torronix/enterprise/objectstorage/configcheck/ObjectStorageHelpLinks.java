/*
 * Registers help links for object storage problem codes, using the application identity and
 * distribution that it passes to the HelpLinks base class.
 */
package com.torronix.enterprise.objectstorage.configcheck;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.appmeta.distribution.ApplicationDistribution;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;
import com.torronix.ratpack.help.HelpLinks;

@Singleton
public final class ObjectStorageHelpLinks extends HelpLinks<ObjectStorageProblemCode> {

    @Inject
    ObjectStorageHelpLinks(ApplicationIdentity appId, ApplicationDistribution distribution) {
        super(ObjectStorageProblemCode.class, appId, distribution);
    }

    @Override
    protected void registerLinks(Registrar<ObjectStorageProblemCode> spec) {
        spec.addForAll(
            ObjectStorageProblemCode.ObjectStorageUsedWithoutConfiguration,
            "https://help.example/help/helm-admin/version/${version}/object-storage-configuration"
        );
    }

}
