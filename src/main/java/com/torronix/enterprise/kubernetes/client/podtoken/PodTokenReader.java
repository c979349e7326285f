/*
 * Reads a pod's local token by running cat on a token file inside the pod and returning what it
 * prints on standard output. The file path comes from a key in a configmap looked up in the
 * configured namespace. If that configmap or key is absent, a fixed default path is used. The exec
 * targets the pod's own namespace and name taken from its metadata, so that metadata must be set.
 * Stderr is buffered separately from stdout.
 */
package com.torronix.enterprise.kubernetes.client.podtoken;

import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.exec.ExecExitCodes;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.dsl.Gettable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * Retrieves an appenv local token for a given pod.
 */
@Deprecated
public final class PodTokenReader {

    private static final String ENV_VARS_CONFIG_NAME = "gradle-env-vars-config";
    private static final String LOCAL_TOKEN_FILE_KEY = "local.token.file";

    private static final String DEFAULT_TOKEN_PATH = "/opt/gradle/data/appenv/local.token";

    private final KubernetesClient client;
    private final KubernetesConfiguration configuration;

    public PodTokenReader(
        KubernetesClient client,
        KubernetesConfiguration configuration) {
        this.client = client;
        this.configuration = configuration;
    }

    public String readToken(Pod pod) {
        // A missing configmap or a configmap without the key both fall back to the default path,
        // e.g. /opt/gradle/data/appenv/local.token when nothing is configured.
        String localTokenPath = getConfigMap(ENV_VARS_CONFIG_NAME)
            .flatMap(configMap -> Optional.ofNullable(configMap.getData().get(LOCAL_TOKEN_FILE_KEY)))
            .orElse(DEFAULT_TOKEN_PATH);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // A non-zero exit code fails the read, and stderr is captured but not returned.
        int exitCode = ExecExitCodes.exitCodeOf(
            client.pods()
                .inNamespace(pod.getMetadata().getNamespace())
                .withName(pod.getMetadata().getName())
                .writingOutput(out)
                .writingError(err)
                .exec("sh", "-c", "cat " + localTokenPath)
        );
        if (exitCode != 0) {
            throw new IllegalStateException("Failed to read token file " + localTokenPath + ", exit code " + exitCode);
        }

        // Output is returned exactly as written, including any trailing newline at the end of the
        // file.
        return out.toString(StandardCharsets.UTF_8);
    }

    private Optional<ConfigMap> getConfigMap(String configMapName) {
        // A null from get, returned when the configmap does not exist, maps to empty.
        return Optional.ofNullable(client.configMaps()
            .inNamespace(configuration.getNamespace())
            .withName(configMapName))
            .map(Gettable::get);
    }

}
