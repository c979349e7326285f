/*
 * Wraps a salted password hash and moves it to and from one text form. asString encodes the salt
 * and hash with a codec, and fromString decodes them again. Jackson uses this pair, so the value
 * appears as a plain string in configuration. The of factories hash a plain password with one
 * fixed algorithm and wipe the passed char array, and test checks an attempt with the same
 * algorithm and then wipes it as well. equals and hashCode defer to the wrapped hash.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.common.encoding.codec.PayloadCodecs;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.Keep;
import com.torronix.security.wipe.Wiper;
import com.torronix.security.secretkey.SecretKeyHashedSecret;
import com.torronix.security.secretkey.SecretKeyHashedSecretWithMetadata;
import com.torronix.security.secretkey.SecretKeyHashing;

import java.util.Arrays;
import java.util.List;

@Keep
public final class HashedSecret {

    /**
     * The codec is built with one fixed-length part of 32. PATTERN exposes its matching pattern so
     * input can be checked before fromString decodes it.
     */
    private static final PayloadCodecs.PayloadCodec SERIALIZER = PayloadCodecs.create(b -> b
            .withFixedLengthPart(32).build());
    public static final RegexPattern PATTERN = SERIALIZER.PATTERN;
    /**
     * Hashing, checking and the metadata form all use this one algorithm.
     */
    private static final SecretKeyHashing.Algorithm CRYPTO_TYPE = SecretKeyHashing.Algorithm.STRONG_AND_SLOW;

    private final SecretKeyHashedSecret hashed;

    private HashedSecret(SecretKeyHashedSecret hashed) {
        this.hashed = hashed;
    }

    @JsonValue
    public String asString() {
        return SERIALIZER.encode(hashed.salt, hashed.hash);
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static HashedSecret fromString(String string) {
        // decode returns the salt first and the hash second, the same order in which asString
        // passes them to encode.
        List<?> data = SERIALIZER.decode(string);
        byte[] salt = (byte[]) data.get(0);
        byte[] hashed = (byte[]) data.get(1);
        return new HashedSecret(new SecretKeyHashedSecret(salt, hashed));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so subclass instances never compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        HashedSecret that = (HashedSecret) o;
        return hashed.equals(that.hashed);
    }

    @Override
    public int hashCode() {
        return hashed.hashCode();
    }

    @Override
    public String toString() {
        // Shows only the encoded salt and hash. The plain password is wiped as soon as it has been
        // hashed.
        return "HashedPassword{" + asString() + "}";
    }

    public boolean test(char[] attempt) {
        // The result is saved before wiping, because the attempt array is cleared right afterwards
        // and the caller cannot reuse it.
        boolean b = SecretKeyHashing.matches(CRYPTO_TYPE, attempt, hashed);
        Wiper.wipe(attempt);
        return b;
    }

    public static HashedSecret of(char[] plainPassword) {
        // Hashing must happen before the wipe, since the array is zeroed in place.
        HashedSecret hashedPassword = new HashedSecret(SecretKeyHashing.hash(CRYPTO_TYPE, plainPassword));
        Wiper.wipe(plainPassword);
        return hashedPassword;
    }

    public static HashedSecret of(String plainPassword) {
        // toCharArray creates a new array, so the wipe in the char[] overload clears that array.
        return of(plainPassword.toCharArray());
    }

    public static HashedSecret of(SecretKeyHashedSecret hashed) {
        // Wraps an existing hash as it is, with no rehashing or wiping.
        return new HashedSecret(hashed);
    }

    public SecretKeyHashedSecret asSecretKeyHashedSecret() {
        return hashed;
    }

    public SecretKeyHashedSecretWithMetadata asSecretKeyHashedSecretWithMetadata() {
        // Pairs the hash with the algorithm used to produce it.
        return new SecretKeyHashedSecretWithMetadata(hashed, CRYPTO_TYPE);
    }

    public static HashedSecret ofUnsafeConstantSalt(String plainPassword) {
        // Fixed salt of 32 '0' bytes, so the result is deterministic
        byte[] constantSalt = new byte[32];
        Arrays.fill(constantSalt, (byte) '0');
        // Uses the same algorithm as the other factories but passes the salt in explicitly.
        return new HashedSecret(SecretKeyHashing.hash(CRYPTO_TYPE, plainPassword.toCharArray(), constantSalt));
    }
}
