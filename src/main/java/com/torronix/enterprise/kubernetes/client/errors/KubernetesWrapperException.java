/*
 * Public, instantiable discovery failure carrying a caller-supplied message, with or without an
 * underlying cause attached.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public class KubernetesWrapperException extends DiscoveryException {

    public KubernetesWrapperException(String message) {
        super(message);
    }

    public KubernetesWrapperException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
