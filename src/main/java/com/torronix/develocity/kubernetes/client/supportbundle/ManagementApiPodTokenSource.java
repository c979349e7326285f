/*
 * Gives every pod the same management API token, taken from one injected ManagementApiToken; Guice
 * shares a single instance.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.develocity.managementapitoken.ManagementApiToken;

import io.fabric8.kubernetes.api.model.Pod;

import java.util.Optional;

/**
 * Always resolves to the given token provider, regardless of the pod.
 */
@Singleton
public final class ManagementApiPodTokenSource implements PodTokenSource {

    private final ManagementApiToken tokenProvider;

    @Inject
    public ManagementApiPodTokenSource(ManagementApiToken token) {
        this.tokenProvider = token;
    }

    @Override
    public Optional<String> tokenFor(Pod pod) {
        // getToken is asked again on every call, and nothing is cached.
        return tokenProvider.getToken();
    }
}
