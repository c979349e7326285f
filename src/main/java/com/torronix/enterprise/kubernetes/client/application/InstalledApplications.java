/*
 * Holds an immutable list of application and version pairs, either given directly or discovered
 * from a namespace. Discovery walks the Application constants in declaration order and takes the
 * first deployment matching each application's signature component labels. It reads the version
 * from the app.kubernetes.io/version label, falling back to the tag of the first container image
 * that has one. Applications with no matching deployment or no readable version are left out, so
 * the result may be empty.
 */
package com.torronix.enterprise.kubernetes.client.application;

import io.fabric8.kubernetes.api.model.Container;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Represents the applications managed by the Gradle Enterprise operator installed in a namespace.
 * <p>
 * Instances can be created either from discovering the installed applications, or from providing specific versions.
 */
public final class InstalledApplications {

    public static final String VERSION_LABEL = "app.kubernetes.io/version";
    private final Collection<ApplicationVersion> installed;

    private InstalledApplications(Collection<ApplicationVersion> installedApplication) {
        // List.copyOf gives an unmodifiable snapshot and throws NullPointerException on a null
        // element, so later changes to the caller's list are not seen.
        this.installed = List.copyOf(installedApplication);
    }

    public static InstalledApplications of(Application application, String version) {
        return new InstalledApplications(List.of(new ApplicationVersion(application, version)));
    }

    public static InstalledApplications ofVersions(ApplicationVersion... applications) {
        return new InstalledApplications(List.of(applications));
    }

    public static InstalledApplications discover(KubernetesClient client, String namespace) {
        var installed = new ArrayList<ApplicationVersion>();
        for (Application application : Application.values()) {
            Optional<Deployment> deployment = findDeployment(client, namespace, application.getComponent());
            // The image tag is only consulted when the deployment has no labels map or no version
            // label in it.
            var version = deployment.flatMap(InstalledApplications::readVersionLabel)
                    .or(() -> deployment.flatMap(InstalledApplications::readImageTag));
            version.ifPresent(v -> installed.add(new ApplicationVersion(application, v)));
        }
        return new InstalledApplications(installed);
    }

    private static Optional<Deployment> findDeployment(KubernetesClient client, String namespace, Component component) {
        // If several deployments match, whichever the API lists first is used; an empty list
        // yields an empty Optional.
        return client.apps().deployments().inNamespace(namespace)
                .withLabelSelector(component.labelSelector())
                .list()
                .getItems()
                .stream()
                .findFirst();
    }

    /**
     * Tries to read the application version from the standard label.
     */
    private static Optional<String> readVersionLabel(Deployment deployment) {
        return Optional.ofNullable(deployment.getMetadata().getLabels())
                .map(l -> l.get(VERSION_LABEL));
    }

    /**
     * Tries to read the application version from the image tags in the deployment.
     */
    private static Optional<String> readImageTag(Deployment deployment) {
        return deployment.getSpec().getTemplate().getSpec().getContainers()
                .stream()
                .map(Container::getImage)
                .map(InstalledApplications::parseImageTag)
                .flatMap(Optional::stream)
                .findFirst();
    }

    private static Optional<String> parseImageTag(String image) {
        // Everything after the last colon is the tag, e.g. repo/app:2.1 gives 2.1. An image
        // without a colon yields no tag and is skipped by readImageTag.
        int lastIndexOf = image.lastIndexOf(":");
        if (lastIndexOf < 0) {
            return Optional.empty();
        }
        return Optional.of(image.substring(lastIndexOf + 1));
    }

    public Collection<ApplicationVersion> getInstalled() {
        return installed;
    }

    public boolean isInstalled(Application application) {
        return installed.stream().anyMatch(it -> it.application == application);
    }

    public ApplicationVersion getVersionOf(Application application) {
        return findVersion(application).orElseThrow(
                () -> new IllegalStateException("No version found for application " + application));
    }

    public Optional<ApplicationVersion> findVersion(Application application) {
        // When ofVersions was given duplicate entries for an application, the first one wins;
        // getVersionOf relies on this lookup and isInstalled uses the same identity test.
        return installed.stream().filter(it -> it.application == application).findFirst();
    }

    public boolean hasApplications() {
        return !installed.isEmpty();
    }

    @Override
    public String toString() {
        return installed.toString();
    }

    public record ApplicationVersion(Application application, String version) {

    }
}
