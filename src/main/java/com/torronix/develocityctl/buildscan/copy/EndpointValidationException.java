package com.torronix.develocityctl.buildscan.copy;

/**
 * An installation's scan-copy endpoints cannot be used by this client, as found before any copying
 * starts.
 */
class EndpointValidationException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; it carries a message, no cause.
     */
    EndpointValidationException(String message) {
        super(message);
    }
}
