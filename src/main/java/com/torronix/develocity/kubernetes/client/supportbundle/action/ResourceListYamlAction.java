/*
 * Serializes the items of a Kubernetes resource list to YAML as one entry; the list is fetched
 * from the supplier each time the entry is written, and items failing the filter are dropped
 * before serialization.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import com.google.common.base.Predicates;

import io.fabric8.kubernetes.api.model.HasMetadata;
import io.fabric8.kubernetes.api.model.KubernetesResource;
import io.fabric8.kubernetes.api.model.KubernetesResourceList;
import io.fabric8.kubernetes.client.utils.Serialization;

import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Encapsulates the filtered items of a resource list into a Yaml string
 */
public final class ResourceListYamlAction<R extends KubernetesResource & HasMetadata, T extends KubernetesResourceList<R>> extends PrintAction {

    public ResourceListYamlAction(String outputPath, Supplier<T> resource) {
        // The default filter accepts every item, so the whole list is written.
        this(outputPath, resource, Predicates.alwaysTrue());
    }

    public ResourceListYamlAction(String outputPath, Supplier<T> resource, Predicate<R> filter) {
        super(outputPath, ps ->
                ps.print(Serialization.asYaml(resource.get().getItems().stream().filter(filter).collect(Collectors.toList()))));
    }
}
