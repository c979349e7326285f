/*
 * Discovery failure for a named port absent from a pod; the message reads the pod's metadata name,
 * so the pod's metadata must be set.
 */
package com.torronix.enterprise.kubernetes.client.errors;

import io.fabric8.kubernetes.api.model.Pod;

public class MissingPortException extends DiscoveryException {

    public MissingPortException(Pod pod, String portName, String namespace) {
        super("Port named '" + portName + "' not found for pod '" + pod.getMetadata().getName() + "' in namespace '" + namespace + "'.");
    }

}
