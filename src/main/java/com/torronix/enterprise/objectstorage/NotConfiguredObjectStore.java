/*
 * Placeholder ObjectStore for when no storage is set up. Most operations record that they were
 * reached and then throw IllegalStateException, so code that never uses storage runs normally and
 * code that does fails at once. isAvailable and isReadOnly just return false without recording
 * anything, which lets callers probe the store. isAccessed tells whether any of the throwing
 * methods has been called on this instance.
 */
package com.torronix.enterprise.objectstorage;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

import ratpack.exec.Operation;
import ratpack.exec.Promise;

/**
 * This class allows Injector to return an ObjectStore instance regardless of whether
 * anything is configured. If it's ever used, instances of this object will throw exceptions.
 */
public class NotConfiguredObjectStore implements ObjectStore {

    /**
     * One shared instance, which ObjectStoreProvider returns when no store qualifies. Every holder
     * therefore sees the same accessed flag.
     */
    public static final NotConfiguredObjectStore INSTANCE = new NotConfiguredObjectStore();

    /**
     * Set just before each throw and never reset, so once true it stays true for the life of the
     * instance.
     */
    private boolean accessed;

    @Override
    public Operation write(String key, Publisher<ByteBuf> streamToWrite, ObjectStoreWriteMetadata metadata) {
        // The flag is set before the throw, so the access is recorded even though the call fails.
        accessed = true;
        throw new IllegalStateException("Attempting to write to object store but object storage is not configured");
    }

    @Override
    public Promise<HealthStatus> health() {
        accessed = true;
        throw new IllegalStateException("Attempting to check status of object store but object storage is not configured");
    }

    @Override
    public Promise<ByteBuf> read(String key) {
        accessed = true;
        throw new IllegalStateException("Attempting to read from object store but object storage is not configured");
    }

    @Override
    public Publisher<ByteBuf> readStream(String key) {
        accessed = true;
        throw new IllegalStateException("Attempting to loadStream from object store but object storage is not configured");
    }

    @Override
    public Promise<Boolean> exists(String key) {
        accessed = true;
        throw new IllegalStateException("Attempting to delete from object store but object storage is not configured");
    }

    @Override
    public Promise<Map<String, Boolean>> deleteAll(List<String> keys) {
        accessed = true;
        throw new IllegalStateException("Attempting to delete from object store but object storage is not configured");
    }

    @Override
    public Promise<Boolean> delete(String key) {
        accessed = true;
        throw new IllegalStateException("Attempting to load object from object store but object storage is not configured");
    }

    @Override
    public Publisher<List<ObjectStoreEntry>> listInfo(String prefix) {
        accessed = true;
        throw new IllegalStateException("Attempting to list in object store but object storage is not configured");
    }

    @Override
    public Publisher<List<String>> listKeys(String prefix) {
        accessed = true;
        throw new IllegalStateException("Attempting to list keys in object store but object storage is not configured");
    }

    @Override
    public Publisher<List<String>> listKeysWithDelimiter(String prefix, String delimiter) {
        accessed = true;
        throw new IllegalStateException("Attempting to list keys in object store but object storage is not configured");
    }

    @Override
    public Promise<ObjectStoreEntry> info(String key) {
        accessed = true;
        throw new IllegalStateException("Attempting to get object metadata in object store but object storage is not configured");
    }

    /**
     * Answers without recording an access, so callers can ask whether storage exists without
     * tripping isAccessed.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Unlike isAvailable and isReadOnly, these capability queries count as access and throw like
     * the data operations do.
     */
    @Override
    public ObjectStoreType type() {
        accessed = true;
        throw new IllegalStateException("Attempting to check object store type but object storage is not configured");
    }

    @Override
    public boolean isRemote() {
        accessed = true;
        throw new IllegalStateException("Attempting to check whether object store supports paginated object listing, but object storage is not configured");
    }

    /**
     * True once any of the recording methods has run on this instance.
     */
    public boolean isAccessed() {
        return accessed;
    }
}
