/*
 * Unchecked exception whose message quotes the missing key, with an optional cause.
 */
package com.torronix.enterprise.objectstorage;

import com.torronix.annotations.Nullable;

public class MissingKeyException extends RuntimeException {

    public MissingKeyException(String key) {
        super(message(key));
    }

    public MissingKeyException(String key, @Nullable Throwable cause) {
        super(message(key), cause);
    }

    private static String message(String key) {
        return "Object store does not contain key: '" + key + "'.";
    }

}
