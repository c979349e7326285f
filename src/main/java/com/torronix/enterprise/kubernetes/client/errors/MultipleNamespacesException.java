/*
 * Discovery failure with a fixed message, taking no arguments, reporting that several namespaces
 * hold an installation.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public final class MultipleNamespacesException extends DiscoveryException {

    public MultipleNamespacesException() {
        super("Multiple namespaces containing a Develocity installation were detected.");
    }

}
