/*
 * Discovery failure whose message names only the namespace in which no pod was found.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public final class MissingPodException extends DiscoveryException {

    public MissingPodException(String namespace) {
        super("Required pod not found in namespace '" + namespace + "'.");
    }

}
