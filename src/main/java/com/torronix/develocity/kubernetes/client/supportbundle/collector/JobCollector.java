/*
 * Collects every Job in the namespace that matches Application.anyApplicationSelector(). It writes
 * each Job's spec, metadata and status to "<job>/describe.yaml", then the pods chosen by that
 * Job's own selector under "<job>/<pod>/". It replaces NamespaceCollector's actions, so no support
 * info or node report comes from here. It uses the package-private constructor, which leaves the
 * distribution empty.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.ResourceYamlAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.enterprise.kubernetes.client.application.Application;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.List;
import java.util.stream.Stream;

public class JobCollector extends NamespaceCollector {

    /**
     * Kept here as well because NamespaceCollector's copies are private.
     */
    private final KubernetesClient kubernetesClient;

    private final String namespace;

    public JobCollector(KubernetesClient kubernetesClient, String namespace) {
        super(kubernetesClient, namespace, "jobs-error.txt");
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // Jobs are listed once when createActions runs, and the describe lambda reads from that
        // listed object instead of fetching it again.
        return kubernetesClient.batch().v1().jobs()
                .inNamespace(namespace)
                .withLabelSelector(Application.anyApplicationSelector())
                .list().getItems().stream().flatMap(job ->
                        Stream.concat(
                                Stream.of(
                                        new ResourceYamlAction(
                                                job.getMetadata().getName() + "/describe.yaml",
                                                () -> List.of(job.getSpec(), job.getMetadata(), job.getStatus())
                                        )
                                ),
                                podActionsForLabels(job.getMetadata().getName(), job.getSpec().getSelector())
                        )
                );
    }
}
