/*
 * Base for salted hashers built on a Guava HashFunction: hashWithSalt feeds the salt and then the
 * body into a fresh Hasher, and wraps the digest with the salt in a SaltedHash tied to the
 * concrete hasher.
 */
package com.torronix.security.hashing;

import com.google.common.hash.HashFunction;

abstract class AbstractHasher<T extends AbstractHasher<T>> implements SaltedHash.SaltedHasher<T> {

    private final HashFunction hashFunction;

    protected AbstractHasher(HashFunction hashFunction) {
        this.hashFunction = hashFunction;
    }

    @Override
    public final SaltedHash<T> hashWithSalt(byte[] salt, byte[] body) {
        return new SaltedHash<>(
            self(),
            salt,
            hashFunction.newHasher(salt.length + body.length)
                .putBytes(salt)
                .putBytes(body)
                .hash()
                .asBytes()
        );
    }

    @Override
    public SaltedHash<T> withHash(byte[] salt, byte[] hash) {
        return new SaltedHash<>(self(), salt, hash);
    }

    private T self() {
        return ((T) this);
    }
}
