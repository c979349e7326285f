package com.torronix.enterprise.kubernetes.client.envtoken;

import io.fabric8.kubernetes.api.model.EnvVar;
import io.fabric8.kubernetes.api.model.Pod;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * The token header a pod's appenv understands.
 * The management API token is used where the pod carries a {@code <PREFIX>__MANAGEMENT_API_TOKEN__TOKEN}
 * env var and no local token env var; otherwise the deprecated local token is used.
 * Where the token env var is absent, the token is read from a file with a {@code cat} in the pod's shell,
 * located by a {@code <PREFIX>__LOCAL_TOKEN__TOKEN_PATH} env var or a default path.
 */
public record TokenHeader(String headerName, String token) {

    private static final String MANAGEMENT_API_TOKEN_SUFFIX = "MANAGEMENT_API_TOKEN__TOKEN";
    @Deprecated
    private static final String LOCAL_TOKEN_SUFFIX = "LOCAL_TOKEN__TOKEN";
    @Deprecated
    private static final String LOCAL_TOKEN_PATH_SUFFIX = "LOCAL_TOKEN__TOKEN_PATH";
    @Deprecated
    private static final String DEFAULT_TOKEN_PATH = "/opt/gradle/data/appenv/local.token";

    @Deprecated
    private static final String LOCAL_TOKEN_HEADER = "X-Local-Token";
    /**
     * The header name and a shell expression yielding the token inside the pod.
     */
    public record TokenExpression(String headerName, String expression) {}

    public static TokenHeader create(Pod pod, String token) {
        return new TokenHeader(headerNameFor(pod), token);
    }

    public static String headerNameFor(Pod pod) {
        return specFor(pod).headerName;
    }

    public static TokenExpression expressionFor(Pod pod) {
        TokenSpec spec = specFor(pod);
        List<String> envNames = envNames(pod).toList();
        // Finds the first env var whose name ends with the suffix, so any prefix matches.
        Optional<String> envName = findEnvName(envNames, spec.envNameSuffix);
        if (envName.isPresent()) {
            // Expands the env var in the pod's shell, for example ${APP__LOCAL_TOKEN__TOKEN}.
            return new TokenExpression(spec.headerName, "${" + envName.get() + "}");
        } else {
            // token not found as an env var, assume it is set in a file containing the token;
            // the token path env var holds the path to the file, or the default path is used.
            String tokenPath = findEnvName(envNames, LOCAL_TOKEN_PATH_SUFFIX)
                    .map(pathEnvVarName -> "\"${" + pathEnvVarName + "}\"")
                    .orElse(DEFAULT_TOKEN_PATH);
            return new TokenExpression(spec.headerName, "$(cat " + tokenPath + ")");
        }
    }

    private static TokenSpec specFor(Pod pod) {
        // The header choice and the expression both come from the same env var names, so they
        // agree.
        List<String> envNames = envNames(pod).toList();
        return hasManagementToken(envNames)
                ? new TokenSpec("X-Develocity-Management-Api-Token", MANAGEMENT_API_TOKEN_SUFFIX)
                : new TokenSpec(LOCAL_TOKEN_HEADER, LOCAL_TOKEN_SUFFIX);
    }

    // the management API token is used only when no local token env var is present alongside it
    private static boolean hasManagementToken(List<String> envNames) {
        // A pod carrying both token env vars still gets the local token header.
        return findEnvName(envNames, MANAGEMENT_API_TOKEN_SUFFIX).isPresent()
            && findEnvName(envNames, LOCAL_TOKEN_SUFFIX).isEmpty();
    }

    private static Optional<String> findEnvName(List<String> envNames, String suffix) {
        // Matching is by suffix across all containers; the first match in container order wins.
        return envNames.stream().filter(name -> name.endsWith(suffix)).findFirst();
    }

    private static Stream<String> envNames(Pod pod) {
        // A pod without a spec or containers yields no names, which selects the local token
        // header.
        if (pod.getSpec() != null && pod.getSpec().getContainers() != null) {
            return pod.getSpec().getContainers().stream()
                .filter(container -> container.getEnv() != null)
                .flatMap(container -> container.getEnv().stream())
                .map(EnvVar::getName)
                .filter(Objects::nonNull);
        }
        return Stream.empty();
    }

    private record TokenSpec(String headerName, String envNameSuffix) {}

}
