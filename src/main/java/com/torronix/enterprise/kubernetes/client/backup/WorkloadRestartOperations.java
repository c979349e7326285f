/*
 * Restarts after a restore by scaling every deployment and stateful set that carries the
 * Develocity label in the configured namespace down to zero and then back up. Deployments return
 * to one replica, and stateful sets to the number stored under replicas in the
 * gradle-env-vars-config config map.
 */
package com.torronix.enterprise.kubernetes.client.backup;

import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.application.Application;
import com.torronix.enterprise.kubernetes.client.errors.MissingConfigMapKeyException;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.PrintStream;
import java.util.Optional;

public final class WorkloadRestartOperations extends AbstractBackupOperations {

    private static final String POD_NOT_FOUND_MESSAGE = "Could not find the Develocity database pod.";
    private static final String ENV_CONFIG_NAME = "gradle-env-vars-config";

    WorkloadRestartOperations(KubernetesClient client) {
        super(client);
    }

    public WorkloadRestartOperations(KubernetesConfiguration configuration, KubernetesClient client) {
        super(configuration, client);
    }

    @Override
    protected void restart(PrintStream out) {
        // This is read before anything is scaled down, so a missing key or a non-numeric value
        // throws MissingConfigMapKeyException or NumberFormatException while the workloads are
        // still running.
        final Integer count = replicaCount();

        scaleDeployments(0, out);
        scaleStatefulSets(0, out);

        // Deployments come back at exactly one replica, whatever they ran before. With replicas=3,
        // stateful sets return to 3 but each deployment returns to 1.
        scaleDeployments(1, out);
        scaleStatefulSets(count, out);
    }

    private Integer replicaCount() {
        final ConfigMap map = getConfigMap(ENV_CONFIG_NAME);
        final String key = "replicas";

        return Optional.ofNullable(map.getData().get(key))
            .map(Integer::parseInt)
            .orElseThrow(() -> new MissingConfigMapKeyException(key, ENV_CONFIG_NAME, configuration.getNamespace()));
    }

    /**
     * Each listed deployment is addressed again by name in the namespace to scale it. The printed
     * line uses the listed object, which was fetched before scaling.
     */
    private void scaleDeployments(int count, PrintStream out) {
        client.apps().deployments()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(Application.DEVELOCITY.labelSelector())
            .list()
            .getItems()
            .forEach(d -> {
                client.apps().deployments()
                    .inNamespace(configuration.getNamespace())
                    .withName(d.getMetadata().getName())
                    .scale(count);
                out.printf("%s/%s scaled\n", d.getFullResourceName(), d.getMetadata().getName());
            });
    }

    /**
     * Works the same way as scaleDeployments, but over stateful sets; the caller passes the
     * config-map count on the way back up.
     */
    private void scaleStatefulSets(int count, PrintStream out) {
        client.apps().statefulSets()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(Application.DEVELOCITY.labelSelector())
            .list()
            .getItems()
            .forEach(d -> {
                client.apps().statefulSets()
                    .inNamespace(configuration.getNamespace())
                    .withName(d.getMetadata().getName())
                    .scale(count);
                out.printf("%s/%s scaled\n", d.getFullResourceName(), d.getMetadata().getName());
            });
    }

}
