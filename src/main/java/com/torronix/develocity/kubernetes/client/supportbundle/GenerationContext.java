package com.torronix.develocity.kubernetes.client.supportbundle;

import com.google.common.base.Suppliers;
import com.torronix.develocityctl.ClusterDistributionDetector;
import com.torronix.ratpack.appmeta.distribution.ApplicationDistribution;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

/**
 * What one support bundle generation by the CLI works with: the generation log, the HTTP runner, the time limits
 * and range of the collected data, and the opt-in data sets. Closing it closes the HTTP runner.
 */
public final class GenerationContext implements AutoCloseable {

    private final CliRuntime runtime;
    private final boolean includeHostInfo;
    private final SupportBundleRecorder recorder;
    private final HttpRunner httpRunner;
    private final Duration logsFetchMaxTime;
    private final Duration metricsFetchMaxTime;
    private final Optional<Path> debugFilesDirectory;
    private final Optional<Instant> since;
    private final Optional<Instant> until;
    private final Set<SupportBundleInclusion> inclusions;
    private final Supplier<Optional<ApplicationDistribution>> applicationDistribution;

    /**
     * The client is not kept; only the distribution detection below uses it.
     */
    public GenerationContext(CliRuntime runtime,
                             KubernetesClient client,
                             boolean includeHostInfo,
                             SupportBundleRecorder recorder,
                             HttpRunner httpRunner,
                             Duration logsFetchMaxTime,
                             Duration metricsFetchMaxTime,
                             Optional<Path> debugFilesDirectory,
                             Optional<Instant> since,
                             Optional<Instant> until,
                             Set<SupportBundleInclusion> inclusions) {
        this.runtime = runtime;
        this.includeHostInfo = includeHostInfo;
        this.recorder = recorder;
        this.httpRunner = httpRunner;
        this.logsFetchMaxTime = logsFetchMaxTime;
        this.metricsFetchMaxTime = metricsFetchMaxTime;
        this.debugFilesDirectory = debugFilesDirectory;
        this.since = since;
        this.until = until;
        this.inclusions = inclusions;
        // Detected once, on first use; its warnings go to standard error.
        this.applicationDistribution = Suppliers.memoize(() -> new ClusterDistributionDetector(client, System.err).detect());
    }

    public SupportBundleRecorder recorder() {
        return recorder;
    }

    /**
     * Whether the CLI runs on the installation's host, so the host's state can be captured.
     */
    public boolean includeHostInfo() {
        return includeHostInfo;
    }

    /**
     * The first call runs the detection, which may query the cluster; later calls return the same
     * result, an empty one included.
     */
    public Optional<ApplicationDistribution> applicationDistribution() {
        return applicationDistribution.get();
    }

    public HttpRunner httpRunner() {
        return httpRunner;
    }

    /**
     * Where the raw log query responses are saved for debugging, if anywhere.
     */
    public Optional<Path> logExportOptions() {
        return debugFilesDirectory;
    }

    /**
     * The time allowed for exporting logs; zero or negative skips the export.
     */
    public Duration remainingTime() {
        // Always the configured limit; it does not shrink as the generation runs.
        return logsFetchMaxTime;
    }

    /**
     * The time allowed for collecting metrics; zero or negative skips them.
     */
    public Duration metricsSettings() {
        return metricsFetchMaxTime;
    }

    public Optional<Instant> startTime() {
        return since;
    }

    public Optional<Instant> endTime() {
        return until;
    }

    /**
     * Whether metrics are downloaded from object storage where an object store is available.
     */
    public static boolean metricsDefaults() {
        // Static and constant: the answer does not depend on any generation's options.
        return true;
    }

    public boolean includes(SupportBundleInclusion inclusion) {
        // Data sets are opt-in: anything not in the set is left out.
        return inclusions.contains(inclusion);
    }

    /**
     * The CLI generates the bundle itself.
     */
    public AttributeSerializer mode() {
        // There is no default branch, so a new CliRuntime value will not compile until it is
        // mapped here. The operator and UI methods are never produced by this context.
        return switch (runtime) {
            case DEVELOCITYCTL_CONTAINER -> AttributeSerializer.DEVELOCITYCTL_CONTAINER;
            case DEVELOCITYCTL_JAR -> AttributeSerializer.DEVELOCITYCTL_JAR;
        };
    }

    @Override
    public void close() {
        // Only the HTTP runner is closed; the Kubernetes client and the recorder are not closed
        // here.
        httpRunner.close();
    }
}
