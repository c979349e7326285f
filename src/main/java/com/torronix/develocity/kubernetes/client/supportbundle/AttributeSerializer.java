package com.torronix.develocity.kubernetes.client.supportbundle;

/**
 * How a support bundle is generated: locally by the CLI (jar or container image), or by the Operator on
 * request of the CLI or of the UI. Recorded as the generation method in the bundle metadata.
 */
public enum AttributeSerializer {
    DEVELOCITYCTL_JAR,
    DEVELOCITYCTL_CONTAINER,
    /**
     * In the VIA_OPERATOR values the Operator generates the bundle; the prefix names who asked for
     * it.
     */
    DEVELOCITYCTL_JAR_VIA_OPERATOR,
    DEVELOCITYCTL_CONTAINER_VIA_OPERATOR,
    UI_VIA_OPERATOR
}
