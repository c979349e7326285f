/*
 * Picocli command that validates its options, resolves both access keys from files or environment
 * variables, and then runs the copy inside a Guice-configured Ratpack execution. runCopy builds a
 * BuildScanCopier from the options, a fixed-delay retry policy and HTTP clients whose limits and
 * User-Agent header come from createGuiceModule. The copy's promise is handed to
 * ExecutionSupport.run. A rejected access key surfaces as AccessKeyRejectedException and becomes a
 * CLI failure with its message.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.google.inject.multibindings.ProvidesIntoSet;
import com.google.inject.util.Modules;
import com.torronix.enterprise.scan.id.Identifier;
import com.torronix.enterprise.app.rpc.client.HttpRpcClientConfig;
import com.torronix.enterprise.app.rpc.client.RpcClient;
import com.torronix.enterprise.app.rpc.client.RpcClientModule;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.cli.BaseCliCommand;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.cli.ClassPathFileVersionProvider;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.support.ExecutionSupport;
import com.torronix.ratpack.http.client.HttpClientConfig;
import com.torronix.ratpack.http.client.RequestSpecInterceptor;

import io.netty.buffer.ByteBufAllocator;
import io.netty.handler.codec.http.HttpHeaderNames;

import java.net.URI;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Optional;
import java.util.function.Function;

import picocli.CommandLine.ArgGroup;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

import ratpack.exec.util.retry.DurationRetryPolicy;
import ratpack.exec.util.retry.FixedDelay;
import ratpack.http.MutableHeaders;
import ratpack.http.client.HttpClient;

@Command(
    name = "copy",
    description = "Copy Build Scan data between Develocity installations.",
    footer = {
        "",
        "Source system access key can be also specified using SOURCE_ACCESS_KEY environment variable.",
        "Destination system access key can be also specified using DESTINATION_ACCESS_KEY environment variable."
    }
)
public final class CopyCliCommand extends BaseCliCommand {

    // Default retry budget of 300 seconds in total, with retries spaced 10 seconds apart.
    // RETRY_TOTAL and RETRY_DELAY override these values.
    private static final Duration retryTotalDuration = Duration.ofSeconds(300);
    private static final Duration retryDelay = Duration.ofSeconds(10);

    @Option(
        names = "--sourceUrl",
        description = "URL of the source system",
        paramLabel = "<url>",
        required = true
    )
    private String sourceUrl;
    // After doExecute runs, this field holds the key itself rather than the path, or the
    // SOURCE_ACCESS_KEY value, or null.
    @Option(
        names = "--sourceAccessKeyFile",
        description = "Path to the file containing access key to the source system, if required to view scans",
        paramLabel = "<access-key-file>"
    )
    private String sourceAccessKeyFile;

    @Option(
        names = "--destinationUrl",
        description = "URL of the destination system",
        paramLabel = "<url>",
        required = true
    )
    private String destinationUrl;
    // Like the source field, this ends up holding the key text, the DESTINATION_ACCESS_KEY value,
    // or null.
    @Option(
        names = "--destinationAccessKeyFile",
        description = "Path to the file containing access key to the destination system, if required to publish scans",
        paramLabel = "<access-key-file>"
    )
    private String destinationAccessKeyFile;

    @Option(
        names = "--parallelUploads",
        description = "Max number of concurrent uploads to the destination system",
        paramLabel = "<number>",
        defaultValue = "5"
    )
    private int parallelUploads;

    // The watcher pauses copying when the pending count is strictly greater than this value.
    @Option(
        names = "--destinationQueueSizeBackoffThreshold",
        description = "Max number of pending ingests on the destination server before pausing copying",
        paramLabel = "<number>",
        defaultValue = "100",
        hidden = true
    )
    private int destinationQueueSizeBackoffThreshold;

    // Copying resumes when the pending count is strictly less than this value. doExecute rejects a
    // value above the backoff threshold.
    @Option(
        names = "--destinationQueueSizeResumeThreshold",
        description = "Max number of pending ingests on the destination server before resuming copying",
        paramLabel = "<number>",
        defaultValue = "50",
        hidden = true
    )
    private int destinationQueueSizeResumeThreshold;

    @Option(
        names = "--destinationQueuePollSeconds",
        paramLabel = "<seconds>",
        defaultValue = "10",
        hidden = true
    )
    private int destinationQueuePollSeconds;

    // Interpreted as the start of that day in UTC.
    @Option(
        names = "--copyScanDataSince",
        description = "All scans received earlier than this date are copied as deleted scans only, with the current date supplied to the target system as the deletion timestamp.",
        paramLabel = "<2021-05-12>"
    )
    private LocalDate copyScanDataSince;

    // doExecute checks that this parses as a build scan identifier before anything connects.
    @Option(
        names = "--startWithBuildId",
        description = "Starts copying backwards since the build scan before provided build scan id (excluding it), all later build scans are skipped. If not provided starts with latest available build scan." +
            " Useful to restart the copying from last copied build scan.",
        paramLabel = "<Build Scan ID, e.g. a6cuc7elowjmq>"
    )
    private String startWithBuildId;

    // Resolved through files.resolvePath; the copier truncates the file at the start of each run.
    @Option(
        names = "--failuresFile",
        description = "File path to store ids of build scans which failed to be copied.",
        paramLabel = "<failures.txt>",
        defaultValue = "failures.txt"
    )
    private String failuresFile;

    // Belongs to a picocli ArgGroup, which is exclusive by default, so --discardProjectId and
    // --projectId cannot be given together.
    private static class ProjectOptions {
        @Option(
            names = "--discardProjectId",
            description = "Discard any project association stored in the source server when copying build scans to the destination server.",
            defaultValue = "false"
        )
        private boolean discardProjectId;
        @Option(
            names = "--projectId",
            description = "Project ID to assign to all build scans when copying them to the destination server",
            paramLabel = "<project-id>"
        )
        private String projectId;
    }

    @ArgGroup
    private final ProjectOptions projectOptions = new ProjectOptions();

    @Option(
        names = "--allowUntrustedSsl",
        description = "Allows connecting over HTTPS to servers which don't have valid SSL certificates",
        defaultValue = "false"
    )
    private boolean allowUntrustedSsl;

    @Override
    protected void doExecute() throws Exception {
        // A key file that is given must have non-empty content. Without one, the key comes from
        // the environment and may stay null, which later becomes Optional.empty().
        if (this.sourceAccessKeyFile != null) {
            sourceAccessKeyFile = files.requireNonEmpty(files.readFile(sourceAccessKeyFile), "Access key file cannot be empty.");
        } else {
            sourceAccessKeyFile = context.environment.get("SOURCE_ACCESS_KEY");
        }

        if (this.destinationAccessKeyFile != null) {
            destinationAccessKeyFile = files.requireNonEmpty(files.readFile(destinationAccessKeyFile), "Access key file cannot be empty.");
        } else {
            destinationAccessKeyFile = context.environment.get("DESTINATION_ACCESS_KEY");
        }

        // An empty parse result means the text is not a valid identifier.
        if (this.startWithBuildId != null && Identifier.parse(startWithBuildId, Function.identity()).isEmpty()) {
            throw CliExitException.failure(startWithBuildId + " is not a valid build scan identifier. Please check the provided id.");
        }

        // Repeats the watcher's precondition so the user gets a CLI failure before any connection.
        // For example, resume 50 with backoff 100 is accepted, but resume 120 fails.
        if (this.destinationQueueSizeResumeThreshold > destinationQueueSizeBackoffThreshold) {
            throw CliExitException.failure("Resume queue size cannot be larger than pause queue size");
        }

        if (projectOptions.discardProjectId) {
            console.printLine("Discarding project association for copied builds.");
        }

        // Only access-key rejections are translated here; other exceptions propagate unchanged.
        try {
            runCopy();
        } catch (AccessKeyRejectedException e) {
            throw CliExitException.failure(e.getMessage());
        }
    }

    private void runCopy() {
        // The copier is created inside the callback, where its ExecController.require() call finds
        // a controller. The callback returns the copy's promise.
        ExecutionSupport.run(createGuiceModule(), Injector.class, injector -> {
            // Values use ISO-8601 duration text. For example, RETRY_DELAY=PT5S gives a 5-second
            // delay, and malformed text makes Duration.parse throw.
            var delay = Optional.ofNullable(context.environment.get("RETRY_DELAY")).map(Duration::parse).orElse(retryDelay);
            var totalDuration = Optional.ofNullable(context.environment.get("RETRY_TOTAL"))
                .map(Duration::parse)
                .orElse(retryTotalDuration);

            return new BuildScanCopier(
                injector.getInstance(HttpClient.class),
                injector.getInstance(RpcClient.class),
                URI.create(sourceUrl),
                Optional.ofNullable(sourceAccessKeyFile),
                URI.create(destinationUrl),
                Optional.ofNullable(destinationAccessKeyFile),
                parallelUploads,
                destinationQueueSizeBackoffThreshold,
                destinationQueueSizeResumeThreshold,
                destinationQueuePollSeconds,
                console,
                files.resolvePath(failuresFile).toFile(),
                DurationRetryPolicy.of(builder -> builder
                    .delay(FixedDelay.of(delay))
                    .maxDuration(totalDuration)
                ),
                injector.getInstance(ByteBufAllocator.class),
                Optional.ofNullable(projectOptions.projectId),
                projectOptions.discardProjectId
            ).copy(
                Optional.ofNullable(startWithBuildId),
                Optional.ofNullable(copyScanDataSince).map(date -> date.atStartOfDay(ZoneId.of("UTC")).toInstant())
            ).promise();
        });
    }

    private com.google.inject.Module createGuiceModule() {
        // The bindings below replace those from RpcClientModule. Both clients get a 100 MiB
        // (104,857,600-byte) limit, and the untrusted-SSL choice is applied to each.
        return Modules.override(new RpcClientModule())
            .with(new GuiceModule() {
                @Override
                protected void configure() {
                    bind(HttpClientConfig.class).toInstance(ImmutableValue.create(HttpClientConfig.class, b -> {
                        b.maxContentLength(100 * 1024 * 1024);
                        b.poolSize(20);
                        b.allowUntrustedSsl(allowUntrustedSsl);
                    }));
                    bind(HttpRpcClientConfig.class).toInstance(ImmutableValue.create(HttpRpcClientConfig.class, b -> {
                        b.maxResponseLength(100 * 1024 * 1024);
                        b.readTimeout(Duration.ofSeconds(30));
                        b.allowUntrustedSsl(allowUntrustedSsl);
                    }));
                }

                // One shared interceptor is added to the set. It sets User-Agent only when the
                // request has not set it already.
                @Singleton
                @ProvidesIntoSet
                RequestSpecInterceptor userAgentSpec() {
                    String userAgent = userAgent();
                    return spec -> {
                        MutableHeaders headers = spec.getHeaders();
                        if (!headers.contains(HttpHeaderNames.USER_AGENT)) {
                            headers.set(HttpHeaderNames.USER_AGENT, userAgent);
                        }
                    };
                }
            });
    }

    private String userAgent() {
        String version = "unknown";
        try {
            // Any failure to read the version, including an empty array, leaves "unknown". For
            // example, a jar run with no readable version sends "develocityctl-jar/unknown".
            version = new ClassPathFileVersionProvider().getVersion()[0];
        } catch (Exception ignored) {
        }

        return (context.isDockerContainer() ? "develocityctl-container" : "develocityctl-jar") + "/" + version;
    }
}
