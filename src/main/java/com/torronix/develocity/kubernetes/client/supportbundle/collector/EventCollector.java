/*
 * Produces a single events.yaml item holding the namespace's events. The list query is wrapped in
 * a supplier for the item to run.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.ResourceListYamlAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.stream.Stream;

/**
 * The events of the namespace, as one YAML list.
 */
public class EventCollector extends NamespaceCollector {

    /**
     * Kept here as well as passed to the superclass, because the query below needs the client and
     * namespace.
     */
    private final KubernetesClient kubernetesClient;

    private final String namespace;

    public EventCollector(KubernetesClient kubernetesClient, String namespace) {
        super(kubernetesClient, namespace, "events-error.txt");
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // The query is passed as a supplier, so it runs when the action calls it, not when the
        // item is created.
        return Stream.of(new ResourceListYamlAction<>("events.yaml", () -> kubernetesClient.v1().events().inNamespace(namespace).list()));
    }
}
