/*
 * Builds one S3 presigner at construction and closes it when the service stops. The connection and
 * path-style settings come from the dedicated presigner config when one is present, otherwise from
 * the main S3 config. A missing connection makes construction fail through orElseThrow.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.develocity.aws.auth.CredentialsProviders;
import com.torronix.enterprise.objectstorage.PresignedUrlConfig;

import java.net.URI;
import java.util.Optional;

import ratpack.service.Service;
import ratpack.service.StopEvent;

import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Configuration;
import software.amazon.awssdk.services.s3.presigner.S3Presigner;

final class S3PresignerService implements S3PresignerProvider, Service {
    private final S3Presigner presigner;

    S3PresignerService(S3Config config, Optional<S3UrlPreSignerConfig> optionalS3UrlPreSignerConfig) {
        S3ConnectionConfig connectionConfig = optionalS3UrlPreSignerConfig
            .map(S3UrlPreSignerConfig::getConnection)
            .orElseGet(config::getConnection)
            .orElseThrow();
        // Path-style access is turned on exactly when it is enabled for presigned URLs.
        boolean forcePathStyle = optionalS3UrlPreSignerConfig
            .map(S3ConfigDefaults::getPresignedUrlConfig)
            .orElseGet(config::getPresignedUrlConfig)
            .isPathStyleAccessEnabled();

        S3Presigner.Builder presignerBuilder = S3Presigner.builder()
            .serviceConfiguration(S3Configuration.builder().pathStyleAccessEnabled(forcePathStyle).build())
            .credentialsProvider(CredentialsProviders.createProvider(connectionConfig.getCredentials(), true));

        connectionConfig.getEffectiveEndpoint()
            .ifPresent(endpoint -> presignerBuilder.endpointOverride(URI.create(endpoint)));

        // The region is set only when configured, so otherwise the SDK's own default region
        // resolution applies.
        connectionConfig.getRegion()
            .ifPresent(region -> presignerBuilder.region(Region.of(region)));

        presigner  = presignerBuilder.build();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public S3Presigner getPresigner() {
        return presigner;
    }

    @Override
    public void onStop(StopEvent stopEvent) throws Exception {
        presigner.close();
    }
}
