/*
 * Exposes an ObjectStoreType; OperationFactory takes one as its config.
 */
package com.torronix.enterprise.objectstorage;

public interface Typed {

    ObjectStoreType type();

}
