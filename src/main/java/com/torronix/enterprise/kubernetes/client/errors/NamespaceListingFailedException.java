/*
 * Discovery failure that attaches the exception from a failed namespace listing as its cause,
 * under a fixed message.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public final class NamespaceListingFailedException extends DiscoveryException {

    public NamespaceListingFailedException(Exception exception) {
        super("No namespace specified and unable to list namespaces.", exception);
    }

}
