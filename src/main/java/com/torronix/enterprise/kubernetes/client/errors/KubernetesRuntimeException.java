/*
 * Unchecked exception whose cause-only constructor reuses the cause's message as its own and keeps
 * the cause attached.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public class KubernetesRuntimeException extends RuntimeException {

    public KubernetesRuntimeException(String message) {
        super(message);
    }

    public KubernetesRuntimeException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
