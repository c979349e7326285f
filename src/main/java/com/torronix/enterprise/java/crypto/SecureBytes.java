package com.torronix.enterprise.java.crypto;

import java.security.SecureRandom;

/**
 * Random bytes from a shared {@link SecureRandom}, for salts, keys and initialisation vectors.
 */
public final class SecureBytes {

    /**
     * One instance for all callers; SecureRandom is thread-safe, so no locking is needed.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureBytes() {
    }

    public static byte[] randomBytes(int length) {
        // A negative length throws NegativeArraySizeException.
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
