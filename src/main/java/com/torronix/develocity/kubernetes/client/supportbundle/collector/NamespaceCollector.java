/*
 * Builds namespace-level entries: the support info found among the namespace's ConfigMaps,
 * followed by the node report only when the distribution is HelmStandalone. Subclasses replace
 * createActions and reach pods through podActionsForLabels. That method hands their selector to a
 * PodCollector with no log limit and with scripts allowed.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.ratpack.appmeta.distribution.ApplicationDistribution;

import io.fabric8.kubernetes.api.model.LabelSelector;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.Optional;
import java.util.stream.Stream;

/**
 * Base for collectors that show owner resources and then delegate to PodCollector, using the
 * owner's selector for the pods. On its own it collects the namespace's support info and, on a
 * standalone installation, the node report.
 */
public class NamespaceCollector extends BaseCollector {

    private final KubernetesClient kubernetesClient;

    private final String namespace;

    /**
     * Empty for every subclass, since the package-private constructor sets it that way.
     */
    private final Optional<ApplicationDistribution> distribution;

    public NamespaceCollector(KubernetesClient kubernetesClient, String namespace, Optional<ApplicationDistribution> distribution) {
        super("namespace-error.txt");
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
        this.distribution = distribution;
    }

    NamespaceCollector(KubernetesClient kubernetesClient, String namespace, String filePath) {
        super(filePath);
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
        this.distribution = Optional.empty();
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // Any other distribution, or none, yields no node entries; a NodeCollector is created only
        // for HelmStandalone.
        Stream<SupportBundleItem> nodes = distribution.filter(ApplicationDistribution.HelmStandalone::equals)
            .map(standalone -> new NodeCollector(kubernetesClient).getActions())
            .orElseGet(Stream::empty);
        // ConfigMaps are listed at this point and handed over as a list; support info entries come
        // before node entries.
        return Stream.concat(new SupportInfoCollector(kubernetesClient.configMaps().inNamespace(namespace).list(), namespace).getActions(), nodes);
    }

    /**
     * parent becomes the first path segment, so the pods of StatefulSet "db" land under
     * "db/<pod>/".
     */
    Stream<SupportBundleItem> podActionsForLabels(String parent, LabelSelector labelSelector) {
        return new PodCollector(kubernetesClient, namespace, parent, Optional.of(labelSelector), Optional.empty(), false).getActions();
    }
}
