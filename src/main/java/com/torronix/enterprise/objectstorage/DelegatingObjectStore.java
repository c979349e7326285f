/*
 * Base class for ObjectStore wrappers. Each operation is forwarded unchanged to the store given at
 * construction, so a subclass overrides only the calls it needs to change. unwrapAs and unwrap let
 * callers reach the layers inside a chain of such wrappers.
 */
package com.torronix.enterprise.objectstorage;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

import ratpack.exec.Operation;
import ratpack.exec.Promise;

public abstract class DelegatingObjectStore implements ObjectStore {

    /**
     * The wrapped store. It is not null-checked here, so a null delegate fails on the first
     * forwarded call.
     */
    protected final ObjectStore delegate;

    protected DelegatingObjectStore(ObjectStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Operation write(String key, Publisher<ByteBuf> streamToWrite, ObjectStoreWriteMetadata metadata) {
        return delegate.write(key, streamToWrite, metadata);
    }

    @Override
    public Promise<ByteBuf> read(String key) {
        return delegate.read(key);
    }

    @Override
    public Publisher<ByteBuf> readStream(String key) {
        return delegate.readStream(key);
    }

    @Override
    public Promise<Boolean> exists(String key) {
        return delegate.exists(key);
    }

    @Override
    public Promise<Map<String, Boolean>> deleteAll(List<String> keys) {
        return delegate.deleteAll(keys);
    }

    @Override
    public Promise<Boolean> delete(String key) {
        return delegate.delete(key);
    }

    @Override
    public Publisher<List<ObjectStoreEntry>> listInfo(String prefix) {
        return delegate.listInfo(prefix);
    }

    @Override
    public Publisher<List<String>> listKeys(String prefix) {
        return delegate.listKeys(prefix);
    }

    @Override
    public Publisher<List<String>> listKeysWithDelimiter(String prefix, String delimiter) {
        return delegate.listKeysWithDelimiter(prefix, delimiter);
    }

    @Override
    public Promise<ObjectStoreEntry> info(String key) {
        return delegate.info(key);
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public boolean isReadOnly() {
        return delegate.isReadOnly();
    }

    @Override
    public ObjectStoreType type() {
        return delegate.type();
    }

    @Override
    public boolean isEphemeral() {
        return delegate.isEphemeral();
    }

    @Override
    public String name() {
        return delegate.name();
    }

    @Override
    public Promise<HealthStatus> health() {
        return delegate.health();
    }

    @Override
    public boolean isRemote() {
        return delegate.isRemote();
    }

    /**
     * Searches from the outside in: this wrapper first, then its direct delegate, then whatever
     * the delegate's own unwrapAs returns. For wrapper A around wrapper B around store C, asking
     * for C's type checks A, then B, then calls B.unwrapAs, which finds C.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ObjectStore> T unwrapAs(Class<T> targetType) {
        if (targetType.isInstance(this)) {
            return targetType.cast(this);
        }
        if (targetType.isInstance(delegate)) {
            return targetType.cast(delegate);
        }
        return delegate.unwrapAs(targetType);
    }

    /**
     * Unlike unwrapAs, this never returns this wrapper. It hands the question to the delegate, so
     * the result is whatever the delegate's unwrap gives.
     */
    @Override
    public ObjectStore unwrap() {
        return delegate.unwrap();
    }
}
