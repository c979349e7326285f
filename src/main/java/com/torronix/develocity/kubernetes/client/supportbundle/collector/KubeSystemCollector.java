/*
 * Collects every pod of the kube-system namespace under "kube-system/". It passes each container's
 * log action a limit of 50 * 1024 KB and never runs support bundle scripts inside those pods.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.Optional;

public class KubeSystemCollector extends PodCollector {

    private static final String NAMESPACE = "kube-system";

    private static final String PARENT_NAME = "kube-system";

    private static final int CONTAINER_LOGS_MAX_SIZE_KB = 50 * 1024; // 50 MB

    public KubeSystemCollector(KubernetesClient kubernetesClient) {
        super(kubernetesClient, NAMESPACE, PARENT_NAME, Optional.empty(), Optional.of(CONTAINER_LOGS_MAX_SIZE_KB), true);
    }
}
