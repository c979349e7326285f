/*
 * Gives S3 callers an async client together with the configured bucket name, always wrapped in a
 * Ratpack Promise or a reactive Publisher. Every future- and promise-based default ends in
 * promiseWithClientAndBucket, and the publisher default ends in publisherWithClientAndBucket. An
 * implementation therefore supplies only those two, plus the enabled flag, credentials and config.
 */
package com.torronix.enterprise.objectstorage.s3;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.reactivestreams.Publisher;

import ratpack.exec.Promise;
import ratpack.service.Service;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.services.s3.S3AsyncClient;

import com.torronix.enterprise.objectstorage.Marker;

public interface S3ClientProvider extends Marker, Service {
    boolean isEnabled();

    AwsCredentialsProvider getCredentialsProvider();

    S3Config getConfig();

    /**
     * Throws when getConnection() is empty, because orElseThrow is given no fallback.
     */
    default String getBucket() {
        return getConfig().getConnection().orElseThrow().getBucket();
    }

    default boolean isDeleteObjectsSupported() {
        return getConfig().getImplementationConfig().isDeleteObjectsSupported();
    }

    default <T> Promise<T> futureWithClient(Function<S3AsyncClient, CompletableFuture<T>> work) {
        return futureWithClientAndBucket((client, s) -> work.apply(client));
    }

    default <T> Promise<T> futureWithClientAndBucket(BiFunction<S3AsyncClient, String, CompletableFuture<T>> work) {
        // Promise.toPromise adapts the CompletableFuture that the SDK call returns, so
        // future-based work runs on the same promise path.
        return promiseWithClientAndBucket((client, s) -> Promise.toPromise(work.apply(client, s)));
    }

    default <T> Promise<T> promiseWithClient(Function<? super S3AsyncClient, ? extends Promise<T>> work) {
        return promiseWithClientAndBucket((client, s) -> work.apply(client));
    }

    /**
     * Has no behaviour of its own; it delegates straight to promiseWithClient.
     */
    default <T> Promise<T> promiseWithClientOnly(Function<? super S3AsyncClient, ? extends Promise<T>> work) {
        return promiseWithClient(work);
    }

    <T> Promise<T> promiseWithClientAndBucket(BiFunction<? super S3AsyncClient, String, ? extends Promise<T>> work);

    default <T> Publisher<T> publisherWithClient(Function<S3AsyncClient, Publisher<T>> work) {
        return publisherWithClientAndBucket((client, s) -> work.apply(client));
    }

    <T> Publisher<T> publisherWithClientAndBucket(BiFunction<? super S3AsyncClient, String, ? extends Publisher<T>> work);

    default boolean isEmbedded() {
        return false;
    }
}
