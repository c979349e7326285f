/*
 * Discovery failure for a configmap that lacks a required key; the message names the key, the
 * configmap and the namespace.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public class MissingConfigMapKeyException extends DiscoveryException {

    public MissingConfigMapKeyException(String keyName, String configMapName, String namespace) {
        super(String.format("Required key '%s' was not found in configmap '%s', in namespace '%s'.", keyName, configMapName, namespace));
    }

}
