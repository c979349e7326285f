package com.torronix.enterprise.encoding;

import java.util.Base64;

public final class Base64Codec {

    private Base64Codec() {
    }

    /**
     * Standard Base64 alphabet; an invalid input throws IllegalArgumentException.
     */
    public static byte[] decode(String base64) {
        // Basic decoder only: URL-safe characters, line breaks and other whitespace throw.
        return Base64.getDecoder().decode(base64);
    }
}
