/*
 * Abstract unchecked base for discovery failures; its package-private constructors limit direct
 * subclasses to this package.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public abstract class DiscoveryException extends RuntimeException {

    DiscoveryException(String message) {
        super(message);
    }

    DiscoveryException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
