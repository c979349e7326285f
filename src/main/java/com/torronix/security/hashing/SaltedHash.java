/*
 * Salted hash values and the hashers that produce them. A SaltedHasher turns a salt and a body
 * into a SaltedHash, using a random 32-byte salt by default or an all-zero one for repeatable
 * results. The SaltedHash keeps its hasher, so matches can rehash a candidate with the stored salt
 * and compare digests with MessageDigest.isEqual. Temporary byte copies of char input are wiped
 * after use.
 */
package com.torronix.security.hashing;

import com.google.common.hash.Hashing;
import com.torronix.enterprise.java.crypto.SecureBytes;
import com.torronix.security.wipe.Wiper;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

public final class SaltedHash<T extends SaltedHash.SaltedHasher<T>> {
    /**
     * Used both as the salt size and as the size of a SHA-256 digest.
     */
    public static final int HASH_LENGTH = 32; // bytes

    private final T hasher;
    public final byte[] salt;
    public final byte[] hash;

    public SaltedHash(T hasher, byte[] salt, byte[] hash) {
        this.hasher = hasher;
        this.salt = salt;
        this.hash = hash;
    }

    public boolean matches(byte[] body) {
        return MessageDigest.isEqual(
            hasher.hashWithSalt(salt, body).hash,
            hash
        );
    }

    /**
     * Strings are hashed as UTF-8 and char arrays as Latin-1, so the two overloads agree only for
     * ASCII: "é" becomes C3 A9 here but E9 through the char[] path.
     */
    public boolean matches(String secret) {
        return matches(secret.getBytes(StandardCharsets.UTF_8));
    }

    public boolean matches(char[] secret) {
        // Throws IllegalArgumentException before any hashing when a char is outside Latin-1; the
        // finally wipe is reached only after encoding succeeds.
        byte[] asciiBytes = latin1Bytes(secret);
        try {
            return matches(asciiBytes);
        } finally {
            Wiper.wipe(asciiBytes);
        }
    }

    /**
     * The output array holds one byte per char; a char outside Latin-1 is rejected with an
     * IllegalArgumentException.
     */
    private static byte[] latin1Bytes(char[] secret) {
        byte[] bytes = new byte[secret.length];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        CoderResult result = StandardCharsets.ISO_8859_1.newEncoder().encode(CharBuffer.wrap(secret), buffer, true);
        if (result.isError()) {
            Wiper.wipe(bytes);
            throw new IllegalArgumentException("secret contains a character outside ISO-8859-1");
        }
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaltedHash<?> other)) {
            return false;
        }
        // Hashes made by different hashers are never equal, even when their salt and digest bytes
        // coincide.
        if (!hasher.equals(other.hasher)) {
            return false;
        }
        if (!Arrays.equals(salt, other.salt)) {
            return false;
        }
        return Arrays.equals(hash, other.hash);
    }

    @Override
    public int hashCode() {
        int result = hasher.hashCode();
        result = 31 * result + Arrays.hashCode(salt);
        result = 31 * result + Arrays.hashCode(hash);
        return result;
    }

    public interface SaltedHasher<T extends SaltedHasher<T>> {
        SaltedHash<T> hashWithSalt(byte[] salt, byte[] body);

        default SaltedHash<T> hash(byte[] body) {
            return hashWithSalt(SecureBytes.randomBytes(HASH_LENGTH), body);
        }

        default SaltedHash<T> hash(char[] body) {
            byte[] asciiBody = latin1Bytes(body);
            try {
                return hashWithSalt(SecureBytes.randomBytes(HASH_LENGTH), asciiBody);
            } finally {
                Wiper.wipe(asciiBody);
            }
        }

        default SaltedHash<T> hash(String body) {
            return hash(utf8Bytes(body));
        }

        /**
         * With an all-zero salt the result depends on the body alone, so equal inputs give equal
         * hashes.
         */
        default SaltedHash<T> hashWithZeroSalt(byte[] body) {
            byte[] zeroSalt = new byte[HASH_LENGTH];
            Arrays.fill(zeroSalt, (byte) 0);
            return hashWithSalt(zeroSalt, body);
        }

        default SaltedHash<T> hashWithZeroSalt(String body) {
            return hashWithZeroSalt(utf8Bytes(body));
        }

        SaltedHash<T> withHash(byte[] salt, byte[] hash);

        /**
         * The private constructor makes INSTANCE the only instance, and AbstractHasher keeps
         * Object.equals, so comparing SaltedHash hashers comes down to identity.
         */
        final class Sha256Hasher extends AbstractHasher<Sha256Hasher> {
            public static final Sha256Hasher INSTANCE = new Sha256Hasher();

            private Sha256Hasher() {
                super(Hashing.sha256());
            }
        }
    }

    private static byte[] utf8Bytes(String body) {
        return body.getBytes(StandardCharsets.UTF_8);
    }
}
