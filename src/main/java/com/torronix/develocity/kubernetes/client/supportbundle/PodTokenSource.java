package com.torronix.develocity.kubernetes.client.supportbundle;

import io.fabric8.kubernetes.api.model.Pod;

import java.util.Optional;

/**
 * Resolves an authentication token based on a pod metadata, which can be used to authenticate API requests.
 */
@FunctionalInterface
public interface PodTokenSource {

    /**
     * Resolve a management API token for a given pod, if configured.
     *
     * @return an optional containing a token value, if modeled; an empty optional if a token should be omitted
     */
    Optional<String> tokenFor(Pod pod);
}
