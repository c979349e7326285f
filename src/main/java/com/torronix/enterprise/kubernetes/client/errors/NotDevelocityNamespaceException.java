/*
 * Discovery failure naming a supplied namespace that does not appear to hold either expected
 * installation, and asking the caller to check it.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public final class NotDevelocityNamespaceException extends DiscoveryException {

    public NotDevelocityNamespaceException(String namespace) {
        super("The provided namespace '" + namespace + "' does not seem to contain a Develocity or Reporting-Kit installation." +
              " Please verify the provided namespace.");
    }

}
