/*
 * Produces time-limited presigned URLs for downloading and uploading single objects in an S3
 * bucket. Bucket, checksum, expiry and read-only settings come from the presigner config when one
 * is supplied, and from the main S3 config otherwise. Signing runs on a blocking thread, and each
 * URL is returned as a promise.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.inject.Inject;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.objectstorage.PreSignedUrls;
import com.torronix.enterprise.objectstorage.UnsupportedStoreOperationException;
import com.torronix.guice.annotations.Injectable;

import io.netty.handler.codec.http.HttpHeaderValues;

import java.net.URL;
import java.time.Duration;
import java.util.Optional;

import ratpack.exec.Blocking;
import ratpack.exec.Promise;

import software.amazon.awssdk.services.s3.model.ChecksumAlgorithm;
import software.amazon.awssdk.services.s3.model.ChecksumMode;
import software.amazon.awssdk.services.s3.model.GetObjectRequest;
import software.amazon.awssdk.services.s3.model.PutObjectRequest;
import software.amazon.awssdk.services.s3.presigner.model.GetObjectPresignRequest;
import software.amazon.awssdk.services.s3.presigner.model.PutObjectPresignRequest;

@Injectable
public class S3UrlPresigner implements PreSignedUrls {

    private final S3PresignerProvider presignerProvider;
    private final S3Config config;
    private final Optional<S3UrlPreSignerConfig> presignerConfig;

    @Inject
    public S3UrlPresigner(S3PresignerProvider s3PresignerProvider, S3Config config, Optional<S3UrlPreSignerConfig> s3PresignerConfig) {
        this.presignerProvider = s3PresignerProvider;
        this.config = config;
        this.presignerConfig = s3PresignerConfig;
    }

    @Override
    public boolean supportsPreSignedUrls() {
        return presignerProvider.isEnabled();
    }

    @Override
    public Promise<URL> preSignedDownloadUrl(String key) {
        // The download response is forced to an octet-stream content type, and checksum mode is
        // enabled only when a checksum algorithm is configured.
        GetObjectRequest getRequest = GetObjectRequest.builder()
                .bucket(bucket())
                .key(key)
                .checksumMode(checksumMode())
                .responseContentType(HttpHeaderValues.APPLICATION_OCTET_STREAM.toString())
                .build();

        GetObjectPresignRequest presignRequest = GetObjectPresignRequest.builder()
                .signatureDuration(signatureDuration())
                .getObjectRequest(getRequest)
                .build();

        // Blocking.get moves the signing off the calling thread and delivers the URL as a promise.
        return Blocking.get(() -> presignerProvider.getPresigner().presignGetObject(presignRequest).url());
    }

    @Override
    public Promise<URL> preSignedUploadUrl(String key, long contentLength) {
        // A read-only usage config throws before any request is built; downloads have no such
        // check.
        checkUsage();
        // The given content length and any configured checksum algorithm are set on the request
        // that gets signed; with no algorithm, null leaves it unset.
        PutObjectRequest putRequest = PutObjectRequest.builder()
                .bucket(bucket())
                .key(key)
                .checksumAlgorithm(checksumAlgorithm().orElse(null))
                .contentType(HttpHeaderValues.APPLICATION_OCTET_STREAM.toString())
                .contentLength(contentLength)
                .build();
        PutObjectPresignRequest presignRequest = PutObjectPresignRequest.builder()
                .signatureDuration(signatureDuration())
                .putObjectRequest(putRequest)
                .build();
        return Blocking.get(() -> presignerProvider.getPresigner().presignPutObject(presignRequest).url());
    }

    private String bucket() {
        // The main config's connection is used only when no presigner config exists; if the chosen
        // connection is empty, orElseThrow raises NoSuchElementException.
        return presignerConfig.map(S3UrlPreSignerConfig::getConnection).orElseGet(config::getConnection)
                .map(S3ConnectionConfig::getBucket)
                .orElseThrow();
    }

    private Optional<ChecksumAlgorithm> checksumAlgorithm() {
        // As with the other settings, a present presigner config wins outright over the main
        // config.
        return presignerConfig.map(S3ConfigDefaults::getClientConfig).orElseGet(config::getClientConfig)
                .getChecksumAlgorithm();
    }

    @Nullable
    private ChecksumMode checksumMode() {
        return checksumAlgorithm().map(x -> ChecksumMode.ENABLED).orElse(null);
    }

    private Duration signatureDuration() {
        // This expiry is the signature duration for both download and upload URLs.
        return presignerConfig.map(S3ConfigDefaults::getPresignedUrlConfig).orElseGet(config::getPresignedUrlConfig)
                .getExpiration();
    }

    private void checkUsage() {
        if (presignerConfig.map(S3ConfigDefaults::getUsageConfig).orElseGet(config::getUsageConfig).isReadOnly()) {
            throw new UnsupportedStoreOperationException();
        }
    }
}
