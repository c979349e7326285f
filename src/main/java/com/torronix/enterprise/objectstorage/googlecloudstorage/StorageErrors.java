/*
 * Recognizes a Cloud Storage 404 anywhere in an exception's cause chain and turns such failures
 * into a MissingKeyException for the given key.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.cloud.storage.StorageException;
import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.enterprise.objectstorage.MissingKeyException;
import com.torronix.ratpack.exec.EmptyPromises;

import java.util.Optional;

import ratpack.exec.Promise;
import ratpack.func.Function;

final class StorageErrors {

    static boolean isNotFound(Throwable t) {
        // With no StorageException in the chain, the result is false.
        return Optional.ofNullable(Throwables2.findCause(t, StorageException.class))
                .map(e -> e.getCode() == 404).orElse(false);
    }

    static <T> Function<Promise<T>, Promise<T>> translateErrors(String key) {
        // Errors that isNotFound accepts become a MissingKeyException carrying the key and the
        // StorageException found.
        return EmptyPromises.mapErrorIf(Exception.class, StorageErrors::isNotFound, e -> new MissingKeyException(key, Throwables2.findCause(e, StorageException.class)));
    }

    private StorageErrors() {
    }

}
