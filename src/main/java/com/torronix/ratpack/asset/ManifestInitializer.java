/*
 * Adds the singleton asset manifest to every Ratpack execution under the AssetManifest key.
 * AssetManifest.resolve reads it back through Execution.current().
 */
package com.torronix.ratpack.asset;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;

@Singleton
final class ManifestInitializer implements ExecInitializer {

    private final AssetManifest manifest;

    @Inject
    ManifestInitializer(AssetManifest assetManifest) {
        this.manifest = assetManifest;
    }

    @Override
    public void init(Execution execution) {
        execution.add(AssetManifest.class, manifest);
    }
}
