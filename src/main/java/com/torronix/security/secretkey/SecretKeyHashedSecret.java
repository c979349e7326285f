/*
 * Holds a salt and a hash as byte arrays that are compared by content rather than by array
 * identity.
 */
package com.torronix.security.secretkey;

import java.util.Arrays;

/**
 * The salt and the hash of a secret, as {@link SecretKeyHashing} computes them.
 */
public final class SecretKeyHashedSecret {

    public final byte[] salt;
    public final byte[] hash;

    public SecretKeyHashedSecret(byte[] salt, byte[] hash) {
        this.salt = salt;
        this.hash = hash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SecretKeyHashedSecret that = (SecretKeyHashedSecret) o;
        return Arrays.equals(salt, that.salt) && Arrays.equals(hash, that.hash);
    }

    @Override
    public int hashCode() {
        // Combines the two content hashes with the usual 31 multiplier, so it agrees with the
        // content-based equals.
        return 31 * Arrays.hashCode(salt) + Arrays.hashCode(hash);
    }
}
