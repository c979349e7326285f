/*
 * Checks that an S3 connection setup works. It builds a client and a credentials provider,
 * resolves the credentials on a blocking thread, then asks the bucket for at most one object, and
 * turns any failure into a RuntimeException with a readable message. The credential and bucket
 * steps are static so the storage health check can run them with its own client. The client is
 * closed once the bucket check finishes, and it is closed early if credentials fail.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.enterprise.objectstorage.OperationFactory;
import com.torronix.enterprise.objectstorage.Typed;

import java.net.UnknownHostException;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ratpack.exec.Blocking;
import ratpack.exec.Operation;
import ratpack.exec.Promise;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.awscore.exception.AwsErrorDetails;
import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.services.s3.S3AsyncClient;
import software.amazon.awssdk.services.s3.model.NoSuchBucketException;
import software.amazon.awssdk.utils.IoUtils;

@Singleton
public class S3ConnectionVerifier implements OperationFactory {
    /**
     * Matches the full message from a provider chain of a web identity provider followed by an
     * instance profile provider when both fail; group 1 captures the first provider's failure text
     * and group 2 the second's.
     */
    private static final Pattern CREDENTIAL_CHAIN_PATTERN = Pattern.compile(".*" +
            Pattern.quote("AwsCredentialsProviderChain(credentialsProviders=[WebIdentityTokenCredentialsProvider(), InstanceProfileCredentialsProvider()]) : [") +
            Pattern.quote("WebIdentityTokenCredentialsProvider(): ") + "(.*)" +
            Pattern.quote(", InstanceProfileCredentialsProvider(): ") + "(.*)" +
            Pattern.quote("]")
    );
    private final S3ClientFactory clientFactory;

    @Inject
    S3ConnectionVerifier(S3ClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public Operation create(Typed objectStoreConfig) {
        S3Config config = (S3Config) objectStoreConfig;
        return verify(config.getConnection(), config.getClientConfig());
    }

    public Operation verify(Optional<S3ConnectionConfig> connection, S3ClientConfig clientConfig) {

        // An absent connection throws NoSuchElementException before any client is created.
        S3ConnectionConfig config = connection.orElseThrow();
        S3ClientFactory.ClientAndCredentials clientAndCredentials = clientFactory.createClientAndCredentials(config, clientConfig, false, null);
        return resolveCredentials(clientAndCredentials.credentialsProvider)
                .mapError(e -> {
                    // The bucket step closes the client, but it never runs when credentials fail,
                    // so the provider and the client are both closed here.
                    IoUtils.closeIfCloseableV2(clientAndCredentials.credentialsProvider, null);
                    clientAndCredentials.client.close();
                    // When the chain pattern matches, the error becomes a RuntimeException listing
                    // each provider's reason, without the original as cause; otherwise the
                    // original is rethrown as a checked exception.
                    throw credentialsHint(e)
                            .<Exception>map(RuntimeException::new)
                            .orElseGet(() -> Throwables2.toCheckedException(e));
                })
                .next(Operation.flatten(() -> checkBucket(clientAndCredentials.client, config.getBucket())
                        .promise()
                        .close(clientAndCredentials.client)
                        .operation()));
    }

    static Operation resolveCredentials(AwsCredentialsProvider credentialsProvider) {
        return Blocking.op(credentialsProvider::resolveCredentials);
    }

    static Operation checkBucket(S3AsyncClient client, String bucket) {
        // maxKeys(1) keeps the listing small, and its result is dropped because only success or
        // failure matters.
        return Blocking.get(() -> client.listObjectsV2(b -> b.bucket(bucket).maxKeys(1)))
                .flatMap(Promise::toPromise)
                .operation()
                .mapError(e -> {
                    // The original error is kept as the cause whether a described message or the
                    // generic one is used.
                    throw describeError(e)
                            .map(message -> new RuntimeException(message, e))
                            .orElseGet(() -> new RuntimeException("Unexpected error accessing S3 bucket: " + bucket, e));
                });
    }

    private static Optional<String> credentialsHint(Throwable error) {
        if (error instanceof SdkClientException && error.getMessage() != null) {
            Matcher matcher = CREDENTIAL_CHAIN_PATTERN.matcher(error.getMessage());
            if (matcher.matches()) {
                return Optional.of("Unable to load credentials from any environment source:\n\n" +
                        "Web identity token: " + matcher.group(1) + "\n\n" +
                        "Instance profile: " + matcher.group(2));
            }
        }
        return Optional.empty();
    }

    private static Optional<String> describeError(Throwable error) {
        @Nullable String message = null;
        // Each recognised cause in the chain overwrites the message, so the deepest match wins; an
        // SdkClientException wrapping UnknownHostException yields the unknown-host text.
        for (Throwable current = error; current != null; current = current.getCause()) {
            switch (current) {
                // Listed before the AwsServiceException case, of which it is a subtype, so a
                // missing bucket gets its own message.
                case NoSuchBucketException ignored -> {
                    message = "The specified bucket does not exist";
                }
                case SdkClientException client when client.getMessage() != null -> {
                    message = client.getMessage();
                }
                case AwsServiceException aws -> {
                    AwsErrorDetails details = aws.awsErrorDetails();
                    // A blank or absent service message keeps whatever an outer cause already set.
                    if (details != null && details.errorMessage() != null && !details.errorMessage().isBlank()) {
                        message = details.errorMessage();
                    }
                }
                case UnknownHostException ignored -> {
                    message = "Unknown host, check network connectivity and specified region - " + current.getMessage();
                }
                default -> {
                }
            }
        }
        return Optional.ofNullable(message);
    }
}
