/*
 * Pod management for the background processor component. Its pods and deployment are selected by
 * the component's label selector, and readiness is judged by the named container. It also reports
 * whether a matching deployment exists at all.
 */
package com.torronix.enterprise.kubernetes.client.backgroundprocessor;

import com.google.inject.Inject;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.application.Component;
import com.torronix.enterprise.kubernetes.client.application.StandardComponent;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.enterprise.kubernetes.client.pods.PodManager;

import io.fabric8.kubernetes.client.KubernetesClient;

/**
 * Manages the pods of the background processor deployment.
 */
public class BackgroundProcessorManager extends PodManager implements BackgroundProcessorOperations {

    private static final String BACKGROUND_PROCESSOR_NAME = "gradle-enterprise-app-background-processor";

    @Inject
    BackgroundProcessorManager(
        KubernetesConfiguration configuration,
        KubernetesClient client,
        PodRequester podRequestOperations) {
        super(configuration, client, podRequestOperations);
    }

    @Override
    protected Component getComponentType() {
        return StandardComponent.ENTERPRISE_APP_BACKGROUND_PROCESSOR;
    }

    @Override
    protected String getContainerName() {
        return BACKGROUND_PROCESSOR_NAME;
    }

    /**
     * True as soon as any deployment in the namespace matches the selector; replicas and pod
     * readiness are not checked, so a deployment scaled to zero still counts.
     */
    @Override
    public boolean isRunning() {
        return client.apps().deployments()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(getComponentType().labelSelector())
            .resources()
            .findFirst()
            .isPresent();
    }
}
