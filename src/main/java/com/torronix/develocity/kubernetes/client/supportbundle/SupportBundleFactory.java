package com.torronix.develocity.kubernetes.client.supportbundle;

/**
 * Assembles the items of a support bundle for one generation.
 */
public interface SupportBundleFactory {

    /**
     * The items that only a caller outside the cluster can capture, such as the host's and the nodes' state.
     */
    SupportBundle buildLimitedBundle(GenerationContext generationContext);

    /**
     * All items of the installation, ending with the bundle metadata.
     */
    SupportBundle buildFullBundle(GenerationContext generationContext);
}
