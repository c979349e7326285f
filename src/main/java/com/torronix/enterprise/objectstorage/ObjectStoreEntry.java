/*
 * Immutable record of one stored object's key, size and last-modified time.
 */
package com.torronix.enterprise.objectstorage;

import java.time.Instant;

public record ObjectStoreEntry(String key, long size, Instant lastModified) {

}
