/*
 * Picks the PreSignedUrls implementation for an ObjectStoreUse qualifier. Candidates from the base
 * provider are kept only if supportsPreSignedUrls is true, then handed to resolve. The hooks here
 * give PreSignedUrls.UNSUPPORTED when none remain and throw when several do.
 */
package com.torronix.enterprise.objectstorage;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.config.qualifier.ConfigQualifier;
import com.torronix.enterprise.config.qualifier.QualifiedConfigModule;

import java.util.Set;
import java.util.stream.Collectors;

public final class UrlPresignerProvider extends QualifiedConfigModule.QualifiedObjectProvider<ObjectStoreUse, PreSignedUrls> {

    public UrlPresignerProvider(Class<PreSignedUrls> objectType, ObjectStoreUse qualifier) {
        super(objectType, qualifier);
    }

    public PreSignedUrls get() {
        return resolve(findObjects(qualifier));
    }

    /**
     * Implementations that report no presigned URL support are dropped, so they never conflict
     * with one that does.
     */
    @Override
    protected Set<PreSignedUrls> findObjects(@Nullable2 ConfigQualifier qualifier) {
        return super.findObjects(qualifier).stream()
            .filter(PreSignedUrls::supportsPreSignedUrls)
            .collect(Collectors.toSet());
    }

    /**
     * Unlike ObjectStoreProvider, the message does not list the conflicting implementations; it
     * only names the qualifier.
     */
    @Override
    protected PreSignedUrls multipleObjects(Set<PreSignedUrls> objectStores) {
        throw new IllegalArgumentException("Multiple object store url pre-signers are enabled for qualifier " + qualifier + "; check your configuration");
    }

    @Override
    protected PreSignedUrls missingObject() {
        return PreSignedUrls.UNSUPPORTED;
    }
}
