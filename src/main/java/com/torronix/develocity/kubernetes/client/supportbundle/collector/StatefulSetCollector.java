/*
 * Collects each StatefulSet in the namespace that matches Application.anyApplicationSelector(). It
 * writes the StatefulSet's spec, metadata and status to "<statefulset>/describe.yaml", then the
 * pods picked by its own spec selector under "<statefulset>/<pod>/". Like the Job variant, it
 * replaces NamespaceCollector's actions entirely, so support info and nodes are not collected
 * here.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.ResourceYamlAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.enterprise.kubernetes.client.application.Application;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.List;
import java.util.stream.Stream;

public class StatefulSetCollector extends NamespaceCollector {

    /**
     * Duplicates the superclass state, because those fields are private.
     */
    private final KubernetesClient kubernetesClient;

    private final String namespace;

    public StatefulSetCollector(KubernetesClient kubernetesClient, String namespace) {
        super(kubernetesClient, namespace, "statefulsets-error.txt");
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // StatefulSets are listed once, and the describe lambda captures the listed object.
        return kubernetesClient.apps().statefulSets()
            .inNamespace(namespace)
            .withLabelSelector(Application.anyApplicationSelector())
            .list().getItems().stream().flatMap(statefulSet ->
                Stream.concat(
                    Stream.of(
                        new ResourceYamlAction(
                            statefulSet.getMetadata().getName() + "/describe.yaml",
                            () -> List.of(statefulSet.getSpec(), statefulSet.getMetadata(), statefulSet.getStatus())
                        )
                    ),
                    podActionsForLabels(statefulSet.getMetadata().getName(), statefulSet.getSpec().getSelector())
                )
            );
    }
}
