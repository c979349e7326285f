/*
 * Builds an AWS SDK credentials provider from an AWSCredentialsConfig, choosing one provider kind
 * per AuthType in createProvider. The asyncUpdateEnabled flag matters only for the instance
 * profile and container providers, where it turns on background refresh on a named thread. The
 * helpers read optional config fields with orElseThrow and rely on validate() having required them
 * for KEYS and PROFILE.
 */
package com.torronix.develocity.aws.auth;

import java.util.Optional;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.AwsSessionCredentials;
import software.amazon.awssdk.auth.credentials.ContainerCredentialsProvider;
import software.amazon.awssdk.auth.credentials.InstanceProfileCredentialsProvider;
import software.amazon.awssdk.auth.credentials.ProfileCredentialsProvider;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.auth.credentials.WebIdentityTokenFileCredentialsProvider;

public final class CredentialsProviders {

    private CredentialsProviders() {
    }

    public static AwsCredentialsProvider createProvider(AWSCredentialsConfig config, boolean asyncUpdateEnabled) {
        // The switch covers every AuthType with no default, so adding an enum constant will not
        // compile until a case is added here.
        return switch (config.type()) {
            case IRSA -> WebIdentityTokenFileCredentialsProvider.create();
            case KEYS -> staticProvider(config);
            case INSTANCE_PROFILE -> instanceProfileProvider(asyncUpdateEnabled, config.instanceProfileEndpoint());
            case POD_IDENTITY -> containerProvider(asyncUpdateEnabled);
            case PROFILE -> profileProvider(config.profile());
        };
    }

    private static AwsCredentialsProvider profileProvider(Optional<String> profile) {
        // orElseThrow throws NoSuchElementException when the profile is empty; validate() rules
        // that out for PROFILE.
        return ProfileCredentialsProvider.create(profile.orElseThrow());
    }

    private static AwsCredentialsProvider staticProvider(AWSCredentialsConfig config) {
        String accessKey = config.accessKey().orElseThrow();
        String secretKey = config.secretKey().orElseThrow();

        // The explicit type witness lets orElseGet supply basic credentials. With token "t" the
        // result is session credentials; with no token it is just the key pair.
        AwsCredentials awsCredentials = config.sessionToken()
                .<AwsCredentials>map(token -> AwsSessionCredentials.create(accessKey, secretKey, token))
                .orElseGet(() -> AwsBasicCredentials.create(accessKey, secretKey));

        return StaticCredentialsProvider.create(awsCredentials);
    }

    private static InstanceProfileCredentialsProvider instanceProfileProvider(boolean asyncUpdateEnabled, Optional<String> endpoint) {
        InstanceProfileCredentialsProvider.Builder builder = InstanceProfileCredentialsProvider.builder();
        // When false, the builder keeps its default refresh behaviour and no thread name is set.
        if (asyncUpdateEnabled) {
            builder.asyncCredentialUpdateEnabled(true)
                    .asyncThreadName("ec2-instance-profile-credentials-refresh");
        }

        // The metadata endpoint is overridden only when one is configured.
        endpoint.ifPresent(builder::endpoint);

        return builder.build();
    }

    private static ContainerCredentialsProvider containerProvider(boolean asyncUpdateEnabled) {
        ContainerCredentialsProvider.Builder builder = ContainerCredentialsProvider.builder();
        if (asyncUpdateEnabled) {
            builder.asyncCredentialUpdateEnabled(true)
                    .asyncThreadName("container-credentials-refresh");
        }

        return builder.build();
    }

}
