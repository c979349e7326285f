/*
 * Discovery failure whose message quotes the namespace that could not be recognised.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public final class UnknownNamespaceException extends DiscoveryException {

    public UnknownNamespaceException(String namespace) {
        super("Unknown namespace '" + namespace + "'.");
    }

}
