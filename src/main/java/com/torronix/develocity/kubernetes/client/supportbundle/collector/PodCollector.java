/*
 * Turns the pods of one namespace into support bundle entries under "<parent>/<pod>/". These are a
 * describe.yaml of the pod, log entries for each init and regular container, and the output of
 * support scripts found inside regular containers. createActions lists the pods, reads each one
 * again by name and hands it to podActions, which joins the log and script streams. Script
 * discovery runs find in each container through ExecRunner and turns every file found into a
 * PodCommandAction. Per-instance settings choose the label selector, a log size limit and whether
 * scripts are skipped; a pod annotation can also turn scripts off.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.google.common.io.Files;
import com.google.common.jimfs.Configuration;
import com.google.common.jimfs.Jimfs;
import com.torronix.develocity.kubernetes.client.supportbundle.action.PodCommandAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.PodLogAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.PrintAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.ResourceYamlAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.develocity.kubernetes.client.supportbundle.action.ThrowableAction;
import com.torronix.enterprise.kubernetes.client.exec.ExecRunner;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric8.kubernetes.api.model.Container;
import io.fabric8.kubernetes.api.model.ContainerStatus;
import io.fabric8.kubernetes.api.model.LabelSelector;
import io.fabric8.kubernetes.api.model.LabelSelectorBuilder;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.dsl.PodResource;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

import ratpack.func.Pair;

public class PodCollector extends BaseCollector {

    /**
     * In-memory Unix file system used only to build and split container paths, so "/" separates
     * them whatever the host OS.
     */
    private static final FileSystem scriptFileSystem = Jimfs.newFileSystem(Configuration.unix());

    /**
     * Base directory searched in each container; a subdirectory named after the container is
     * searched as well.
     */
    private static final Path scriptDirectory = scriptFileSystem.getPath("/opt/gradle/support-bundle/");

    /**
     * Pod annotation read by usesShellScriptCollector; when it is absent, scripts are collected.
     */
    private static final String SUPPORT_BUNDLE_ANNOTATION = "develocity.torronix.com/support-bundle-collector";

    private enum ScriptMode {
        SHELL_SCRIPT("shell-script"),
        NONE("none");

        /**
         * Compared case-insensitively with the annotation value, so "Shell-Script" also enables
         * scripts.
         */
        final private String manifestValue;

        ScriptMode(String manifestValue) {
            this.manifestValue = manifestValue;
        }
    }

    private final KubernetesClient kubernetesClient;

    private final String namespace;

    private final String parentName;

    /**
     * Empty means createActions falls back to a LabelSelector built with neither labels nor
     * expressions.
     */
    private final Optional<LabelSelector> podLabelSelector;

    /**
     * Passed unchanged to every PodLogAction; it is empty from the public constructor and from
     * podActionsForLabels, and 50 * 1024 from KubeSystemCollector.
     */
    private final Optional<Integer> containerLogsMaxSizeKB;

    /**
     * When true, no scripts run even if the pod's annotation allows them.
     */
    private final boolean excludeScriptActions;

    /**
     * Every pod of the namespace, with full logs and script actions, under "pods/".
     */
    public PodCollector(KubernetesClient kubernetesClient, String namespace) {
        this(kubernetesClient, namespace, "pods", Optional.empty(), Optional.empty(), false);
    }

    /**
     * parentName is the first path segment of every entry and also prefixes the path given to
     * BaseCollector, for example "pods/pod-error.txt".
     */
    PodCollector(KubernetesClient kubernetesClient, String namespace, String parentName, Optional<LabelSelector> podLabelSelector, Optional<Integer> containerLogsMaxSizeKB, boolean excludeScriptActions) {
        super(parentName + "/pod-error.txt");
        this.kubernetesClient = kubernetesClient;
        this.namespace = namespace;
        this.parentName = parentName;
        this.podLabelSelector = podLabelSelector;
        this.containerLogsMaxSizeKB = containerLogsMaxSizeKB;
        this.excludeScriptActions = excludeScriptActions;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // Each listed pod is paired with a PodResource looked up by its name, and the pod is
        // fetched again through it, so entries reflect its state at that moment rather than at
        // list time.
        return kubernetesClient.pods().inNamespace(namespace)
                .withLabelSelector(podLabelSelector.orElseGet(() -> new LabelSelectorBuilder().build()))
                .list().getItems().stream()
                .map(p -> Pair.of(p, kubernetesClient.pods().inNamespace(namespace).withName(p.getMetadata().getName())))
                .flatMap(podRef -> {
                    // An exception while fetching the pod or building its streams becomes a single
                    // ThrowableAction at "<parent>/<pod>/error.txt". That name is taken from the
                    // listed pod, because the fetched one may not be usable.
                    try {
                        PodResource podResource = podRef.right();
                        Pod pod = podResource.get();
                        String podName = pod.getMetadata().getName();
                        return Stream.concat(
                                Stream.of(
                                        new ResourceYamlAction(
                                                parentName + "/" + podName + "/describe.yaml",
                                                () -> List.of(pod.getSpec(), pod.getMetadata(), pod.getStatus())
                                        )
                                ),
                                podActions(parentName, podName, podResource, pod)
                        );
                    } catch (Exception e) {
                        return Stream.of(new ThrowableAction(parentName + "/" + podRef.left().getMetadata().getName() + "/error.txt", e));
                    }
                });
    }

    private Stream<SupportBundleItem> podActions(String parentName, String podName, PodResource pod, Pod podSpec) {
        // A pod without a status gives empty status lists, so no restarted-container logs are
        // added for it.
        List<ContainerStatus> containerStatuses = podSpec.getStatus() != null ? podSpec.getStatus().getContainerStatuses() : Collections.emptyList();
        List<ContainerStatus> initContainerStatuses = podSpec.getStatus() != null ? podSpec.getStatus().getInitContainerStatuses() : Collections.emptyList();
        Stream<SupportBundleItem> initContainerActions = containerLogActions(parentName, podName, pod, podSpec.getSpec().getInitContainers(), initContainerStatuses);
        Stream<SupportBundleItem> containerActions = containerLogActions(parentName, podName, pod, podSpec.getSpec().getContainers(), containerStatuses);
        Stream<SupportBundleItem> containerScriptActions = usesShellScriptCollector(podSpec)
                ? containerScriptActions(podName, pod, podSpec.getSpec().getContainers())
                : Stream.empty();

        // Entry order is init container logs, then regular container logs, then scripts.
        return Stream.of(initContainerActions, containerActions, containerScriptActions).reduce(Stream::concat).orElseGet(Stream::empty);
    }

    private static boolean usesShellScriptCollector(Pod pod) {
        // A missing annotation defaults to "shell-script" and enables scripts; any other value,
        // such as "none", disables them for this pod.
        return ScriptMode.SHELL_SCRIPT.manifestValue.equalsIgnoreCase(pod.getMetadata().getAnnotations().getOrDefault(SUPPORT_BUNDLE_ANNOTATION, ScriptMode.SHELL_SCRIPT.manifestValue));
    }

    private Stream<SupportBundleItem> containerScriptActions(String podName, PodResource pod, List<Container> containers) {
        // Only regular containers are searched; init containers get logs but never scripts.
        if (excludeScriptActions) {
            return Stream.empty();
        } else {
            return containers.stream().flatMap(container -> findContainerScripts(parentName, podName, pod, container.getName()));
        }
    }

    private static Stream<SupportBundleItem> findContainerScripts(String parentName, String podName, PodResource pod, String containerName) {
        // Searches two directories per container, for container "app" the base directory and its
        // "app" subdirectory. Map.of gives no fixed iteration order, so which directory's entries
        // come first can vary.
        return Map.of(
                        scriptDirectory, "base-support-bundle-script-path",
                        scriptDirectory.resolve(containerName), "container-specific-support-bundle-script-path"
                ).entrySet().stream()
                .flatMap(directoryStack -> {
                    Path directory = directoryStack.getKey();
                    ByteArrayOutputStream findCommandOutput = new ByteArrayOutputStream();
                    // find lists regular files directly inside the directory, one path per line.
                    // "|| true" makes the shell exit 0 even when find fails, so a missing
                    // directory is recognized by its message rather than by the exit code.
                    String[] command = new String[]{
                            "sh",
                            "-c",
                            String.join(" ", "find", directory.toString(), "-maxdepth", "1", "-type", "f", "||", "true")
                    };
                    return ExecRunner.execAndHandle(findCommandOutput, true, exitCode -> {
                        String findCommandResult = findCommandOutput.toString(StandardCharsets.UTF_8);
                        // Blank output means no files. Output mentioning a missing directory, or a
                        // container without sh, is also treated as having no scripts, and no entry
                        // is written. These text checks run before the exit-code check.
                        if (StringUtils.isBlank(findCommandResult)) {
                            return Stream.empty();
                        } else if (findCommandResult.contains("No such file or directory")) {
                            return Stream.empty();
                        } else if (findCommandResult.contains("exec: \"sh\": executable file not found")) {
                            return Stream.empty();
                        } else if (exitCode != null && exitCode != 0) {
                            // Any other non-zero exit writes the exit code and find's output to
                            // "<parent>/<pod>/<container>-script-finding-error-<directory key>".
                            String directoryStackName = directoryStack.getValue();
                            return Stream.of(new PrintAction(scriptFindingErrorPath(parentName, podName, containerName, directoryStackName), (o) -> {
                                o.printf("Got non-zero exit code '%s' when finding support bundle scripts: %s", exitCode, findCommandResult);
                            }));
                        }
                        // Otherwise each output line is taken as a script path.
                        return scriptResultActions(parentName, podName, pod, containerName, findCommandResult.lines());
                    }, t -> {
                        // If the exec itself fails, the throwable is stored at the same error
                        // path.
                        String directoryStackName = directoryStack.getValue();
                        return Stream.of(new ThrowableAction(scriptFindingErrorPath(parentName, podName, containerName, directoryStackName), t));
                    }, pod, containerName, command);
                });
    }

    private static String scriptFindingErrorPath(String parentName, String podName, String containerName, String directoryStackName) {
        // For example, "pods", "web-0", "app" and the base key give
        // "pods/web-0/app-script-finding-error-base-support-bundle-script-path".
        return parentName + "/" + podName + "/" + containerName + "-script-finding-error-" + directoryStackName;
    }

    /**
     * Takes the last path element and strips only a ".sh" suffix:
     * "/opt/gradle/support-bundle/app/collect.sh" gives "collect", "dump.py" stays "dump.py", and
     * "a.b.sh" gives "a.b", since only the final extension is removed.
     */
    @SuppressFBWarnings(value="PATH_TRAVERSAL_IN", justification = "parameter is used to derive a filename for writing support bundle entry")
    static String scriptBaseName(String scriptPath) {
        String scriptName = scriptFileSystem.getPath(scriptPath).getFileName().toString();
        if (scriptName.endsWith(".sh")) {
            return Files.getNameWithoutExtension(scriptName);
        } else {
            return scriptName;
        }
    }

    private static Stream<SupportBundleItem> scriptResultActions(String parentName, String podName, PodResource pod, String containerName, Stream<String> scripts) {
        // Blank lines are skipped; each remaining path is run as the command inside the container
        // and stored at "<parent>/<pod>/<container>/<base name>". Scripts with the same base name
        // in both directories map to the same entry path.
        return scripts
                .filter(script -> !script.isBlank())
                .map(script ->
                        new PodCommandAction(
                                parentName + "/" + podName + "/" + containerName + "/" + scriptBaseName(script),
                                () -> pod,
                                containerName,
                                script
                        )
                );
    }

    private Stream<SupportBundleItem> containerLogActions(String parentName, String podName, PodResource pod, List<Container> containers, List<ContainerStatus> containerStatuses) {
        return containers.stream().flatMap(container -> {
            // Each container gets its own folder, for example "pods/web-0/app/container-logs.log".
            String containerBaseFilename = parentName + "/" + podName + "/" + container.getName();
            Stream.Builder<SupportBundleItem> containerActionsBuilder = Stream.builder();
            containerActionsBuilder.add(new PodLogAction(containerBaseFilename + "/container-logs.log", () -> pod, container.getName(), containerLogsMaxSizeKB, false));
            // The status is matched by container name, and a null restart count counts as zero.
            // With restartCount 2, a second log entry with its last flag set to true is added at
            // terminated-container-logs.log; with 0 or null, only the current log is collected.
            boolean hasBeenRestarted = containerStatuses.stream().anyMatch(cs -> Objects.equals(cs.getName(), container.getName()) && (cs.getRestartCount() == null ? 0 : cs.getRestartCount()) > 0);
            if (hasBeenRestarted) {
                containerActionsBuilder.add(new PodLogAction(containerBaseFilename + "/terminated-container-logs.log", () -> pod, container.getName(), containerLogsMaxSizeKB, true));
            }
            return containerActionsBuilder.build();
        });
    }
}
