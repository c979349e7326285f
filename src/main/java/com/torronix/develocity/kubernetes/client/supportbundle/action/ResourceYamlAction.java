/*
 * Writes each supplied resource as its own YAML text, joined with a newline, fetching the list
 * only when the entry is written; an empty list writes nothing.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import io.fabric8.kubernetes.api.model.KubernetesResource;
import io.fabric8.kubernetes.client.utils.Serialization;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Encapsulates an array of resources into a Yaml string
 */
public final class ResourceYamlAction<T extends KubernetesResource> extends PrintAction {

    public ResourceYamlAction(String outputPath, Supplier<List<T>> resources) {
        super(outputPath, ps -> ps.print(resources.get().stream().map(Serialization::asYaml).collect(Collectors.joining("\n"))));
    }

}
