/*
 * Credential kinds; SERVICE_ACCOUNT is validated to require service account JSON.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

public enum CredentialsType {
    SERVICE_ACCOUNT, WORKLOAD_IDENTITY
}
