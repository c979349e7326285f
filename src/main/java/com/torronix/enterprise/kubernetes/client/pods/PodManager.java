/*
 * Base for per-component pod managers. Each subclass names its component, whose label selector
 * picks pods and deployments in the configured namespace, and its container, whose status decides
 * readiness and whose named port receives requests. listReadyPods filters listPods. sendToPods
 * fans a request out over the ready pods through PodRequester, and setPodAnnotation edits the
 * component's deployment.
 */
package com.torronix.enterprise.kubernetes.client.pods;

import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.application.Component;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;

import io.fabric8.kubernetes.api.builder.Visitor;
import io.fabric8.kubernetes.api.model.ContainerStatus;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.api.model.apps.DeploymentBuilder;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.dsl.RollableScalableResource;

import java.net.URI;
import java.util.List;

import ratpack.exec.Blocking;
import ratpack.exec.Promise;
import ratpack.func.Function;

/**
 * Base class for managing the pods of a single component's deployment.
 */
public abstract class PodManager extends KubernetesResourceLocator implements PodOperations {
    protected static final String HTTP_PORT_NAME = "http";
    protected final PodRequester podRequestOperations;

    protected PodManager(KubernetesClient client, PodRequester podRequestOperations) {
        super(client);
        this.podRequestOperations = podRequestOperations;
    }

    protected PodManager(
        KubernetesConfiguration configuration,
        KubernetesClient client,
        PodRequester podRequestOperations) {
        super(configuration, client);
        this.podRequestOperations = podRequestOperations;
    }

    protected abstract Component getComponentType();

    /**
     * Must match the container name in pod status; otherwise every pod counts as not ready and
     * sendToPods has no targets.
     */
    protected abstract String getContainerName();

    @Override
    public List<Pod> listPods() {
        return client.pods()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(getComponentType().labelSelector())
            .list()
            .getItems();
    }

    @Override
    public List<Pod> listReadyPods() {
        // A pod is ready only if a status exists for the named container and its ready flag is
        // true; a missing status or a null flag counts as not ready.
        return listPods().stream()
            .filter(pod -> pod.getStatus().getContainerStatuses().stream()
                .filter(status -> status.getName().equals(getContainerName()))
                .findFirst()
                .map(ContainerStatus::getReady)
                .orElse(false)
            )
            .toList();
    }

    @Override
    public <T> Promise<List<Promise<T>>> sendToPods(Function<URI, Promise<T>> request) {
        // Blocking.get keeps the Kubernetes list call off Ratpack's compute threads. The result
        // holds one promise per ready pod, each aimed at the container's http port, or is empty
        // when no pod is ready.
        return Blocking.get(this::listReadyPods)
            .map(list -> list.stream()
                .map(pod -> podRequestOperations.requestOnNamedPort(pod, getContainerName(), HTTP_PORT_NAME, request))
                .toList()
            );
    }

    @Override
    public void setPodAnnotation(String key, String value) {
        // orElseThrow raises NoSuchElementException when no deployment carries the selector.
        RollableScalableResource<Deployment> deploymentResource =
            client.apps().deployments()
                .inNamespace(configuration.getNamespace())
                .withLabelSelector(getComponentType().labelSelector())
                .resources()
                .findFirst()
                .orElseThrow();

        // The annotation goes on the pod template rather than the deployment's own metadata.
        // Changing the template makes Kubernetes roll out new pods, and an existing key is
        // overwritten.
        deploymentResource.edit(DeploymentBuilder.class, (Visitor<DeploymentBuilder>) builder ->
            builder
                .editSpec()
                .editTemplate()
                .editMetadata()
                .addToAnnotations(key, value)
                .endMetadata()
                .endTemplate()
                .endSpec());
    }
}
