/*
 * Issues pre-signed download and upload URLs for keys, with an UNSUPPORTED fallback for stores
 * that cannot.
 */
package com.torronix.enterprise.objectstorage;

import java.net.URL;

import ratpack.exec.Promise;

public interface PreSignedUrls {

    boolean supportsPreSignedUrls();

    Promise<URL> preSignedDownloadUrl(String key);

    Promise<URL> preSignedUploadUrl(String key, long contentLength);

    /**
     * Fallback that reports no support. Both URL methods return failed promises rather than
     * throwing, so callers receive the UnsupportedOperationException through the promise.
     */
    PreSignedUrls UNSUPPORTED = new PreSignedUrls() {
        @Override
        public boolean supportsPreSignedUrls() {
            return false;
        }

        @Override
        public Promise<URL> preSignedDownloadUrl(String key) {
            return Promise.error(new UnsupportedOperationException(
                    "Pre-signed URLs are not supported for the configured object store"));
        }

        @Override
        public Promise<URL> preSignedUploadUrl(String key, long contentLength) {
            return Promise.error(new UnsupportedOperationException(
                    "Pre-signed URLs are not supported for the configured object store"));
        }
    };
}
