package com.torronix.security.secretkey;

/**
 * An access key whose secret part is kept only as its hash; the ID part stays as it is.
 */
public final class HashedAccessKey {

    public final String id;
    public final SecretKeyHashedSecret hashedSecret;

    /**
     * No equals is defined, so two keys are equal only when they are the same object.
     */
    public HashedAccessKey(String id, SecretKeyHashedSecret hashedSecret) {
        this.id = id;
        this.hashedSecret = hashedSecret;
    }
}
