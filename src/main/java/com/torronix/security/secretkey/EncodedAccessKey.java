/*
 * Holds key characters, parsed into an AccessKey on demand and wiped by close. fromEncoded
 * Base64-decodes, reads the bytes as Latin-1 chars and wipes the bytes. toAccessKey leaves value
 * intact, and the key it returns has its own copy of the secret.
 */
package com.torronix.security.secretkey;

import com.torronix.security.wipe.Wiper;

import java.util.Base64;
import java.util.Optional;

/**
 * Holds the characters of an {@link AccessKey}.
 */
public final class EncodedAccessKey implements AutoCloseable {

    private final char[] value;

    public EncodedAccessKey(char[] value) {
        this.value = value;
    }

    public Optional<AccessKey> toAccessKey() {
        return AccessKey.parseChars(value);
    }

    public static EncodedAccessKey fromEncoded(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        try {
            return new EncodedAccessKey(AccessKey.bytesToChars(bytes));
        } finally {
            Wiper.wipe(bytes);
        }
    }

    @Override
    public void close() {
        Wiper.wipe(value);
    }
}
