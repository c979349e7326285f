/*
 * Discovery failure with a fixed message for when no namespace was given and none could be
 * detected.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public final class NoDevelocityNamespaceException extends DiscoveryException {

    public NoDevelocityNamespaceException() {
        super("No namespace specified and no namespace containing a Develocity installation could be detected.");
    }

}
