/*
 * Discovery failure for an absent deployment; the label text is inserted verbatim and unquoted,
 * while the namespace is quoted.
 */
package com.torronix.enterprise.kubernetes.client.errors;

public final class MissingDeploymentException extends DiscoveryException {

    public MissingDeploymentException(String listLabels, String namespace) {
        super("Required deployment " + listLabels + " not found in namespace '" + namespace + "'.");
    }

}
