/*
 * Holds an AES-256 key together with 12 bytes that GcmSecretEncryptor compares against a secret's
 * key id, and converts the pair to and from a prefixed text form. generate creates a new random
 * pair. encode writes the prefix followed by the codec's encoding of the 12 bytes and then the 32
 * key bytes. fromString, which is also Jackson's creator for string values, reverses that split.
 */
package com.torronix.enterprise.config.model.encryption;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.common.encoding.codec.PayloadCodecs;
import com.torronix.enterprise.common.encoding.codec.PayloadCodecs.PayloadCodec;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.enterprise.java.crypto.SecureBytes;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class Aes256EncryptionKey {
    public static final int IV_LENGTH = 12;
    /**
     * 256 bits divided by 8 gives 32 key bytes, and the codec expects exactly this many after the
     * first 12.
     */
    public static final int KEY_LENGTH = 256 / 8;

    private static final PayloadCodec CODEC = PayloadCodecs.create(builder -> builder
        .withFixedLengthPart(IV_LENGTH)
        .withFixedLengthPart(KEY_LENGTH)
    );
    public static final String PREFIX = "aes256:";
    /**
     * Matches the whole value: the prefix followed by the codec's unanchored pattern. So matches
     * accepts only a complete encoded key, not text that merely contains one.
     */
    public static final RegexPattern MATCHER = RegexPattern.fullMatch(PREFIX + CODEC.PATTERN.unanchored());

    private static final String KEY_ALGORITHM = "AES";

    public final byte[] initVector;
    public final SecretKey secretKey;

    public Aes256EncryptionKey(byte[] id, SecretKey key) {
        this.initVector = id;
        this.secretKey = key;
    }

    public String encode() {
        return PREFIX + CODEC.encode(initVector, secretKey.getEncoded());
    }

    public static boolean matches(String value) {
        return MATCHER.matches(value);
    }

    @JsonCreator
    public static Aes256EncryptionKey fromString(String value) {
        if (!value.startsWith(PREFIX)) {
            throw new IllegalArgumentException("Expecting " + value + " to start with " + PREFIX);
        }
        String encoded = value.substring(PREFIX.length());
        // Parts come back in the order the codec declares them: first the 12-byte part, then the
        // 32-byte key.
        List<byte[]> values = CODEC.decode(encoded);
        byte[] iv = values.get(0);
        byte[] keyBytes = values.get(1);
        return new Aes256EncryptionKey(iv, new SecretKeySpec(keyBytes, KEY_ALGORITHM));
    }

    public static Aes256EncryptionKey generate() {
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Missing algorithm", e);
        }
        // Requests a 256-bit key, which agrees with KEY_LENGTH.
        keyGenerator.init(256, new SecureRandom());
        byte[] initVector = SecureBytes.randomBytes(IV_LENGTH);
        return new Aes256EncryptionKey(initVector, keyGenerator.generateKey());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Aes256EncryptionKey that = (Aes256EncryptionKey) o;

        // Compares byte contents rather than array identity; hashCode uses Arrays.hashCode for the
        // same reason, which keeps the two consistent.
        if (!Arrays.equals(initVector, that.initVector)) {
            return false;
        }
        return secretKey.equals(that.secretKey);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(initVector);
        result = 31 * result + secretKey.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Aes256EncryptionKey{" +
            encode() +
            '}';
    }
}
