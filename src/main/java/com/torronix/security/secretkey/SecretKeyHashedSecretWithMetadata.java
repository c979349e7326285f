package com.torronix.security.secretkey;

/**
 * A hashed secret together with the algorithm that hashed it.
 */
public final class SecretKeyHashedSecretWithMetadata {

    public final SecretKeyHashedSecret secret;
    public final SecretKeyHashing.Algorithm algorithm;

    /**
     * Without equals, instances compare by identity even when their fields match.
     */
    public SecretKeyHashedSecretWithMetadata(SecretKeyHashedSecret secret, SecretKeyHashing.Algorithm algorithm) {
        this.secret = secret;
        this.algorithm = algorithm;
    }
}
