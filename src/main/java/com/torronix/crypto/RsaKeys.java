/*
 * Turns Base64url-encoded RSA numbers into Java key objects. Each public method decodes the
 * modulus and the exponent through number, then hands them to the platform's RSA KeyFactory. A bad
 * encoding and a key that the factory rejects both surface as InvalidKeySpecException.
 */
package com.torronix.crypto;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

/**
 * Builds RSA keys from their numbers written as in a JSON web key: unsigned big-endian bytes in
 * Base64url, padding optional.
 */
public final class RsaKeys {

    private RsaKeys() {
    }

    public static RSAPublicKey publicKey(String modulus, String publicExponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(number(modulus), number(publicExponent)));
    }

    public static RSAPrivateKey privateKey(String modulus, String privateExponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(number(modulus), number(privateExponent)));
    }

    /**
     * A null input is reported as a missing number. A character outside the URL-safe alphabet,
     * such as '+' or '/', makes the decoder throw IllegalArgumentException, which is rethrown with
     * that cause.
     */
    private static BigInteger number(String base64Url) throws InvalidKeySpecException {
        if (base64Url == null) {
            throw new InvalidKeySpecException("RSA key number missing");
        }
        try {
            // Signum 1 reads the bytes as unsigned, so a single byte 0x80 gives 128 rather than
            // -128.
            return new BigInteger(1, Base64.getUrlDecoder().decode(base64Url));
        } catch (IllegalArgumentException e) {
            throw new InvalidKeySpecException("RSA key number is not Base64url", e);
        }
    }
}
