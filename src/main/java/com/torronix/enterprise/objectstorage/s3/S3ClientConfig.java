package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

import io.netty.handler.ssl.SslProvider;

import java.time.Duration;
import java.util.Optional;

import software.amazon.awssdk.http.Protocol;
import software.amazon.awssdk.services.s3.model.ChecksumAlgorithm;

/**
 * A set of {@link software.amazon.awssdk.services.s3.S3Client S3Client} configuration options.
 */
@RuntimeValueStyle
@KeepNameAndProperties
public interface S3ClientConfig extends ImmutableValue<S3ClientConfig, ImmutableS3ClientConfig, ImmutableS3ClientConfig.Builder> {

    /**
     * The maximum amount of time to wait for a single API call attempt to complete.
     * Defaults to 3 minutes.
     */
    default Duration getApiCallAttemptTimeout() {
        // Timeouts are java.time Durations, so they can be changed at sub-second precision without
        // touching the SDK wiring.
        return Duration.ofMinutes(3L);
    }

    /**
     * Are failed requests retried with the SDK's default retry strategy?
     * Defaults to {@code true}.
     */
    default boolean isUseRetries() {
        return true;
    }

    /**
     * The maximum amount of time a pooled connection is kept open.
     * Defaults to 5 minutes.
     */
    default Duration getConnectionTimeToLive() {
        return Duration.ofMinutes(5L);
    }

    /**
     * The amount of time to wait for a connection from the pool.
     * Defaults to 10 seconds.
     */
    default Duration getConnectionAcquisitionTimeout() {
        return Duration.ofSeconds(10L);
    }

    /**
     * The maximum number of allowed concurrent requests.
     * Defaults to 100.
     */
    default int getMaxConcurrency() {
        // Concurrency cap on simultaneous requests; raising it increases open connections against
        // the bucket.
        return 100;
    }

    /**
     * Is TCP keep-alive enabled?
     * Defaults to {@code true}.
     */
    default boolean isUseTcpKeepalive() {
        return true;
    }

    /**
     * The type of SslProvider to use.
     * Defaults to {@link SslProvider#OPENSSL}.
     */
    default SslProvider getSslProvider() {
        // Selecting OpenSSL needs the native Netty library at runtime; the JDK provider is the
        // alternative when that library is absent.
        return SslProvider.OPENSSL;
    }

    /**
     * The HTTP protocol to use.
     * Defaults to {@link Protocol#HTTP1_1}.
     */
    default Protocol getProtocol() {
        return Protocol.HTTP1_1;
    }

    /**
     * The checksum algorithm to use.
     */
    Optional<ChecksumAlgorithm> getChecksumAlgorithm();

    /**
     * Is dual stack endpoint usage enabled?
     * Defaults to {@code false}.
     */
    default boolean isDualStackEnabled() {
        return false;
    }

    /**
     * Is the AWS CRT based client used instead of the Netty based one?
     * Defaults to {@code false}.
     */
    default boolean isUseCrt() {
        return false;
    }

    /**
     * Are checksums computed and validated whenever supported, rather than only when required?
     * Defaults to {@code true}.
     */
    default boolean isValidateChecksums() {
        return true;
    }

    /**
     * Are multipart reads, which fetch an object's parts in parallel, disabled?
     * Defaults to {@code false}.
     */
    default boolean isMultipartReadDisabled() {
        return false;
    }

    /**
     * Builder type exposed so callers can override individual defaults while keeping the rest.
     */
    interface Builder extends ImmutableBuilder<S3ClientConfig, ImmutableS3ClientConfig.Builder> {
    }
}
