package com.torronix.enterprise.objectstorage.s3;

import software.amazon.awssdk.services.s3.presigner.S3Presigner;

/**
 * Interface for exposing an S3Presigner to S3UrlPresigner.
 */
public interface S3PresignerProvider {
    /**
     * When false, getPresigner should not be relied on to return a usable presigner.
     */
    boolean isEnabled();
    S3Presigner getPresigner();
}
