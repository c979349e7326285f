/*
 * Unchecked error whose message names the source or destination server as rejecting the access
 * key; CopyCliCommand turns it into a CLI failure.
 */
package com.torronix.develocityctl.buildscan.copy;

class AccessKeyRejectedException extends RuntimeException {
    AccessKeyRejectedException(boolean source) {
        super(
            source
                ? "The source server rejected the provided access key."
                : "The destination server rejected the provided access key."
        );
    }
}
