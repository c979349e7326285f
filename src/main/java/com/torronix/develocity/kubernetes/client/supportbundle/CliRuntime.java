package com.torronix.develocity.kubernetes.client.supportbundle;

/**
 * How the CLI that generates a support bundle is run: from its container image or as a jar.
 */
public enum CliRuntime {
    /**
     * Each value maps to one generation method in GenerationContext.mode().
     */
    DEVELOCITYCTL_CONTAINER,
    DEVELOCITYCTL_JAR
}
