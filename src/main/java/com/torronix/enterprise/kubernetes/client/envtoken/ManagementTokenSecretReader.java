/*
 * Finds the first env var across a pod's containers whose name ends in the management token
 * suffix, then returns its literal value or, if it has none, fetches the referenced Secret key
 * from the configured namespace and base64-decodes it. readToken chains the lookup and the read
 * through Optional. A missing spec, env var, reference, Secret or key, or a
 * KubernetesClientException on the fetch, gives empty instead of an exception.
 */
package com.torronix.enterprise.kubernetes.client.envtoken;

import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;

import io.fabric8.kubernetes.api.model.EnvVar;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.Secret;
import io.fabric8.kubernetes.api.model.SecretKeySelector;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClientException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a pod's management API token from its {@code <PREFIX>__MANAGEMENT_API_TOKEN__TOKEN} env var,
 * either its plain value or the Kubernetes Secret it references. Not usable by callers running in the cluster.
 */
public final class ManagementTokenSecretReader {

    private static final Logger LOG = LoggerFactory.getLogger(ManagementTokenSecretReader.class);

    private static final String MANAGEMENT_TOKEN_SUFFIX = "MANAGEMENT_API_TOKEN__TOKEN";

    private final KubernetesClient client;
    private final KubernetesConfiguration configuration;

    public ManagementTokenSecretReader(KubernetesClient client, KubernetesConfiguration configuration) {
        if (configuration.isClusterInternal()) {
            // in-cluster callers read their own MANAGEMENT_API_TOKEN__TOKEN env var rather than going through the Kubernetes API.
            throw new IllegalStateException(
                "A caller running in the cluster must read its own " + MANAGEMENT_TOKEN_SUFFIX +
                " env var, not the Secret through the Kubernetes API, which its Role does not grant");
        }
        this.client = client;
        this.configuration = configuration;
    }

    /**
     * Reads the management token for the given pod, empty when it cannot be read.
     */
    public Optional<String> readToken(Pod pod) {
        return findTokenEnvVar(pod).flatMap(this::readEnvVar);
    }

    /**
     * Containers are searched in spec order and env vars in declaration order, so when several
     * names match, the first one wins; containers without env are skipped.
     */
    private static Optional<EnvVar> findTokenEnvVar(Pod pod) {
        if (pod.getSpec() == null || pod.getSpec().getContainers() == null) {
            return Optional.empty();
        }
        return pod.getSpec().getContainers().stream()
                .filter(container -> container.getEnv() != null)
                .flatMap(container -> container.getEnv().stream())
                .filter(envVar -> envVar.getName() != null && envVar.getName().endsWith(MANAGEMENT_TOKEN_SUFFIX))
                .findFirst();
    }

    private Optional<String> readEnvVar(EnvVar envVar) {
        // A literal value takes precedence over valueFrom, and a blank literal yields empty
        // without falling back to any Secret reference.
        if (envVar.getValue() != null) {
            return nonBlank(envVar.getValue());
        }
        // Only secretKeyRef sources are followed; a configMapKeyRef or fieldRef source leaves
        // selector null and ends in the warning below.
        SecretKeySelector selector = envVar.getValueFrom() == null ? null : envVar.getValueFrom().getSecretKeyRef();
        if (selector == null) {
            LOG.warn("Env var '{}' holds neither a value nor a Secret reference", envVar.getName());
            return Optional.empty();
        }
        return readSecretKey(selector.getName(), selector.getKey());
    }

    private Optional<String> readSecretKey(String secretName, String key) {
        try {
            // The Secret is looked up in the configured namespace, not taken from the pod's
            // metadata; a null from get is treated as not found.
            Secret secret = client.secrets().inNamespace(configuration.getNamespace()).withName(secretName).get();
            if (secret == null) {
                LOG.warn("Secret '{}' holding the management API token not found", secretName);
                return Optional.empty();
            }
            String encoded = secret.getData() == null ? null : secret.getData().get(key);
            if (encoded == null) {
                LOG.warn("Secret '{}' has no key '{}'", secretName, key);
                return Optional.empty();
            }
            // Secret data values are base64-encoded, so the key's value is decoded to UTF-8 text;
            // a value encoding "tok\n" yields "tok" after nonBlank.
            return nonBlank(new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8));
        } catch (KubernetesClientException e) {
            // An API failure on the fetch is logged with its message and reported as empty, so
            // readToken does not propagate it.
            LOG.info("Cannot read Secret '{}' via Kubernetes API ({})", secretName, e.getMessage());
            return Optional.empty();
        }
    }

    private static Optional<String> nonBlank(String raw) {
        // Only trailing whitespace is removed: "abc \n" becomes "abc" while " abc" keeps its
        // leading space, and all-whitespace input gives empty.
        String trimmed = raw.stripTrailing();
        return trimmed.isEmpty() ? Optional.empty() : Optional.of(trimmed);
    }

}
