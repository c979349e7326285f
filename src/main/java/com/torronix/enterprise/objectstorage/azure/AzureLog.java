/*
 * Shares one static SLF4J logger, fetched once under a fixed name; the class cannot be
 * instantiated.
 */
package com.torronix.enterprise.objectstorage.azure;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AzureLog {

    public static final Logger LOG = LoggerFactory.getLogger("com.develocity.Azure");

    private AzureLog() {
    }

}
