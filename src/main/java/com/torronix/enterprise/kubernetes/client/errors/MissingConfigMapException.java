/*
 * Discovery failure whose message names the configmap that was not found and the namespace
 * searched.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public class MissingConfigMapException extends DiscoveryException {

    public MissingConfigMapException(String configMapName, String namespace) {
        super(String.format("Required configmap '%s' not found in namespace '%s'.", configMapName, namespace));
    }

}
