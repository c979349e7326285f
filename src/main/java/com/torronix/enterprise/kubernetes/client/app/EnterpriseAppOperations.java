package com.torronix.enterprise.kubernetes.client.app;

import com.torronix.enterprise.kubernetes.client.errors.KubernetesWrapperException;
import com.torronix.enterprise.kubernetes.client.pods.PodOperations;

import java.util.Optional;

/**
 * Operations on the enterprise application pods beyond the generic pod operations.
 */
public interface EnterpriseAppOperations extends PodOperations {
    /**
     * Resets the system user password of the application.
     *
     * @param password the new password
     */
    void setPassword(String password);

    /**
     * Reads the default system password from its secret, if present.
     */
    Optional<String> getDefaultPassword();

    /**
     * Fetches the license information from the application's license endpoint.
     *
     * @return the raw string response of the license API
     */
    String getLicenses();

    /**
     * Signals that the application rejected a new password because of its password policy.
     */
    class PasswordPolicyException extends KubernetesWrapperException {
        PasswordPolicyException(String message) {
            super(message);
        }
    }
}
