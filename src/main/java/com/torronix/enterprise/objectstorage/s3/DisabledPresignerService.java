/*
 * Serves as the presigner provider when presigning is disabled: isEnabled returns false and
 * getPresigner throws UnsupportedOperationException.
 */
package com.torronix.enterprise.objectstorage.s3;

import software.amazon.awssdk.services.s3.presigner.S3Presigner;

final class DisabledPresignerService implements S3PresignerProvider {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public S3Presigner getPresigner() {
        throw new UnsupportedOperationException();
    }
}
