/*
 * Hashes access-key secrets with a salt and checks candidates against stored salt-and-hash pairs.
 * Each Algorithm constant owns one KeyDerivation: PBKDF2 with HMAC-SHA-512 at 10,000 iterations,
 * or a single salted SHA-512 digest. Each constant also exposes the iteration count and the name
 * of its derivation. matches rehashes the candidate with the stored salt and compares with
 * MessageDigest.isEqual; computeHash wraps any derivation failure in an IllegalStateException.
 */
package com.torronix.security.secretkey;

import com.torronix.enterprise.java.crypto.SecureBytes;
import com.torronix.security.wipe.Wiper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class SecretKeyHashing {

    public static final int SALT_LENGTH = 32; // bytes

    private SecretKeyHashing() {
    }

    /**
     * Verify that the provided {@link AccessKey} secret matches the stored hash and salt, using the provided {@link Algorithm}.
     */
    public static boolean matches(Algorithm algorithm, AccessKey key, SecretKeyHashedSecret secretKeyHashedSecret) {
        return MessageDigest.isEqual(
            secretKeyHashedSecret.hash,
            computeHash(key.secret, secretKeyHashedSecret.salt, algorithm)
        );
    }

    public static boolean matches(Algorithm algorithm, char[] incoming, SecretKeyHashedSecret secretKeyHashedSecret) {
        return MessageDigest.isEqual(
            secretKeyHashedSecret.hash,
            computeHash(incoming, secretKeyHashedSecret.salt, algorithm)
        );
    }

    /**
     * Convert the given {@link AccessKey} to the hashed format by hashing the secret part with
     * the given {@link Algorithm}, retaining the ID part.
     */
    public static HashedAccessKey hashAccessKey(Algorithm algorithm, AccessKey parsedSecretKey) {
        // Only the secret is hashed, with a fresh salt; the ID is copied unchanged, and the
        // AccessKey is not closed here.
        return new HashedAccessKey(
            parsedSecretKey.id,
            hash(algorithm, parsedSecretKey.secret)
        );
    }

    /**
     * Generate random 256-bit salt and hash the given secret with it.
     */
    public static SecretKeyHashedSecret hash(Algorithm algorithm, char[] secret) {
        return hash(algorithm, secret, generateSalt());
    }

    public static byte[] generateSalt() {
        return SecureBytes.randomBytes(SALT_LENGTH);
    }

    /**
     * Passing a stored salt reproduces the stored hash for the same secret and algorithm, which is
     * what matches relies on.
     */
    public static SecretKeyHashedSecret hash(Algorithm algorithm, char[] secret, byte[] salt) {
        return new SecretKeyHashedSecret(salt, computeHash(secret, salt, algorithm));
    }

    static byte[] computeHash(char[] secret, byte[] salt, Algorithm algorithm) {
        // Covers checked failures such as an invalid key spec or CloneNotSupportedException from
        // the SHA-512 clone.
        try {
            return algorithm.hasher.derive(secret, salt);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to compute hash", e);
        }
    }

    public enum Algorithm {
        STRONG_AND_SLOW(new PBKDF2Hasher()),

        WEAK_AND_FAST(new Sha512Hasher());

        private final KeyDerivation hasher;
        public final int iterations;
        public final String algorithm;

        /**
         * Both derivations are created when the enum initializes, so a missing JCA algorithm
         * throws IllegalStateException there and fails every use of Algorithm.
         */
        Algorithm(KeyDerivation hasher) {
            this.hasher = hasher;
            this.iterations = hasher.getIterations();
            this.algorithm = hasher.getAlgorithm();
        }
    }

    private interface KeyDerivation {
        byte[] derive(char[] secret, byte[] salt) throws Exception;
        int getIterations();
        String getAlgorithm();
    }

    private static final class PBKDF2Hasher implements KeyDerivation {
        private static final String ALGORITHM = "PBKDF2WithHmacSHA512";
        private static final int ITERATIONS = 10_000;
        /**
         * Length in bits: 512 bits yields a 64-byte derived key, the same size as a SHA-512
         * digest.
         */
        private static final int KEY_LENGTH = 512;

        private final SecretKeyFactory factory;

        PBKDF2Hasher() {
            try {
                factory = SecretKeyFactory.getInstance(ALGORITHM);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("No support for " + ALGORITHM);
            }
        }

        @Override
        public byte[] derive(char[] secret, byte[] salt) throws Exception {
            PBEKeySpec keySpec = new PBEKeySpec(secret, salt, ITERATIONS, KEY_LENGTH);
            byte[] encoded = factory.generateSecret(keySpec).getEncoded();
            // PBEKeySpec keeps its own copy of the password; clearing it removes that copy once
            // the key is derived.
            keySpec.clearPassword();
            return encoded;
        }

        @Override
        public int getIterations() {
            return ITERATIONS;
        }

        @Override
        public String getAlgorithm() {
            return ALGORITHM;
        }
    }

    private static class Sha512Hasher implements KeyDerivation {
        private static final String ALGORITHM = "SHA-512";

        private final MessageDigest digest;

        private Sha512Hasher() {
            try {
                this.digest = MessageDigest.getInstance(ALGORITHM);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("No support for " + ALGORITHM);
            }
        }

        @Override
        public byte[] derive(char[] secret, byte[] salt) throws Exception {
            // The enum constant shares one MessageDigest, so each call digests on a clone to avoid
            // mixing state between calls.
            MessageDigest clone = (MessageDigest) digest.clone();
            // Salt goes in before the secret: SHA-512(salt || Latin-1 secret bytes), 64 bytes.
            clone.update(salt);

            // charsToLatin1 replaces chars outside Latin-1 rather than rejecting them.
            byte[] bytes = AccessKey.charsToLatin1(secret);
            try {
                return clone.digest(bytes);
            } finally {
                Wiper.wipe(bytes);
            }
        }

        @Override
        public int getIterations() {
            // A single digest pass, reported as one iteration.
            return 1;
        }

        @Override
        public String getAlgorithm() {
            return ALGORITHM;
        }
    }
}
