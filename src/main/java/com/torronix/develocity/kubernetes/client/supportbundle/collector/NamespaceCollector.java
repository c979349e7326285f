package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;

import io.fabric8.kubernetes.api.model.LabelSelector;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.Optional;
import java.util.stream.Stream;

/**
 * Base for collectors that show owner resources and then delegate to PodCollector, using the
 * owner's selector for the pods.
 */
abstract class NamespaceCollector extends BaseCollector {

    private final KubernetesClient kubernetesClient;

    private final String namespace;

    NamespaceCollector(KubernetesClient kubernetesClient, String namespace, String filePath) {
        super(filePath);
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
    }

    Stream<SupportBundleItem> podActionsForLabels(String parent, LabelSelector labelSelector) {
        // Pods matched this way have no log size limit and script actions enabled, and their files
        // go under the parent name.
        return new PodCollector(kubernetesClient, namespace, parent, Optional.of(labelSelector), Optional.empty(), false).getActions();
    }
}
