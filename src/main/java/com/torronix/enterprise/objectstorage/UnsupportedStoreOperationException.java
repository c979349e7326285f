/*
 * Unchecked exception with no message or cause, extending UnsupportedOperationException.
 */
package com.torronix.enterprise.objectstorage;

public final class UnsupportedStoreOperationException extends UnsupportedOperationException {
}
