/*
 * Occupies the S3ClientProvider slot when S3 is not in use. isEnabled is the only member here that
 * returns normally. Reading the config, bucket or credentials fails in the same way as the client
 * calls do.
 */
package com.torronix.enterprise.objectstorage.s3;

import java.util.function.BiFunction;

import org.reactivestreams.Publisher;

import ratpack.exec.Promise;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.services.s3.S3AsyncClient;

/**
 * A disabled {@link S3ClientProvider} whose client operations throw {@link UnsupportedOperationException}.
 */
public final class UnsupportedS3ClientProvider implements S3ClientProvider {
    @Override
    public boolean isEnabled() {
        // Callers can branch on this false result before touching any member that throws.
        return false;
    }

    @Override
    public <T> Promise<T> promiseWithClientAndBucket(BiFunction<? super S3AsyncClient, String, ? extends Promise<T>> work) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> Publisher<T> publisherWithClientAndBucket(BiFunction<? super S3AsyncClient, String, ? extends Publisher<T>> work) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AwsCredentialsProvider getCredentialsProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getBucket() {
        throw new UnsupportedOperationException();
    }

    @Override
    public S3Config getConfig() {
        throw new UnsupportedOperationException();
    }
}
