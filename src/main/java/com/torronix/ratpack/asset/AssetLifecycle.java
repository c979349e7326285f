/*
 * Ties the asset manifest to the server lifecycle. On start it scans the asset roots into a
 * manifest and stores it in the lazy holder. On stop it closes the roots. The manifest reflects
 * the files present when the server started.
 */
package com.torronix.ratpack.asset;

import com.google.inject.Inject;
import com.torronix.ratpack.exec.completion.ExecutionCompletionService;

import ratpack.service.StartEvent;
import ratpack.service.StopEvent;

final class AssetLifecycle implements ExecutionCompletionService {

    private final LazyAssetManifest lazyManifest;
    private final ManifestProvider provider;
    private final AssetRoots dirs;

    @Inject
    AssetLifecycle(LazyAssetManifest lazyInitAssetManifest, ManifestProvider provider, AssetRoots dirs) {
        this.lazyManifest = lazyInitAssetManifest;
        this.provider = provider;
        this.dirs = dirs;
    }

    @Override
    public void onStart(StartEvent event) throws Exception {
        lazyManifest.set(provider.createManifest());
    }

    @Override
    public void onStop(StopEvent event) throws Exception {
        dirs.close();
    }
}
