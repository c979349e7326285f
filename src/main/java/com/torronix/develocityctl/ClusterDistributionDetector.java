/*
 * Works out whether the installation in the client's configured namespace uses the standalone or
 * the Kubernetes distribution. It tries three sources in turn: the newest Develocity Helm release
 * secret, the enterprise-app pod's container environment, then a Reporting-Kit installation. Each
 * source catches its own failures, which become an empty result plus a line in the shared warnings
 * buffer. detect resets that buffer on every call and prints it only when all sources come up
 * empty, so warnings from sources that failed before a later one succeeded are never shown.
 */
package com.torronix.develocityctl;

import com.torronix.enterprise.kubernetes.client.application.Application;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;
import com.torronix.enterprise.kubernetes.client.application.StandardComponent;
import com.torronix.enterprise.kubernetes.client.helm.HelmRelease;
import com.torronix.ratpack.appmeta.distribution.ApplicationDistribution;

import io.fabric8.kubernetes.api.model.EnvVar;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.Secret;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.PrintStream;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

public class ClusterDistributionDetector {

    private final KubernetesClient client;
    private final PrintStream err;
    /**
     * Replaced at the start of each detect call, so warnings from an earlier call don't carry
     * over.
     */
    private StringBuilder warnings;

    public ClusterDistributionDetector(KubernetesClient client, PrintStream err) {
        this.client = client;
        this.err = err;
        this.warnings = new StringBuilder();
    }

    // runs the action, treating any failure as an empty result
    private static <T> Optional<T> attempt(Supplier<Optional<T>> action) {
        try {
            return action.get();
        } catch (Throwable ignored) {
            return Optional.empty();
        }
    }

    public Optional<ApplicationDistribution> detect() {
        warnings = new StringBuilder();
        // Each later source runs only when the one before it returned empty; the outer attempt
        // absorbs anything that still escapes.
        return attempt(
                () -> fromHelmSecrets()
                        .or(this::fromEnterpriseAppPod)
                        .or(this::fromReportingKit)
        )
                .or(() -> {
                    warnings.append(
                            "Warning: Unable to determine whether Develocity or Reporting-Kit installation uses " +
                            "the standalone distribution or Kubernetes distribution.\n" +
                            "         The generated support-bundle may be incomplete.\n"
                    );
                    // Example: if listing secrets fails, no enterprise-app pod exists and no
                    // Reporting-Kit version is found, the printed text holds four source warnings
                    // followed by this general one.
                    err.print(warnings);
                    return Optional.empty();
                });
    }

    private Optional<ApplicationDistribution> fromHelmSecrets() {
        // A secret that fails to parse is skipped on its own rather than failing the whole source.
        // Among the remaining releases that pass isGradleEnterprise, the highest version wins, so
        // releases at versions 2 and 3 give the distribution of release 3.
        return attempt(
                () -> listHelmSecrets()
                        .flatMap(helmSecrets -> helmSecrets.stream()
                                .map(s -> attempt(() -> Optional.of(HelmRelease.fromSecret(s))))
                                .filter(Optional::isPresent)
                                .map(Optional::get)
                                .filter(HelmRelease::isGradleEnterprise)
                                .max(Comparator.comparing(HelmRelease::getVersion))
                                .map(HelmRelease::toDistribution)
                        )
        ).or(() -> {
            // Reached both when listing failed and when no usable release was found, so a listing
            // failure adds two warnings.
            warnings.append(
                    "Warning: Couldn't determine Develocity distribution from Helm release secret.\n"
            );
            return Optional.empty();
        });
    }

    /**
     * Only secrets of Helm's release type in the client's configured namespace are listed.
     */
    private Optional<List<Secret>> listHelmSecrets() {
        return attempt(
                () -> Optional.of(client.secrets()
                        .inNamespace(client.getConfiguration().getNamespace())
                        .withField("type", "helm.sh/release.v1")
                        .list()
                        .getItems()
                )
        ).or(() -> {
            warnings.append(
                    "Warning: Couldn't list secrets in order to determine Develocity distribution from Helm release secret.\n"
            );
            return Optional.empty();
        });
    }

    private Optional<ApplicationDistribution> fromEnterpriseAppPod() {
        // The outer Optional is empty only if listing pods fails. The inner one is empty when no
        // pod carries the enterprise-app labels; both env lookups then return empty and the later
        // warning is added instead of this one.
        var enterpriseAppPod = attempt(
                () -> Optional.of(client.pods()
                        .inNamespace(client.getConfiguration().getNamespace())
                        .withLabelSelector(StandardComponent.ENTERPRISE_APP.labelSelector())
                        .list()
                        .getItems()
                        .stream()
                        .findFirst()
                )
        );

        if (enterpriseAppPod.isEmpty()) {
            warnings.append("Warning: Couldn't get enterprise-app pod for determining Develocity distribution.\n");
            return Optional.empty();
        }

        // The init container's variable is tried first; the main container is checked only when
        // that gives nothing.
        return fromInitContainerEnv(enterpriseAppPod.get())
                .or(() -> fromContainerEnv(enterpriseAppPod.get()))
                .or(() -> {
                    warnings.append("Warning: Couldn't determine Develocity distribution from enterprise-app pod.\n");
                    return Optional.empty();
                });
    }

    /**
     * Either of two variable names on the gradle-enterprise-app container is accepted, whichever
     * comes first in its env list. A null spec, container list or env list throws inside attempt
     * and yields empty.
     */
    private static Optional<ApplicationDistribution> fromContainerEnv(Optional<Pod> enterpriseAppPod) {
        return attempt(
                () -> enterpriseAppPod.flatMap(pod -> pod.getSpec()
                        .getContainers()
                        .stream()
                        .filter(c -> c.getName().equals("gradle-enterprise-app"))
                        .findFirst()
                        .flatMap(container -> container.getEnv().stream()
                                .filter(env ->
                                        env.getName().equals("GEAPP_APP_DISTRIBUTION__DISTRIBUTION") ||
                                        env.getName().equals("CONFIG_INITIALIZER_CONFIG_INIT__APP_DISTRIBUTION"))
                                .findFirst()
                                .map(EnvVar::getValue)
                        )
                        .map(ApplicationDistribution::forValue)
                )
        );
    }

    private static Optional<ApplicationDistribution> fromInitContainerEnv(Optional<Pod> enterpriseAppPod) {
        return attempt(
                () -> enterpriseAppPod.flatMap(pod -> pod.getSpec()
                        .getInitContainers()
                        .stream()
                        .filter(c -> c.getName().equals("config-initializer"))
                        .findFirst()
                        .flatMap(container -> container.getEnv().stream()
                                .filter(env -> env.getName().equals("CONFIG_INITIALIZER_CONFIG_INIT__APP_DISTRIBUTION"))
                                .findFirst()
                                .map(EnvVar::getValue)
                        )
                        .map(ApplicationDistribution::forValue)
                )
        );
    }

    private Optional<ApplicationDistribution> fromReportingKit() {
        var reportingKit = attempt(
                () -> InstalledApplications.discover(client, client.getConfiguration().getNamespace())
                        .findVersion(Application.REPORTING_KIT)
        );

        if (reportingKit.isEmpty()) {
            warnings.append("Warning: Couldn't determine application distribution from Reporting-Kit installation.\n");
            return Optional.empty();
        }
        // Any Reporting-Kit version found is taken to mean the HelmCluster distribution; the
        // version itself is not inspected.
        return Optional.of(ApplicationDistribution.HelmCluster);
    }
}
