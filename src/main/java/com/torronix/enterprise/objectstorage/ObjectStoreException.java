/*
 * Unchecked exception that only wraps a cause and takes its message from it.
 */
package com.torronix.enterprise.objectstorage;

public final class ObjectStoreException extends RuntimeException {

    public ObjectStoreException(Throwable cause) {
        super(cause);
    }
}
