/*
 * Builds a support bundle zip for a Kubernetes installation. `execute` first creates a
 * `GenerationContext`, whose recorder collects the generation log. With `--skip-operator`, every
 * bundle item is built and streamed locally. Otherwise the Operator service is asked over a
 * port-forward to generate the bundle, the result is downloaded, and locally built items are added
 * into the downloaded zip. If the Operator path throws, the same context and recorder are reused
 * for local generation, so the generation log also covers the failed attempt. Both paths share the
 * output-directory resolution, data-set selection and bundle factory helpers.
 */
package com.torronix.develocityctl.supportbundle;

import com.torronix.annotations.Nullable;
import com.torronix.develocity.kubernetes.client.supportbundle.BundleStreamer;
import com.torronix.develocity.kubernetes.client.supportbundle.CliRuntime;
import com.torronix.develocity.kubernetes.client.supportbundle.FileNameGenerator;
import com.torronix.develocity.kubernetes.client.supportbundle.GenerationContext;
import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundle;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleAssembler;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleFactory;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleInclusion;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;
import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.cli.CliFiles;
import com.torronix.enterprise.kubernetes.client.app.LicenseInfoService;
import com.torronix.enterprise.kubernetes.client.application.StandardComponent;
import com.torronix.enterprise.kubernetes.client.endpoint.ForwardedEndpoint;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.logging.init.LoggingInitializer;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;
import com.torronix.ratpack.json.JsonMappers;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServicePort;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

import picocli.CommandLine;

import ratpack.util.Exceptions;

@CommandLine.Command(name = "support-bundle", description = {
    "Create a support bundle for sending to Acme support",
    "",
    "Bundle is a Zip file saved by default in the current working directory."})
public final class SupportBundleCommand extends BaseKubernetesDevelocityctlCommand {

    // Both generation paths end with this prefix followed by the absolute bundle path, so the
    // final console line looks the same either way.
    private static final String SUPPORT_BUNDLE_SAVED_PREFIX = "Support bundle saved to ";

    @CommandLine.ArgGroup
    private final OutputDirectoryOptions outputDirectoryOptions = new OutputDirectoryOptions();

    // When true, `buildContext` gives the recorder the console's standard output, so the
    // generation log is echoed as it is written.
    @CommandLine.Option(names = "--verbose", hidden = true, description = "Prints the bundle generation log to standard output.", defaultValue = "false")
    private Boolean verbose;

    @CommandLine.Option(
        names = "--skip-operator",
        description = {
            "Trigger support bundle generation without the use of the Develocity Operator.",
            "Generate it locally, instead. Some data won't be captured in that mode.",
            "It's useful if generation through the Operator fails."
        },
        defaultValue = "false"
    )
    private Boolean skipOperator;

    // Defaults to an empty path, which `buildContext` treats as "no debug directory" by filtering
    // out blank values.
    @CommandLine.Option(names = "--debug-files-directory", hidden = true, defaultValue = "", showDefaultValue = CommandLine.Help.Visibility.NEVER)
    private Path debugFilesDirectory;

    // Passed both to the local generation context and, through the Operator request, as the
    // `logsFetchMaxTime` query parameter in `Duration.toString` form (for example `PT30M`).
    @CommandLine.Option(
        names = "--fetch-logs-max-time",
        defaultValue = "PT30M",
        description = {
            "The maximum time allowed for collecting log messages into the support bundle.",
            "Accepted values are in ISO-8601 duration format PnDTnHnMn.nS.",
            "If omitted, it defaults to PT30M (30 minutes) and if the duration",
            "is zero or a negative value, the export of log messages is skipped completely.",
            "For example `--fetch-logs-max-time=PT20M` will stop gathering logs after 20 minutes."
        },
        paramLabel = "<period>"
    )
    private Duration fetchLogsMaxTime;

    // Forwarded the same way as the logs limit, as the `metricsFetchMaxTime` query parameter on
    // the Operator path and through the context locally.
    @CommandLine.Option(
        names = "--fetch-metrics-max-time",
        defaultValue = "PT30M",
        description = {
            "The maximum time allowed for collecting metrics into the support bundle.",
            "Accepted values are in ISO-8601 duration format PnDTnHnMn.nS.",
            "If omitted, it defaults to PT30M (30 minutes) and if the duration",
            "is zero or a negative value, the export of metrics is skipped completely.",
            "For example `--fetch-metrics-max-time=PT20M` will stop gathering metrics after 20 minutes."
        },
        paramLabel = "<period>"
    )
    private Duration fetchMetricsMaxTime;

    @CommandLine.Option(
        names = "--include-proxy-access-log",
        defaultValue = "false",
        description = {
            "The proxy access log contains extensive details that significantly slow down",
            "support bundle generation. It's usually unnecessary for most support cases, except",
            "when troubleshooting request routing issues that result in HTTP 400 or 500 status codes.",
            "To include the proxy access log in the support bundle, specify this option."
        }
    )
    private boolean includeProxyAccessLog;

    @CommandLine.Option(
        names = "--include-build-insight-metrics",
        defaultValue = "false",
        description = {
            "Include build insight metrics data (performance dashboard and trends data) in the support bundle.",
            "Build insight metrics are not included by default."
        }
    )
    private boolean includeBuildInsightMetrics;

    @CommandLine.Option(
        names = "--include-usage",
        defaultValue = "false",
        description = {
            "Include recent usage data in the support bundle.",
            "This data contains user email addresses, usernames, repository names, and the products used.",
            "It requires an installation whose chart provisions the management API token in a Secret.",
            "Not included by default."
        }
    )
    private boolean includeUsage;

    // Stays empty unless the option is given. An empty value is passed through unchanged, and the
    // Operator request then omits the `since` query parameter entirely.
    @CommandLine.Option(
      names = "--since-time",
        description = {
            "Overrides the default start time of the collection period for data",
            "(such as logs or metrics stored in object storage) in a support bundle.",
            "Time limits apply regardless of the value you enter:",
            "   - Logs: Maximum of 7 days",
            "   - Metrics: Maximum of 30 days",
            "This start time setting applies uniformly to all data collections.",
            "The format should be a RFC3339 timestamp, for example: ",
            "2023-12-24T10:00:00Z (UTC timezone) or 2023-12-23T17:30:00+05:00 (UTC+5 timezone).",
            "If left blank, the following default start times will be used:",
            "   - Logs: 7 days ago",
            "   - Proxy access log: 12 hours ago",
            "   - Metrics: 30 days ago"
        },
        paramLabel = "<since>"
    )
    private Optional<Instant> sinceTime = Optional.empty();

    @CommandLine.Option(
        names = "--until-time",
        description = {
            "Overrides the default end time of the collection period for data",
            "(such as logs or metrics) in a support bundle.",
            "When specified, this value applies to all data collections uniformly.",
            "The format should be a RFC3339 timestamp, for example: ",
            "2023-12-24T10:00:00Z (UTC timezone) or 2023-12-23T17:30:00+05:00 (UTC+5 timezone).",
            "If left blank, the current time ('now') will be used as the end time."
        },
        paramLabel = "<until>"
    )
    private Optional<Instant> untilTime = Optional.empty();

    // Only the existence of this path is checked, in `installationHostFileExists`. The boolean
    // result is handed to the generation context.
    @CommandLine.Option(names = "--installation-host-test-file", hidden = true, defaultValue = "/etc/rancher/k3s/k3s.yaml")
    private Path installationHostTestFile;

    // Argument group holding the output directory. The default `.` resolves to the working
    // directory, and a leading `~` is expanded later by `resolveDestinationDirectory`.
    private static class OutputDirectoryOptions {
        @CommandLine.Option(
            names = {"-d", "--directory"},
            paramLabel = "<output-directory>",
            description = "Directory to write the generated bundle zip file to.",
            defaultValue = ".",
            showDefaultValue = CommandLine.Help.Visibility.NEVER
        )
        private Path directory;
    }

    @Override
    protected void execute() {
        // The context is closed only after whichever path ran has finished, including a fallback
        // run, because the fallback keeps using its recorder.
        try (GenerationContext generationContext = buildContext()) {
            PodRequester podRequester = podRequester();
            SupportBundleRecorder recorder = generationContext.recorder();
            SupportBundleProgressReporter progressReporter = new SupportBundleProgressReporter(console, recorder);
            // With `--skip-operator`, no Operator lookup or HTTP call is made at all.
            if (skipOperator) {
                generateLocally(generationContext, progressReporter);
                return;
            }
            // Any `Exception` from the Operator path is logged into the recorder with its stack
            // trace and then triggers local generation. The exception is not rethrown, so the
            // command still completes from a failed Operator attempt.
            try {
                generateWithOperator(podRequester, progressReporter, generationContext);
            } catch (Exception e) {
                recorder.logThrowable(e);
                logProgress(describeOperatorFailure(e), recorder);
                // The reporter used during polling keeps its action counters and last messages.
                // Its `logCode` ignores numbers not above the current one, so reusing it would
                // hide local progress lines.
                logProgress("Falling back to local support bundle generation.", recorder);
                // Fresh progress reporter, same recorder from the generation context
                generateLocally(generationContext, new SupportBundleProgressReporter(console, recorder));
            }
        }
    }

    private void generateWithOperator(PodRequester podOperations,
                                      SupportBundleProgressReporter progressSink,
                                      GenerationContext generationContext) throws IOException {

        // A missing service or port throws a plain `RuntimeException`. `execute` turns this into a
        // local fallback rather than a command failure.
        Optional<Service> serviceOptional = podOperations.findService(OPERATOR_SERVICE_NAME);
        if (serviceOptional.isEmpty()) {
            throw new RuntimeException("Service " + OPERATOR_SERVICE_NAME + " not found");
        }

        // Only a port whose number is exactly 8085 is used. If several match, the first listed
        // wins.
        Optional<ServicePort> portOptional = serviceOptional.get().getSpec().getPorts().stream()
            .filter(s -> 8085 == s.getPort())
            .findFirst();

        if (portOptional.isEmpty()) {
            throw new RuntimeException("Service port " + OPERATOR_SERVICE_NAME + " not found");
        }

        Clock clock = Clock.systemUTC();
        FileNameGenerator fileNameGenerator = new FileNameGenerator(clock);
        String generatedFileName = fileNameGenerator.generateFileName(namespaceOptions().namespace());
        // The file name comes from the namespace and the UTC clock. `resolveDestinationDirectory`
        // fails with a usage error before any network activity if the directory is missing or not
        // a directory.
        Path supportBundleDestination = resolveDestinationDirectory().resolve(generatedFileName).normalize();

        // The port-forward stays open only for the trigger, poll and download calls. It is closed
        // before `finalizeBundle`, which works on the local file only.
        try (ForwardedEndpoint endpoint = podOperations.forwardService(serviceOptional.get(), portOptional.get())) {
            SupportBundleDownloader downloader = new SupportBundleDownloader(progressSink, console, clock);
            // A random UUID becomes the last path segment of every Operator URL for this request,
            // keeping trigger, poll and download tied to one generation.
            downloader.generateAndDownload(
                new SupportBundleDownloader.GenerationRequest(
                    endpoint.uri(),
                    supportBundleDestination,
                    UUID.randomUUID().toString(),
                    sinceTime,
                    untilTime,
                    fetchLogsMaxTime,
                    fetchMetricsMaxTime,
                    selectedDataSets(),
                    componentLabel(StandardComponent.OPERATOR)
                )
            );
        }

        // Runs only after a successful download, because it opens the downloaded file as a zip.
        finalizeBundle(generationContext, supportBundleDestination);
    }

    /**
     * Chooses the message explaining why Operator-based generation failed; a
     * {@link SupportBundleDownloader.OperatorRejectedException} is reported as an authentication failure.
     */
    private static String describeOperatorFailure(Exception e) {
        if (e instanceof SupportBundleDownloader.OperatorRejectedException) {
            return "Could not authenticate against the Develocity Operator.";
        }
        return "Failed to generate support bundle using Operator. Check Operator logs for details.";
    }

    // Adds the limited bundle items and the local generation log into the zip the Operator
    // produced. Each item failure is recorded rather than thrown.
    private void finalizeBundle(
        GenerationContext generationContext,
        Path supportBundleDestination
    ) throws IOException {
        SupportBundleRecorder recorder = generationContext.recorder();
        // The `jar:` URI opens the zip as a file system. With an empty environment map no create
        // option is set, so the zip must already exist at the destination. Changes are written
        // back to the zip when this block closes it.
        try (FileSystem system = FileSystems.newFileSystem(URI.create("jar:" + supportBundleDestination.toUri()), Map.of())) {
            logProgress("Capturing additional information", recorder);
            // Each item names its own path inside the zip. The parent is created first, then the
            // item's output is written there.
            supportBundleFactory().buildLimitedBundle(generationContext).getActions().forEach(action -> {
                Path path = system.getPath(action.getPath());
                ensureParentDirectory(path, recorder);
                runAction(action, path, recorder);
            });
            logProgress("Support bundle generation completed", recorder);
            // The recorder's whole buffer, including any earlier Operator failure messages, is
            // appended after the existing content of this entry.
            Files.write(system.getPath("support-bundle-generation.log"), recorder.toByteArray(), StandardOpenOption.APPEND);
            // Logged before the zip file system is closed, so this line is on the console but is
            // not part of the log already written into the bundle.
            logProgress(SUPPORT_BUNDLE_SAVED_PREFIX + supportBundleDestination, recorder);
        }
        // Reported only after the zip file system is closed, when the archive has been fully
        // written back.
        CliFiles.fileWritten(context, supportBundleDestination);
    }

    private static void runAction(
        SupportBundleItem action,
        Path pathInZipFile,
        SupportBundleRecorder actionExecutionContext
    ) {
        // `CREATE` plus `APPEND` means an item whose path already exists in the zip adds to that
        // entry rather than replacing it.
        try (OutputStream outputStream = Files.newOutputStream(pathInZipFile, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
            action.writeWithContext(actionExecutionContext, outputStream);
        } catch (Throwable e) {
            // Any `Throwable`, including errors, is caught, and its stack trace goes to the
            // recorder buffer, so one failing item does not stop the rest.
            actionExecutionContext.printToBuffer(ExceptionUtils.getStackTrace(e));
        }
    }

    // Creates only the immediate parent with `createDirectory`. For `a/b/c.txt` this requires `a`
    // to exist already.
    private static void ensureParentDirectory(Path pathInZipFile, SupportBundleRecorder actionExecutionContext) {
        Path parent = pathInZipFile.getParent();

        // A path at the zip root has a null parent and needs no directory.
        if (parent != null && Files.notExists(parent)) {
            try {
                Files.createDirectory(parent);
            } catch (Throwable e) {
                actionExecutionContext.printToBuffer(ExceptionUtils.getStackTrace(e));
            }
        }
    }

    // Name of the Operator's Kubernetes service, looked up by `generateWithOperator`.
    private static final String OPERATOR_SERVICE_NAME = "gradle-enterprise-operator";

    private void generateLocally(GenerationContext generationContext, SupportBundleLogger progressSink) {
        SupportBundleRecorder recorder = generationContext.recorder();
        // Both the full and the limited bundle are built so their cleanup tasks can run in the
        // `finally` block.
        SupportBundle postActions = supportBundleFactory().buildFullBundle(generationContext);
        SupportBundle supportBundle = supportBundleFactory().buildLimitedBundle(generationContext);
        // The `LinkedHashSet` keeps the limited bundle's items first. Full-bundle items equal to
        // an already added one are dropped, and insertion order is otherwise kept.
        LinkedHashSet<SupportBundleItem> actions = new LinkedHashSet<>(supportBundle.getActions());
        actions.addAll(postActions.getActions());
        try {
            // While the bundle is streamed, `io.fabric8` log events at INFO and above are copied
            // into the recorder buffer through `createLogAppender`.
            AutoCloseable logAppender = LoggingInitializer.install("io.fabric8", Level.INFO, createLogAppender(recorder), false);
            // The file name is generated in the same way as on the Operator path, so both paths
            // name bundles alike.
            BundleStreamer bundleStreamer = createBundleStreamer(new FileNameGenerator(Clock.systemUTC()).generateFileName(namespaceOptions().namespace()), recorder);
            // Try-with-resources closes `logAppender` first and then `bundleStreamer`, so client
            // logging stops being captured before the bundle file is finished.
            try (bundleStreamer; logAppender) {
                // The total must be set before any `flush`, because the reporter rejects an action
                // number greater than the total.
                progressSink.logProgress(actions.size());
                for (SupportBundleItem action : actions) {
                    // `flush` advances the counter by one and prints, for example, `Executing
                    // action: 4/10` before the fourth of ten items describes itself.
                    progressSink.flush();
                    action.describe(progressSink);
                    runSupportAction(bundleStreamer, action, recorder);
                }
            }
            // Checked after the streamer is closed, so the file is reported only once it is
            // complete and only if anything was written.
            if (bundleStreamer.hasOutput()) {
                CliFiles.fileWritten(context, bundleStreamer.outputPath());
                logProgress(SUPPORT_BUNDLE_SAVED_PREFIX + bundleStreamer.outputPath(), recorder);
            }
        } catch (Exception e) {
            // Checked exceptions, such as `IOException` from creating the streamer, are rethrown
            // unchecked.
            throw Exceptions.uncheck(e);
        } finally {
            // Runs for both bundles whether generation succeeded or threw.
            postActions.runCleanupTasks();
            supportBundle.runCleanupTasks();
        }
    }

    // Sends the same message to the recorder and to the console with a timestamp.
    private void logProgress(String message, SupportBundleRecorder supportActionExecutionContext) {
        supportActionExecutionContext.logMessage(message);
        console.printLineWithTime(message);
    }

    private static Appender createLogAppender(SupportBundleRecorder recorder) {
        // The appender has no filter and no layout, and it formats each event itself.
        return new AbstractAppender("support-bundle-generation-appender", null, null, true, new Property[0]) {
            @Override
            public void append(LogEvent event) {
                // Each event becomes `LEVEL logger message`, for example `INFO io.fabric8.Foo
                // connected`. A stack trace, if present, is appended directly after the message
                // with no separator.
                StringBuilder b = new StringBuilder();
                b.append(event.getLevel().name());
                b.append(" ");
                b.append(event.getLoggerName());
                b.append(" ");
                b.append(event.getMessage().getFormattedMessage());
                if (event.getMessage().getThrowable() != null) {
                    b.append(ExceptionUtils.getStackTrace(event.getMessage().getThrowable()));
                }
                recorder.printToBuffer(b.toString());
            }
        };
    }

    // Writes one item into the streamed bundle. A failure is recorded and swallowed, so the loop
    // continues with the next item.
    private void runSupportAction(BundleStreamer bundleStreamer, SupportBundleItem supportAction, SupportBundleRecorder supportActionExecutionContext) {
        try {
            bundleStreamer.writeAction(supportAction);
        } catch (Throwable e) {
            supportActionExecutionContext.logMessage("Error while running action with output path '" + supportAction.getPath());

            String s = ExceptionUtils.getStackTrace(e);
            // In debug mode the stack trace goes through `logMessage`. Otherwise it is only placed
            // in the buffer with `printToBuffer`.
            if (isDebug()) {
                supportActionExecutionContext.logMessage(s);
            } else {
                supportActionExecutionContext.printToBuffer(s);
            }
        }
    }

    // Matches only a tilde at the very start of the path string.
    private static final Pattern HOME_PREFIX_PATTERN = Pattern.compile("^~");

    private Path resolveDestinationDirectory() {
        // For example, `~/bundles` becomes `<user.home>/bundles`. A tilde elsewhere in the path is
        // left as it is.
        Path path = Path.of(HOME_PREFIX_PATTERN.matcher(outputDirectoryOptions.directory.toString()).replaceFirst(System.getProperty("user.home")));

        if (Files.notExists(path)) {
            throw CliExitException.usageFailure("Destination directory " + path.toAbsolutePath() + " doesn't exist.\nYou should provide an existing directory.");
        }

        if (!Files.isDirectory(path)) {
            throw CliExitException.usageFailure("Destination " + path.toAbsolutePath() + " is not a directory.\nYou should provide a directory.");
        }

        // Returned absolute and normalized, so printed paths and `resolve` results do not depend
        // on relative segments.
        return path.toAbsolutePath().normalize();
    }

    private BundleStreamer createBundleStreamer(String filename, SupportBundleRecorder actionExecutionContext) throws IOException {
        return new BundleStreamer(resolveDestinationDirectory().resolve(filename), actionExecutionContext);
    }

    private GenerationContext buildContext() {
        // The runtime kind is chosen from whether the CLI runs inside a Docker container.
        CliRuntime runtime = context.isDockerContainer() ? CliRuntime.DEVELOCITYCTL_CONTAINER : CliRuntime.DEVELOCITYCTL_JAR;
        return new GenerationContext(
            runtime,
            kubernetes().client(),
            installationHostFileExists(),
            new SupportBundleRecorder(verbose ? Optional.of(console.getOut()) : Optional.empty()),
            HttpRunner.createDefault(),
            fetchLogsMaxTime,
            fetchMetricsMaxTime,
            Optional.of(debugFilesDirectory).filter(p -> !p.toString().isBlank()),
            sinceTime,
            untilTime,
            selectedDataSets());
    }

    // Maps the three `--include-*` flags to inclusion values. With no flags set the result is an
    // empty set, and `EnumSet` keeps the enum's declaration order.
    private Set<SupportBundleInclusion> selectedDataSets() {
        EnumSet<SupportBundleInclusion> selectedDataSets = EnumSet.noneOf(SupportBundleInclusion.class);
        if (includeProxyAccessLog) {
            selectedDataSets.add(SupportBundleInclusion.PROXY_ACCESS_LOG);
        }
        if (includeBuildInsightMetrics) {
            selectedDataSets.add(SupportBundleInclusion.BUILD_INSIGHT_METRICS);
        }
        if (includeUsage) {
            selectedDataSets.add(SupportBundleInclusion.USAGE);
        }

        return selectedDataSets;
    }

    /**
     * Assembles the bundle items; the bundle metadata names this CLI and its version as the generator.
     */
    private SupportBundleFactory supportBundleFactory() {
        // A new assembler is created on each call, so `generateLocally` uses two separate
        // instances. The version may be null when `cliVersion` cannot determine one.
        ApplicationIdentity identity = new ApplicationIdentity(spec.root().name(), null, cliVersion());
        LicenseInfoService licenses = new LicenseInfoService(appPasswordService(), JsonMappers.createJsonMapper());
        return new SupportBundleAssembler(kubernetes().client(), identity, licenses, podRequester());
    }

    @Nullable
    private String cliVersion() {
        try {
            // A configured version provider takes precedence over the static version attribute.
            // Only the first entry is used.
            String[] version = spec.root().versionProvider() == null ? spec.root().version() : spec.root().versionProvider().getVersion();
            // An empty version array or any exception from the provider yields null instead of
            // failing the command.
            return version.length == 0 ? null : version[0];
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressFBWarnings("INFORMATION_EXPOSURE_THROUGH_AN_ERROR_MESSAGE")
    private boolean installationHostFileExists() {
        try {
            // Any `Throwable` during the check counts as "file absent". The stack trace is printed
            // to the error stream only in debug mode.
            return Files.exists(installationHostTestFile);
        } catch (Throwable e) {
            if (isDebug()) {
                e.printStackTrace(console.getErr());
            }
            return false;
        }
    }
}
