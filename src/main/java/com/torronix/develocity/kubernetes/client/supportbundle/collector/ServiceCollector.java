/*
 * Produces a single services.yaml item listing the namespace's services that carry any application
 * label. The list query is wrapped in a supplier for the item to run.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.ResourceListYamlAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.enterprise.kubernetes.client.application.Application;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.stream.Stream;

/**
 * The installation's services in the namespace, as one YAML list.
 */
public class ServiceCollector extends NamespaceCollector {

    /**
     * Kept here as well as passed to the superclass, because the query below needs the client and
     * namespace.
     */
    private final KubernetesClient kubernetesClient;

    private final String namespace;

    public ServiceCollector(KubernetesClient kubernetesClient, String namespace) {
        super(kubernetesClient, namespace, "services-error.txt");
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // The label selector restricts the list to services of the installation's applications, so
        // other services in the same namespace are left out. The query runs only when the action
        // calls the supplier.
        return Stream.of(new ResourceListYamlAction<>("services.yaml", () -> kubernetesClient.services()
            .inNamespace(namespace)
            .withLabelSelector(Application.anyApplicationSelector())
            .list()));
    }
}
