/*
 * Holds one shared SLF4J logger for Cloud Storage code, under a fixed logger name.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StorageLog {

    public final static Logger LOG = LoggerFactory.getLogger("com.develocity.GoogleCloudStorage");

    private StorageLog() {
    }

}
