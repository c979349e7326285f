/*
 * Builds an Operation from a configuration that reports its store type.
 */
package com.torronix.enterprise.objectstorage;

import ratpack.exec.Operation;

public interface OperationFactory {

    Operation create(Typed config);

}
