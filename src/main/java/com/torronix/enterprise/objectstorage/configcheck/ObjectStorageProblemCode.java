/*
 * Lists the object storage problems that map to help links.
 */
package com.torronix.enterprise.objectstorage.configcheck;

public enum ObjectStorageProblemCode {

    ObjectStorageUsedWithoutConfiguration,

}
