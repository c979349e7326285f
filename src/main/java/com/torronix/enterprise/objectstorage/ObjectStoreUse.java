/*
 * Lists the uses an object store can serve, each carrying the binding annotation that qualifies
 * its injected store. Declaration order matters, because the health check treats the
 * first-declared use that shares a store as that store's primary.
 */
package com.torronix.enterprise.objectstorage;

import com.torronix.enterprise.config.qualifier.ConfigQualifier;

import java.lang.annotation.Annotation;
import java.util.Objects;

public enum ObjectStoreUse implements ConfigQualifier {
    CACHE(UrlPresignerBinding.INSTANCE),
    BUILD_SCANS(ObjectStoreBinding.INSTANCE),
    DRV_EXPORT(ObjectStoreRegistryBinding.INSTANCE),
    MONITORING(Unqualified.INSTANCE),
    CONFIG_SYNC(ObjectStoreMetadataBinding.INSTANCE)
    ;

    private final Annotation annotation;

    ObjectStoreUse(Annotation annotation) {
        // A missing annotation fails enum initialization.
        this.annotation = Objects.requireNonNull(annotation, "annotation");
    }

    @Override
    public Annotation getAnnotation() {
        return annotation;
    }

    @Override
    public String qualifyPath(String orig) {
        // Config path qualification is delegated to the shared enum helper.
        return ConfigQualifier.qualifyEnumPath(orig, this);
    }

}
