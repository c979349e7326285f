/*
 * Maps the restore-strategy annotation on a workload to how a restore treats that workload.
 */
package com.torronix.enterprise.kubernetes.client.backup;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;

public enum RestoreStrategy {

    RESTART("restart"),
    KEEP_RUNNING("keep-running");

    public static final String ANNOTATION = "develocity.torronix.com/backup-restore-strategy";

    private final String value;

    RestoreStrategy(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null map, a missing annotation or an unknown value all fall back to RESTART. Matching
     * ignores case, so "Keep-Running" yields KEEP_RUNNING.
     */
    public static RestoreStrategy fromAnnotations(Map<String, String> annotations) {
        return Optional.ofNullable(annotations)
            .map(map -> map.get(ANNOTATION))
            .flatMap(RestoreStrategy::fromValue)
            .orElse(RESTART);
    }

    private static Optional<RestoreStrategy> fromValue(String value) {
        return Arrays.stream(RestoreStrategy.values())
            .filter(strategy -> strategy.value.equalsIgnoreCase(value))
            .findFirst();
    }

}
