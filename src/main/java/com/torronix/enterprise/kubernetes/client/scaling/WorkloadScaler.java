/*
 * Scales and restarts the application's deployments and stateful sets in the configured namespace,
 * with replica counts read from a config map. scaleUp splits deployments by name into unknown,
 * known and background-processor groups, and stateful sets into background-processor and the rest,
 * and gives each group its count. scaleDown and restart act on every deployment and every labelled
 * stateful set alike. The stateful set list is fetched again on each call.
 */
package com.torronix.enterprise.kubernetes.client.scaling;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.inject.Inject;
import com.torronix.enterprise.java.util.Pair2;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.application.Application;
import com.torronix.enterprise.kubernetes.client.errors.MissingConfigMapKeyException;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.api.model.Namespaced;
import io.fabric8.kubernetes.api.model.ObjectMeta;
import io.fabric8.kubernetes.api.model.apps.StatefulSet;
import io.fabric8.kubernetes.api.model.apps.StatefulSetList;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.dsl.RollableScalableResource;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class WorkloadScaler extends KubernetesResourceLocator implements Scaler {

    private static final String ENV_VARS_CONFIG_NAME = "gradle-env-vars-config";
    /**
     * This name is not a KnownDeployment name, so a deployment with it also matches
     * isUnknownDeployment.
     */
    static final String BACKGROUND_PROCESSOR_DEPLOYMENT = "gradle-enterprise-app-background-processor";

    WorkloadScaler(KubernetesClient client) {
        super(client);
    }

    @Inject
    public WorkloadScaler(KubernetesConfiguration configuration, KubernetesClient client) {
        super(configuration, client);
    }

    private static final Predicate<ObjectMeta> isKnownDeployment = meta -> KnownDeployment.isKnown(meta.getName());
    private static final Predicate<ObjectMeta> isUnknownDeployment = meta -> !KnownDeployment.isKnown(meta.getName());
    private static final Predicate<ObjectMeta> isBackgroundProcessor = meta -> Objects.equals(meta.getName(), BACKGROUND_PROCESSOR_DEPLOYMENT);
    private static final Predicate<ObjectMeta> isNotBackgroundProcessor = meta -> !Objects.equals(meta.getName(), BACKGROUND_PROCESSOR_DEPLOYMENT);

    // Unknown deployments get a single replica; the background processor has its own replica count.
    @Override
    public void scaleUp() {
        // Read before any scaling, so a missing or non-numeric replicas key throws before anything
        // changes.
        final Integer replicas = readReplicas();
        // Memoized, so this key is read at most once and only if a background processor exists. If
        // the key is missing, the earlier groups have already been scaled when it throws.
        final Supplier<Integer> bgProcessorReplicas = Suppliers.memoize(this::readBackgroundProcessorReplicas);
        // Order matters: the background processor deployment is also unknown, so it is set to 1
        // here and then overwritten below. With a background count of 3 it ends at 3.
        deploymentsMatching(isUnknownDeployment).forEach(rs -> rs.scale(1));
        deploymentsMatching(isKnownDeployment).forEach(rs -> rs.scale(replicas));
        deploymentsMatching(isBackgroundProcessor).forEach(rs -> rs.scale(bgProcessorReplicas.get()));
        statefulSetsMatching(isBackgroundProcessor).forEach(rs -> rs.scale(bgProcessorReplicas.get()));
        statefulSetsMatching(isNotBackgroundProcessor).forEach(rs -> rs.scale(replicas));
    }

    private Integer readReplicas() {
        ConfigMap cm = getConfigMap(ENV_VARS_CONFIG_NAME);
        String key = "replicas";
        String value = cm.getData().get(key);
        // A missing key gives MissingConfigMapKeyException naming the key, config map and
        // namespace. A present but non-numeric value makes parseInt throw NumberFormatException
        // instead.
        return Optional.ofNullable(value).map(Integer::parseInt).orElseThrow(() -> new MissingConfigMapKeyException(key, ENV_VARS_CONFIG_NAME, configuration.getNamespace()));
    }

    private Integer readBackgroundProcessorReplicas() {
        ConfigMap cm = getConfigMap(ENV_VARS_CONFIG_NAME);
        String key = "enterprise.app.background.processor.replicas";
        String value = cm.getData().get(key);
        return Optional.ofNullable(value).map(Integer::parseInt).orElseThrow(() -> new MissingConfigMapKeyException(key, ENV_VARS_CONFIG_NAME, configuration.getNamespace()));
    }

    private Stream<RollableScalableResource<StatefulSet>> statefulSetsMatching(Predicate<ObjectMeta> deploymentPredicate) {
        // Only stateful sets with the application's label selector are listed, and the list
        // request runs at once on every call, not lazily.
        StatefulSetList statefulSetList = client.apps().statefulSets().inNamespace(configuration.getNamespace())
                .withLabelSelector(Application.DEVELOCITY.labelSelector()).list();

        // Each match becomes a fresh by-name handle, because scaling and restarting go through the
        // resource DSL, not the listed object.
        return statefulSetList.getItems().stream()
                .filter(statefulSet -> deploymentPredicate.test(statefulSet.getMetadata()))
                .map(statefulSet -> client.apps().statefulSets().inNamespace(configuration.getNamespace())
                        .withName(statefulSet.getMetadata().getName()));
    }

    @Override
    public void scaleDown() {
        allResources().forEach(rs -> rs.scale(0));
    }

    @Override
    public void restart() {
        allResources().forEach(rs -> rs.rolling().restart());
    }

    private Stream<RollableScalableResource<? extends Namespaced>> allResources() {
        // Deployments come first, then stateful sets. The stateful set list request runs as soon
        // as this method is called.
        return Stream.concat(deploymentsMatching(ALL_METAS), statefulSetsMatching(ALL_METAS));
    }

    private Stream<RollableScalableResource<? extends Namespaced>> deploymentsMatching(Predicate<ObjectMeta> deploymentPredicate) {
        // Drops the paired value and keeps only the scalable handle.
        return streamDeployments(deploymentPredicate).map(Pair2::first);
    }

    private enum KnownDeployment {
        ENTERPRISE_APP("gradle-enterprise-app"),
        PROXY("gradle-proxy"),
        KEYCLOAK("gradle-keycloak");

        private final String deploymentName;

        KnownDeployment(String name) {
            deploymentName = name;
        }

        /**
         * Exact, case-sensitive match. A null name matches nothing.
         */
        static boolean isKnown(String name) {
            return Stream.of(values())
                    .anyMatch(dep -> dep.deploymentName.equals(name));
        }
    }

}
