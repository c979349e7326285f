package com.torronix.enterprise.core.request;

import java.util.UUID;

/**
 * Ids that tie together the log lines of one request on the client and the server.
 */
public final class RequestIds {

    /**
     * Only a private constructor: this class holds static methods and is never instantiated.
     */
    private RequestIds() {
    }

    /**
     * A random (version 4) UUID, so ids from separate processes need no coordination.
     */
    public static String generate() {
        return UUID.randomUUID().toString();
    }

}
