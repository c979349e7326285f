/*
 * Declares two constants, ACCOUNT_INFORMATION and WORKLOAD_IDENTITY, with no fields or behaviour
 * of their own.
 */
package com.torronix.enterprise.objectstorage.azure;

public enum AzureAuthMode {
    ACCOUNT_INFORMATION,
    WORKLOAD_IDENTITY
}
