package com.torronix.ratpack.asset;

import java.util.Optional;

import ratpack.exec.Execution;

/**
 * This interface provides the mapping of a request asset path
 * to a manifest path of assets
 */
public interface AssetManifest {

    /**
     * Resolve the manifest url of a given asset.
     *
     * @param assetPath The path to the asset
     * @return the manifest url of the asset
     */
    String toUrl(String assetPath);

    /**
     * Find the asset for the path of an incoming request.
     *
     * @param requestPath Path of the incoming request
     * @return the asset to render for the request path, if any
     */
    Optional<AssetEntry> find(String requestPath);

    /**
     * Resolves the manifest url for the given asset path using the manifest of the current execution.
     *
     * @param assetPath The path to the asset
     * @return the manifest url of the asset
     */
    static String resolve(String assetPath) {
        // Needs a manifest added to the current execution by ManifestInitializer; calling it
        // outside an execution fails.
        return Execution.current().get(AssetManifest.class).toUrl(assetPath);
    }
}
