/*
 * Empty interface that declares no members.
 */
package com.torronix.enterprise.objectstorage;

public interface Marker {
}
