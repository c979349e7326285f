package com.torronix.enterprise.objectstorage;

import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.enterprise.builder.ImmutableValue;

import io.netty.buffer.ByteBuf;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.stream.Streams;

public interface ObjectStore {

    default Operation put(String key, ByteBuf buf) {
        return put(key, buf, ImmutableValue.getDefault(ObjectStoreWriteMetadata.class));
    }

    default Operation put(String key, ByteBuf buf, ObjectStoreWriteMetadata metadata) {
        // The buffer is retained once for the write so that one release here and one by the
        // implementation balance out.
        return
            write(key, Streams.publish(Promise.sync(() -> Collections.singleton(buf.retain()))), metadata)
            .mapError(e -> {
                //on error, there is no guarantee the given buffer will be released.
                //therefore, release it here.
                buf.release();
                // Rethrows so the operation still fails after the buffer is released.
                throw Throwables2.toCheckedException(e);
            })
            //on success, the underlying object store is guaranteed to have fully
            //consumed the given buffers. Therefore, release the buffer here
            .next(buf::release);
    }

    default Operation write(String key, Publisher<ByteBuf> dataStream) {
        return write(key, dataStream, ImmutableValue.getDefault(ObjectStoreWriteMetadata.class));
    }

    /**
     * Write the provided data stream to the key.
     * <p>
     * Implementations are responsible for releasing buffers.<br>
     * On success, the implementation must release all the buffers it read.
     * On failure, all bets are off (the implementation must not assume that the publisher will be repeatable, and thus buffers may be leaked).
     */
    Operation write(String key, Publisher<ByteBuf> dataStream, ObjectStoreWriteMetadata metadata);

    /**
     * Read the entire contents from the key.
     * <p>
     * Callers are responsible for releasing the returned buffer.
     */
    Promise<ByteBuf> read(String key);

    /**
     * Read the contents from the key, as a stream.
     * <p>
     * Callers are responsible for releasing the buffers they receive from the stream.
     */
    Publisher<ByteBuf> readStream(String key);

    Promise<Boolean> exists(String key);

    Promise<Map<String, Boolean>> deleteAll(List<String> keys);

    Promise<Boolean> delete(String key);

    Publisher<List<ObjectStoreEntry>> listInfo(String prefix);

    Publisher<List<String>> listKeys(String prefix);

    /**
     * Returns the contents of prefix grouped by delimiter.
     */
    default Publisher<List<String>> listKeysWithDelimiter(String prefix, String delimiter) {
        // Stores that cannot group by delimiter throw here when called, rather than returning an
        // empty result.
        throw new UnsupportedOperationException();
    }

    Promise<ObjectStoreEntry> info(String key);

    /**
     * Tests whether the object store is available.
     */
    boolean isAvailable();

    boolean isReadOnly();

    /**
     * Identifies this object store implementation by value rather than by the Java type.
     */
    ObjectStoreType type();

    /**
     * Defaults to a persistent store; implementations override this when data does not survive.
     */
    default boolean isEphemeral() {
        return false;
    }

    Promise<HealthStatus> health();

    boolean isRemote();

    default String name() {
        return type().name();
    }

    /**
     * Fails with IllegalArgumentException instead of returning null when the type does not match.
     */
    default <T extends ObjectStore> T unwrapAs(Class<T> clazz) {
        if (clazz.isInstance(this)) {
            return clazz.cast(this);
        } else {
            throw new IllegalArgumentException(getClass().getSimpleName() + " is not a " + clazz.getSimpleName());
        }
    }

    /**
     * Wrapping stores override this to return the underlying store; health checks use it to notice
     * stores shared between uses.
     */
    default ObjectStore unwrap() {
        return this;
    }

}
