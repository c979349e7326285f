/*
 * Base class that finds and acts on Kubernetes resources through a fabric8 KubernetesClient,
 * mostly scoped to the namespace in its KubernetesConfiguration. Lookups select pods, deployments
 * and services by Component or Application label selectors and return the first match as an
 * Optional. Config map reads throw typed exceptions when a map or key is missing. Subclasses use
 * the protected helpers to run shell commands in pods, open port forwards, read database settings
 * and build a token header for the enterprise app pod. The client and configuration are fixed at
 * construction and shared by every call.
 */
package com.torronix.enterprise.kubernetes.client;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.util.Pair2;
import com.torronix.enterprise.kubernetes.client.application.Application;
import com.torronix.enterprise.kubernetes.client.application.Component;
import com.torronix.enterprise.kubernetes.client.application.StandardComponent;
import com.torronix.enterprise.kubernetes.client.database.DatabaseMode;
import com.torronix.enterprise.kubernetes.client.errors.KubernetesWrapperException;
import com.torronix.enterprise.kubernetes.client.errors.MissingConfigMapException;
import com.torronix.enterprise.kubernetes.client.errors.MissingConfigMapKeyException;
import com.torronix.enterprise.kubernetes.client.errors.MissingPortException;
import com.torronix.enterprise.kubernetes.client.exec.ExecExitCodes;
import com.torronix.enterprise.kubernetes.client.podtoken.PodTokenReader;
import com.torronix.enterprise.kubernetes.client.service.ServiceAndPortSpec;
import com.torronix.enterprise.kubernetes.client.envtoken.ManagementTokenSecretReader;
import com.torronix.enterprise.kubernetes.client.envtoken.TokenHeader;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.api.model.ContainerPort;
import io.fabric8.kubernetes.api.model.LabelSelector;
import io.fabric8.kubernetes.api.model.ObjectMeta;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.LocalPortForward;
import io.fabric8.kubernetes.client.dsl.ExecWatch;
import io.fabric8.kubernetes.client.dsl.Gettable;
import io.fabric8.kubernetes.client.dsl.PodResource;
import io.fabric8.kubernetes.client.dsl.RollableScalableResource;

import java.io.OutputStream;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class KubernetesResourceLocator {
    protected static final String SUPPORT_HINT = "If the problem persists, please create a support bundle and contact Develocity Support.";

    /**
     * Fallback config map whose keys carry a "db." prefix. It is read only when the database
     * config map lacks a setting.
     */
    private static final String ENV_VARS_CONFIG_MAP = "gradle-env-vars-config";

    private static final String DATABASE_CONFIG_MAP = "gradle-database-config";
    /**
     * Deployment annotation holding the replica count that getReplicas parses.
     */
    private static final String REPLICAS_ANNOTATION = "develocity.torronix.com/replicas";

    protected final KubernetesConfiguration configuration;
    protected final KubernetesClient client;
    private final PodTokenReader imageResolver;

    /**
     * The namespace comes from the client's own configuration, through loadConfiguration.
     */
    public KubernetesResourceLocator(KubernetesClient client) {
        this(loadConfiguration(client), client);
    }

    public KubernetesResourceLocator(KubernetesConfiguration configuration, KubernetesClient client) {
        this.configuration = configuration;
        this.client = client;
        // Created once here. resolveEnterpriseApp uses it only when the management token secret
        // yields no token.
        this.imageResolver = new PodTokenReader(client, configuration);
    }

    /**
     * Looks for a database pod.
     */
    protected Optional<PodResource> findDatabasePod() {
        return findPodsBySelector(StandardComponent.DATABASE.labelSelector());
    }

    /**
     * Looks for any metrics pod.
     */
    public Optional<PodResource> findMetricsPod() {
        return findPodsBySelector(StandardComponent.METRICS.labelSelector());
    }

    /**
     * The stream is lazy and findFirst short-circuits, so one extra GET is made per candidate
     * until the first pod that still exists. The result is a PodResource handle, not the Pod
     * itself.
     */
    private Optional<PodResource> findPodsBySelector(LabelSelector labelSelector) {
        return client
            .pods()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(labelSelector)
            .list()
            .getItems().stream()
            // look up each pod resource by name
            .map(pod -> client.pods().inNamespace(configuration.getNamespace()).withName(pod.getMetadata().getName()))
            // skip pods that no longer exist
            .filter(resource -> resource.get() != null)
            .findFirst();
    }

    public Optional<Pod> findEnterpriseAppPod() {
        return findComponentPod(StandardComponent.ENTERPRISE_APP);
    }


    /**
     * Unlike findPodsBySelector, this returns the listed Pod directly with no second fetch. When
     * several pods match, the first item in the returned list is used.
     */
    public Optional<Pod> findComponentPod(Component component) {
        return client
            .pods()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(component.labelSelector())
            .list()
            .getItems().stream()
            .findFirst();
    }

    public Optional<Deployment> findComponentDeployment(Component component, String forValue) {
        return client.apps().deployments()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(component.labelSelectorFor(forValue))
            .list()
            .getItems().stream().findFirst();
    }

    public Optional<Pod> findComponentPodByValue(Component component, String forValue) {
        return client
            .pods()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(component.labelSelectorFor(forValue))
            .list()
            .getItems().stream()
            .findFirst();
    }

    /**
     * This uses the pod's own namespace rather than the configured one. The command runs through
     * sh -c, so shellCommand may contain pipes or redirects. ExecExitCodes derives the returned
     * exit code from the watch.
     */
    protected int execInPod(Pod pod, String shellCommand, OutputStream stdOut, OutputStream stdErr) {
        ExecWatch exec = client
            .pods()
            .inNamespace(pod.getMetadata().getNamespace())
            .withName(pod.getMetadata().getName())
            .writingOutput(stdOut)
            .writingError(stdErr)
            .exec("sh", "-c", shellCommand);
        return ExecExitCodes.exitCodeOf(exec);
    }

    /**
     * orElseGet keeps the pod-token read lazy, so it runs only when the management token secret
     * reader returns empty.
     */
    protected TokenHeader resolveEnterpriseApp(Pod enterpriseAppPod) {
        String token = new ManagementTokenSecretReader(client, configuration)
            .readToken(enterpriseAppPod)
            .orElseGet(() -> imageResolver.readToken(enterpriseAppPod));

        return TokenHeader.create(
            enterpriseAppPod,
            token
        );
    }

    /**
     * Reads "shared.schema", falling back to "db.shared.schema" in the env-vars map, and throws
     * MissingConfigMapKeyException when neither exists.
     */
    protected String getSharedSchema() {
        return getDatabaseSetting("shared.schema");
    }

    /**
     * The container is matched by exact name, then the first of its ports whose name is in
     * portNames is taken, else 8086. For example, portNames ["http"] against a container exposing
     * only a port named "grpc" returns 8086. MissingPortException is thrown only when no container
     * has the given name.
     */
    protected static int findContainerPort(Pod pod, String containerName, List<String> portNames) {
        return pod
            .getSpec()
            .getContainers()
            .stream()
            .filter(container -> containerName.equals(container.getName()))
            .findFirst()
            .flatMap(container -> {
                return container
                    .getPorts()
                    .stream()
                    .filter(port -> portNames.contains(port.getName()))
                    .findFirst()
                    .map(ContainerPort::getContainerPort)
                    // fall back to the default port
                    .or(() -> Optional.of(8086));
            })
            .orElseThrow(() -> new MissingPortException(pod, String.join(", ", portNames), pod.getMetadata().getNamespace()));
    }

    /**
     * The pod is looked up by name in the configured namespace, not in its metadata namespace as
     * execInPod does. Any failure is rethrown as KubernetesWrapperException naming the pod.
     */
    protected LocalPortForward portForwardPod(Pod pod, int podPort) {
        String namespace = configuration.getNamespace();
        try {
            PodResource podResource =
                client.pods()
                    .inNamespace(namespace)
                    .withName(pod.getMetadata().getName());
            return podResource.portForward(podPort);
        } catch (Exception e) {
            throw new KubernetesWrapperException("Error opening port-forward to pod " + pod.getMetadata().getName(), e);
        }
    }

    /**
     * Forwards the port number taken from the spec's port object on the named service in the
     * configured namespace. Any exception is wrapped with the service name.
     */
    protected LocalPortForward portForwardService(ServiceAndPortSpec service) {
        String namespace = configuration.getNamespace();
        try {
            return client.services()
                .inNamespace(namespace)
                .withName(service.getService().getMetadata().getName())
                .portForward(service.getPort().getPort());
        } catch (Exception e) {
            throw new KubernetesWrapperException("Error opening port-forward to service " + service.getService().getMetadata().getName(), e);
        }

    }

    /**
     * Only the exact, case-sensitive value "EMBEDDED" maps to EMBEDDED, and any other value means
     * USER_MANAGED. A missing setting throws instead of defaulting.
     */
    protected DatabaseMode getDatabaseType() {
        return "EMBEDDED".equals(getDatabaseSetting("type")) ? DatabaseMode.EMBEDDED : DatabaseMode.USER_MANAGED;
    }

    /**
     * For key "type", the lookup tries "type" in the database config map, then "db.type" in the
     * env-vars map. A missing map and a missing key both fall through to the next step, and the
     * exception names the database map.
     */
    private String getDatabaseSetting(String key) {
        return findConfigMap(DATABASE_CONFIG_MAP)
            .flatMap(map -> Optional.ofNullable(map.getData().get(key)))
            .or(() -> getLegacyDatabaseSetting(key))
            .orElseThrow(() -> new MissingConfigMapKeyException(key, DATABASE_CONFIG_MAP, configuration.getNamespace()));
    }

    @Deprecated
    private Optional<String> getLegacyDatabaseSetting(String key) {
        return findConfigMap(ENV_VARS_CONFIG_MAP)
            .flatMap(map -> Optional.ofNullable(map.getData().get("db." + key)));
    }

    protected ConfigMap getConfigMap(String name) {
        return findConfigMap(name)
            .orElseThrow(() -> new MissingConfigMapException(name, configuration.getNamespace()));
    }

    /**
     * get returns null for an absent map, and Optional.map turns that null into empty, so callers
     * get an empty Optional instead of null.
     */
    private Optional<ConfigMap> findConfigMap(String name) {
        return Optional
            .ofNullable(
                client
                    .configMaps()
                    .inNamespace(configuration.getNamespace())
                    .withName(name)
            )
            .map(Gettable::get);
    }

    private static KubernetesConfiguration loadConfiguration(KubernetesClient client) {
        return ImmutableValue
            .newBuilderInstance(KubernetesConfiguration.class)
            .namespace(client.getConfiguration().getNamespace())
            .build();
    }

    /**
     * Only services carrying an application label are listed, so a service with the right name but
     * no such label is not found. The name must match exactly.
     */
    public Optional<Service> findService(String serviceName) {
        return client
            .services()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(Application.anyApplicationSelector())
            .list()
            .getItems()
            .stream()
            .filter(service -> serviceName.equals(service.getMetadata().getName()))
            .findFirst();
    }

    /**
     * Accepts every deployment's metadata, for callers of streamDeployments that want no
     * filtering.
     */
    protected static final Predicate<ObjectMeta> ALL_METAS = meta -> true;

    /**
     * The list call runs at once, while the per-deployment mapping runs as the stream is consumed.
     * Each pair holds a fresh resource handle looked up by name, plus the replica count from the
     * annotation.
     */
    protected Stream<Pair2<RollableScalableResource<Deployment>, Integer>> streamDeployments(Predicate<ObjectMeta> deploymentPredicate) {
        return client
            .apps().deployments()
            .inNamespace(configuration.getNamespace())
            .withLabelSelector(Application.DEVELOCITY.labelSelector())
            .list()
            .getItems()
            .stream()
            .map(Deployment::getMetadata)
            .filter(deploymentPredicate)
            .map(meta -> Pair2.of(
                getDeployment(meta.getName()),
                getReplicas(meta))
            );
    }

    private RollableScalableResource<Deployment> getDeployment(String deploymentName) {
        return client
            .apps().deployments()
            .inNamespace(configuration.getNamespace())
            .withName(deploymentName);
    }

    /**
     * An annotation of "3" gives 3, and no annotation gives 1. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private static Integer getReplicas(ObjectMeta objectMeta) {
        return Optional.ofNullable(objectMeta.getAnnotations().get(REPLICAS_ANNOTATION))
            .map(Integer::parseInt)
            .orElse(1);
    }
}
