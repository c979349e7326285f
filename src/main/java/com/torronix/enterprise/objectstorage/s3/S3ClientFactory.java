/*
 * Builds the S3 async clients that the providers use. Inputs are a connection config (credentials,
 * region, endpoint) and a client config (pool, timeouts, checksums, retries).
 * createClientAndCredentials makes a new credentials provider together with a client.
 * createS3Client takes an existing provider, so a second client can share the first one's
 * credentials. The two build paths differ in which client settings they honour: the CRT path
 * applies far fewer of them than the Netty path.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.inject.Inject;

import com.torronix.annotations.Nullable;
import com.torronix.develocity.aws.auth.CredentialsProviders;
import com.torronix.enterprise.java.time.DurationChecks;

import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.ChannelOption;
import io.netty.channel.ReflectiveChannelFactory;
import io.netty.handler.ssl.OpenSsl;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.ExecController;
import ratpack.util.internal.TransportDetector;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.awscore.retry.AwsRetryStrategy;
import software.amazon.awssdk.core.checksums.RequestChecksumCalculation;
import software.amazon.awssdk.core.checksums.ResponseChecksumValidation;
import software.amazon.awssdk.http.nio.netty.NettyNioAsyncHttpClient;
import software.amazon.awssdk.http.nio.netty.SdkEventLoopGroup;
import software.amazon.awssdk.metrics.MetricPublisher;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3AsyncClient;
import software.amazon.awssdk.services.s3.S3AsyncClientBuilder;
import software.amazon.awssdk.services.s3.S3CrtAsyncClientBuilder;

/**
 * Creates S3 async clients. With useCrt enabled it builds a CRT client; otherwise it builds
 * a Netty client that shares Ratpack's event loop and byte buffer allocator.
 */
public final class S3ClientFactory {
    /**
     * Region used by both builders when the connection config names none.
     */
    public static final String defaultRegion = "us-east-1";

    private static final Logger log = LoggerFactory.getLogger(S3ClientFactory.class);
    private final ExecController execController;
    private final ByteBufAllocator byteBufAllocator;

    @Inject
    S3ClientFactory(ExecController execController, ByteBufAllocator byteBufAllocator) {
        this.execController = execController;
        this.byteBufAllocator = byteBufAllocator;
    }

    /**
     * Pairs a client with the credentials provider it was built with. Callers can then expose that
     * provider or pass it to createS3Client for another client.
     */
    final static class ClientAndCredentials {
        final AwsCredentialsProvider credentialsProvider;
        final S3AsyncClient client;

        ClientAndCredentials(AwsCredentialsProvider credentialsProvider, S3AsyncClient client) {
            this.credentialsProvider = credentialsProvider;
            this.client = client;
        }
    }

    ClientAndCredentials createClientAndCredentials(
        S3ConnectionConfig connectionConfig,
        S3ClientConfig clientConfig,
        boolean asyncUpdate,
        @Nullable MetricPublisher metricPublisher
    ) {
        // The provider is built once here, and that same instance is given to the client and
        // returned to the caller.
        AwsCredentialsProvider credentialsProvider = CredentialsProviders.createProvider(
            connectionConfig.getCredentials(),
            asyncUpdate

        );
        S3AsyncClient s3AsyncClient = createS3Client(
            connectionConfig,
            clientConfig,
            credentialsProvider,
            metricPublisher
        );

        return new ClientAndCredentials(credentialsProvider, s3AsyncClient);
    }

    S3AsyncClient createS3Client(
        S3ConnectionConfig connectionConfig,
        S3ClientConfig clientConfig,
        AwsCredentialsProvider credentialsProvider,
        @Nullable MetricPublisher metricPublisher
    ) {
        // useCrt picks the builder. metricPublisher reaches only the Netty client, because the CRT
        // path takes none.
        return clientConfig.isUseCrt()
            ? createCrtClient(connectionConfig, clientConfig, credentialsProvider)
            : createNettyClient(connectionConfig, clientConfig, credentialsProvider, metricPublisher);
    }

    private S3AsyncClient createNettyClient(
        S3ConnectionConfig connectionConfig,
        S3ClientConfig clientConfig,
        AwsCredentialsProvider credentialsProvider,
        @Nullable MetricPublisher metricPublisher
    ) {
        // Only logs; the builder below is configured the same way in either case. The
        // unavailability cause goes to debug.
        if (!OpenSsl.isAvailable()) {
            log.warn("OpenSSL is not available, falling back to JDK SSL provider for S3 connections");
            log.debug("OpenSSL is unavailable reason", OpenSsl.unavailabilityCause());
        }

        S3AsyncClientBuilder s3ClientBuilder = S3AsyncClient.builder()
            .httpClientBuilder(
                NettyNioAsyncHttpClient.builder()
                    .eventLoopGroup(
                        SdkEventLoopGroup.create(
                        execController.getEventLoopGroup(),
                        new ReflectiveChannelFactory<>(TransportDetector.getSocketChannelImpl())
                    ))
                    .putChannelOption(ChannelOption.ALLOCATOR, byteBufAllocator)
                    .connectionTimeToLive(clientConfig.getConnectionTimeToLive())
                    .connectionAcquisitionTimeout(clientConfig.getConnectionAcquisitionTimeout())
                    .maxConcurrency(clientConfig.getMaxConcurrency())
                    .tcpKeepAlive(clientConfig.isUseTcpKeepalive())
                    .protocol(clientConfig.getProtocol())
            )
            .credentialsProvider(credentialsProvider)
            .region(Region.of(
                connectionConfig.getRegion().orElse(defaultRegion)
            ))
            .dualstackEnabled(clientConfig.isDualStackEnabled())
            .requestChecksumCalculation(requestChecksum(clientConfig))
            .responseChecksumValidation(responseChecksum(clientConfig))
            .overrideConfiguration(c -> {
                // The per-attempt timeout is applied on every Netty client. The AWS default retry
                // strategy is set only when retries are enabled. The metric publisher is added
                // only when one is given, and the health-check client passes null.
                c.apiCallAttemptTimeout(DurationChecks.toDuration(clientConfig.getApiCallAttemptTimeout()));
                if (clientConfig.isUseRetries()) {
                    c.retryStrategy(AwsRetryStrategy.defaultRetryStrategy());
                }
                if (metricPublisher != null) {
                    c.addMetricPublisher(metricPublisher);
                }
            });

        // A custom endpoint also forces path-style addressing, which puts the bucket in the URL
        // path instead of the host name.
        connectionConfig.getEffectiveEndpoint()
            .ifPresent(endpoint -> s3ClientBuilder.endpointOverride(URI.create(endpoint)).forcePathStyle(true));

        return s3ClientBuilder.build();
    }

    private static RequestChecksumCalculation requestChecksum(S3ClientConfig clientConfig) {
        // Without checksum validation, checksums are computed and validated only when the operation
        // requires them. With it they are used whenever supported.
        return clientConfig.isValidateChecksums()
            ? RequestChecksumCalculation.WHEN_SUPPORTED
            : RequestChecksumCalculation.WHEN_REQUIRED;
    }

    /**
     * Reads the same flag as requestChecksum, so request checksums and response validation are
     * switched together.
     */
    private static ResponseChecksumValidation responseChecksum(S3ClientConfig clientConfig) {
        return clientConfig.isValidateChecksums()
            ? ResponseChecksumValidation.WHEN_SUPPORTED
            : ResponseChecksumValidation.WHEN_REQUIRED;
    }

    /**
     * Besides checksums, only maxConcurrency is taken from the client config on this path.
     * Timeouts, retries, protocol, keepalive, dual-stack and metrics settings are not applied.
     */
    private static S3AsyncClient createCrtClient(
        S3ConnectionConfig connectionConfig,
        S3ClientConfig clientConfig,
        AwsCredentialsProvider credentialsProvider
    ) {
        log.warn("Using CRT S3 client - no metrics will be captured");

        S3CrtAsyncClientBuilder s3ClientBuilder = S3AsyncClient.crtBuilder()
            .credentialsProvider(credentialsProvider)
            .region(Region.of(
                connectionConfig.getRegion().orElse(defaultRegion)
            ))
            .maxConcurrency(clientConfig.getMaxConcurrency())
            .requestChecksumCalculation(requestChecksum(clientConfig))
            .responseChecksumValidation(responseChecksum(clientConfig));

        // Unlike the Netty path, this endpoint override does not force path-style addressing.
        connectionConfig.getEffectiveEndpoint()
            .ifPresent(endpoint -> s3ClientBuilder.endpointOverride(URI.create(endpoint)));

        return s3ClientBuilder.build();
    }
}
