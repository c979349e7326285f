/*
 * Copies build scans from a source server to a destination server and records the builds it could
 * not copy. copy starts the destination ingest queue watcher and returns an operation that checks
 * endpoint versions, recreates the failures file, and then streams copy requests from
 * BuildScanStreamResumer. Up to parallelUploads builds are copied at once. The watcher calls back
 * into this class to pause the resumer stream when pending ingests grow too high and to unpause it
 * when they fall again. A build that is abandoned, deleted or older than a cut-off is sent as
 * metadata only, and a rejection for predating the destination's deletion point refreshes that
 * cut-off for later builds.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.torronix.enterprise.app.rpc.client.RpcClient;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.scan.id.Identifier;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.java.time.InstantDates;
import com.torronix.enterprise.java.optional.ConditionalValues;
import com.torronix.ratpack.exec.EmptyPromises;
import com.torronix.ratpack.reactive.ConcurrentForEach;
import com.torronix.scan.copy.rpc.CopyEntry;
import com.torronix.scan.copy.rpc.ScanCopyInResult;
import com.torronix.scan.copy.rpc.ScanCopyOut;
import com.torronix.scan.copy.rpc.ScanCopyRequest;
import com.torronix.scan.format.SerializationVersion;

import io.netty.buffer.ByteBufAllocator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import ratpack.exec.ExecController;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.exec.util.retry.RetryPolicy;
import ratpack.func.Action;
import ratpack.http.client.HttpClient;
import ratpack.stream.Streams;

final class BuildScanCopier {

    private final URI sourceUrl;
    private final CopySourceClient sourceClient;
    private final URI destinationUrl;
    private final CopyTargetClient targetClient;
    private final DestinationIngestQueueWatcher destinationWatcher;
    private final int backoffThreshold;
    private final int resumeThreshold;
    private final int parallelUploads;
    private final CliConsole console;
    private final File failuresFile;
    private final BuildScanStreamResumer streamResumer;
    private final Optional<String> providedProjectIdentifier;
    private final boolean discardProjectId;
    /**
     * True while copying runs. The threshold callbacks flip it with compareAndSet, so each pause
     * or resume message and resumer call happens once per transition, even if a callback repeats.
     */
    private final AtomicBoolean notPaused = new AtomicBoolean(true);

    /**
     * Oldest date the destination still retains. It is empty until fetched and is replaced by
     * every deletedDateOperation, including with an empty result. It is read by every concurrent
     * copyBuild, and builds received on an earlier date are sent as deleted without downloading
     * their data.
     */
    private Optional<LocalDate> deletedBeforeDate = Optional.empty();

    BuildScanCopier(
        HttpClient httpClient,
        RpcClient httpRpcClient,
        URI source,
        Optional<String> sourceAccessKey,
        URI destination,
        Optional<String> destinationAccessKey,
        int parallelUploads,
        int backoffThreshold,
        int resumeThreshold,
        int destinationQueuePollSeconds,
        CliConsole console,
        File failuresFile,
        RetryPolicy retryPolicy,
        ByteBufAllocator byteBufAllocator,
        Optional<String> providedProjectIdentifier,
        boolean discardProjectId
    ) {
        this.sourceUrl = source;
        this.failuresFile = failuresFile;
        this.sourceClient = new CopySourceClient(httpRpcClient, source, sourceAccessKey, retryPolicy, console, byteBufAllocator);
        this.destinationUrl = destination;
        this.targetClient = new CopyTargetClient(httpRpcClient, destination, destinationAccessKey, retryPolicy, console);
        this.backoffThreshold = backoffThreshold;
        this.resumeThreshold = resumeThreshold;
        this.parallelUploads = parallelUploads;
        this.console = console;
        // ExecController.require() means the copier must be constructed where a current execution
        // controller exists. The watcher's constructor also rejects a resume threshold above the
        // backoff threshold.
        this.destinationWatcher = new DestinationIngestQueueWatcher(destination, ExecController.require(), httpClient, console, backoffThreshold, resumeThreshold, destinationQueuePollSeconds, this::onAboveBackoffThreshold, this::onUnderResumeThreshold);
        this.streamResumer = new BuildScanStreamResumer(sourceClient, console);
        this.providedProjectIdentifier = providedProjectIdentifier;
        this.discardProjectId = discardProjectId;
    }

    /**
     * The watcher begins polling as soon as copy is called, before the returned operation is run.
     * close(destinationWatcher) closes it once the whole chain completes, so polling stops after
     * the copy ends or fails.
     */
    Operation copy(Optional<String> startWithBuildId, Optional<Instant> copySinceDate) {
        destinationWatcher.start();

        return Operation.of(() -> {
            // With no start id the banner says 'latest available'.
            console.printLineWithTime("Migrating build scans from " + sourceUrl + " to " + destinationUrl
                + " starting with '" + startWithBuildId.map(String::toString).orElse("latest available") + "' build scan."
                + " Maximum number of parallel uploads: " + parallelUploads + ".");
            copySinceDate.ifPresent(instant -> console.printLineWithTime("Build scans received earlier than " + instant + " will be marked as deleted."));
        }).next(verifyVersions())
            .next(resetFailuresFile())
            .next(copyBuilds(startWithBuildId, copySinceDate))
            .promise()
            .close(destinationWatcher)
            .operation();
    }

    private Operation verifyVersions() {
        return sourceClient.validateEndpoints()
            .next(targetClient.validateEndpoints())
            .next(() -> {
                // A copy-out version of 2 means the source sends project IDs. For example, source
                // version 2 with destination version 1 fails the run before any build is copied,
                // unless --discardProjectId was passed.
                if (sourceClient.getCopyOutVersion() == 2 && targetClient.getCopyInVersion() < 2 && !discardProjectId) {
                    throw CliExitException.failure(
                        "Source server supports copying out builds along with their associated project ID, but the destination server does not." +
                            " The copied scans will therefore lose their project association.\n" +
                            "To discard any project association from copied scans, you must run this command again, passing --discardProjectId.\n" +
                            "See: https://vendor.example/help/helm-admin-project-level-access-control"
                    );
                }
            });
    }

    private Operation copyBuilds(Optional<String> startWithBuildId, Optional<Instant> copySinceDate) {
        // Promise.flatten defers starting the stream until this operation runs, which is after
        // version checks and the failures-file reset. The deleted-before date is fetched before
        // the first build is copied, and its errors are only logged, so copying proceeds with an
        // empty date.
        return Promise.flatten(() -> streamResumer.start(startWithBuildId))
            .next(s -> console.printLineWithTime("Migration started."))
            .nextOp(s -> fetchDeletedBeforeDate())
            .flatOp(s -> ConcurrentForEach.forEach(
                parallelUploads,
                s,
                k -> copyBuild(k, copySinceDate)
                    .wiretap(r -> {
                        // Runs after each build's copy finishes, whatever its result. Because
                        // copyBuild already maps its errors, one failed build does not end the
                        // forEach.
                        streamResumer.forget(k.getPubId());
                    })
            ).completion())
            .next(() -> console.printLineWithTime("Migration finished."));
    }

    /**
     * Only a change to above-threshold pauses. A change back to false is ignored here, and
     * resuming waits for the separate under-resume callback.
     */
    private void onAboveBackoffThreshold(boolean aboveThreshold) {
        if (aboveThreshold && notPaused.compareAndSet(true, false)) {
            console.printLineWithTime("Pausing copying as destination is over pending ingest queue size pause threshold " + backoffThreshold);
            streamResumer.pause();
        }
    }

    /**
     * The gap between the thresholds gives hysteresis. With backoff 100 and resume 50, a queue
     * that drops from 120 to 70 keeps the copy paused until it falls below 50.
     */
    private void onUnderResumeThreshold(boolean underThreshold) {
        if (underThreshold && notPaused.compareAndSet(false, true)) {
            console.printLineWithTime("Resuming copying as destination is under pending ingest queue size resume threshold " + resumeThreshold);
            streamResumer.unpause();
        }
    }

    private Operation resetFailuresFile() {
        return Operation.of(() -> {
            // Deleting and recreating the file makes each run start with an empty failures list.
            // The boolean results of delete and createNewFile are ignored.
            failuresFile.delete();
            failuresFile.createNewFile();
            console.printLineWithTime("Failed migrations can be found at: " + failuresFile.getAbsolutePath());
        });
    }

    private void recordFailure(ScanCopyRequest build) {
        var id = Identifier.encode(build.getPubId());
        // Concurrent copies can fail at the same time. Locking on the file keeps appended lines
        // from interleaving, and each line holds the encoded id, a space and the received time.
        synchronized (failuresFile) {
            try (var writer = new PrintWriter(new FileWriter(failuresFile, StandardCharsets.UTF_8, true))) {
                writer.println(id + " " + build.getReceivedAt());
            } catch (IOException e1) {
                // A failed write is only reported, and copying continues.
                console.printErrorWithTime("Unable to add " + id + " to failures file " + failuresFile.getAbsolutePath() + ": " + e1);
            }
        }
    }

    private Operation fetchDeletedBeforeDate() {
        return deletedDateOperation(
            date -> console.printLineWithTime("Destination system has deleted builds up to " + date + ", will copy earlier build scans as deleted"),
            e -> console.printErrorWithTime("Unable to fetch destination system last-deleted-builds date:" + e.getMessage())
        );
    }

    private Operation updateDeletedBeforeDate() {
        return deletedDateOperation(
            date -> console.printLineWithTime("Deleted builds state on destination system has been updated, new date is " + date + ", will copy earlier build scans as deleted"),
            e -> console.printErrorWithTime("Unable to update destination system last-deleted-builds date:" + e.getMessage())
        );
    }

    /**
     * A successful lookup replaces deletedBeforeDate and prints a message only when a date is
     * present. An error is reported through errorMessage, and the previous value is kept.
     */
    private Operation deletedDateOperation(Consumer<LocalDate> successMessage, Action<Throwable> errorMessage) {
        return targetClient.oldestRetainedDate().operation(o -> {
            deletedBeforeDate = o;
            deletedBeforeDate.ifPresent(successMessage);
        }).mapError(errorMessage);
    }

    private Operation copyBuild(ScanCopyRequest build, Optional<Instant> copySinceDate) {
        // For example, with --copyScanDataSince 2021-05-12 the instant is 2021-05-12T00:00Z, so a
        // build received at 2021-05-11T23:00Z is before it and is copied as deleted.
        var beforeCopySince = copySinceDate.map(instant -> build.getReceivedAt().isBefore(instant)).orElse(false);
        // The comparison is by date of receipt, not by instant, because the destination reports a
        // LocalDate.
        var beforeDeletedDate = deletedBeforeDate.map(date -> InstantDates.toLocalDate(build.getReceivedAt()).isBefore(date)).orElse(false);
        // Scan data is only downloaded for builds that are copied as neither abandoned nor deleted
        return (build.getAbandonedAt().isPresent() || build.getDeletedAt().isPresent() || beforeCopySince || beforeDeletedDate
            ? EmptyPromises.<ScanCopyOut>emptyOptional()
            : sourceClient.downloadBuildScan(build).map(Optional::of))
            .flatOp(out -> {
                // A deletion time already on the request wins. Otherwise one reported by the
                // download is used, which is only possible when data was downloaded.
                var deletedAt = build.getDeletedAt()
                    .or(() -> out.flatMap(ScanCopyOut::deletedAt));
                // The copy tool's timestamp, the current time truncated to seconds, is used only
                // when no deletion time exists. markAsDeleted still controls the "(set by copy
                // tool)" log suffix.
                var markAsDeleted = (deletedAt.isEmpty() && beforeCopySince) || beforeDeletedDate;
                var request = buildCopyRequest(
                    build,
                    out,
                    deletedAt
                        .or(() -> markAsDeleted ? Optional.of(Instant.now().truncatedTo(ChronoUnit.SECONDS)) : Optional.empty()),
                    build.getAbandonedAt().or(() -> out.flatMap(ScanCopyOut::abandonedAt))
                );

                // A rejection for predating the deletion point means the destination has moved its
                // cut-off. Re-reading it makes later builds in the stream be sent as deleted
                // instead of being rejected again.
                return targetClient.upload(request)
                    .nextOpIf(
                        result -> result.getRejectionReason().filter(ScanCopyInResult.RejectionReason.RECEIVED_DATE_BEFORE_DELETION_POINT::equals).isPresent(),
                        result -> updateDeletedBeforeDate()
                    )
                    .operation(result -> {
                        logUploadResult(request, result, markAsDeleted);
                        result.getRejectionReason().ifPresent(reason -> {
                            // Duplicates and builds before the deletion point are not counted as
                            // failures. Every other rejection reason is appended to the failures
                            // file.
                            if (reason != ScanCopyInResult.RejectionReason.DUPLICATE_PUBLIC_ID && reason != ScanCopyInResult.RejectionReason.RECEIVED_DATE_BEFORE_DELETION_POINT) {
                                recordFailure(build);
                            }
                        });
                    });
            })
            .mapError(e -> {
                // Any download or upload error is logged and recorded here. Swallowing it lets the
                // other builds continue.
                console.printErrorWithTime("Error copying build scan " + Identifier.encode(build.getPubId()) + ": " + e.getMessage());
                recordFailure(build);
            });
    }

    /**
     * For example, an accepted scan that was marked deleted because of --copyScanDataSince logs
     * "Uploaded build scan <id>, originally received at <time>, deleted at <now> (set by copy
     * tool)".
     */
    private void logUploadResult(CopyEntry request, ScanCopyInResult result, boolean markAsDeleted) {
        if (result.getRejectionReason().isPresent()) {
            console.printLineWithTime(
                "Attempted to upload build scan " + Identifier.encode(request.pubId()) +
                    ", originally received at " + request.receivedAt() +
                    ", response: " + result.getRejectionReason().get()
            );
        } else {
            console.printLineWithTime(
                "Uploaded build scan " + Identifier.encode(request.pubId()) +
                    ", originally received at " + request.receivedAt() +
                    request.deletedAt().map(deletedAt -> ", deleted at " + deletedAt)
                        .map(date -> date + (markAsDeleted ? " (set by copy tool)" : ""))
                        .orElse("")
            );
        }
    }

    private CopyEntry buildCopyRequest(
        ScanCopyRequest build,
        Optional<ScanCopyOut> maybeDownloadedScan,
        Optional<Instant> deletedAt,
        Optional<Instant> abandonedAt
    ) {
        // A format is present only when scan data was downloaded and the download reported one.
        Optional<SerializationVersion> serializationVersion = maybeDownloadedScan.flatMap(out -> out.format());
        return ImmutableValue.create(CopyEntry.class, copyEntry -> {
            copyEntry.setPubId(build.getPubId());
            copyEntry.setReceivedAt(build.getReceivedAt());
            copyEntry.setProducer(build.getProducer());
            copyEntry.setProvidedBuildId(build.getProvidedBuildId());
            copyEntry.setDeletedAt(deletedAt);
            copyEntry.setAbandonedAt(abandonedAt);
            // The supplier is consulted only when project ids are kept. In that case --projectId
            // takes precedence over the build's own project id.
            copyEntry.setProjectId(ConditionalValues.when(
                !discardProjectId,
                () -> providedProjectIdentifier.or(build::getProjectIdentifier)
            ));
            // Downloaded data with a format gets -1; metadata-only entries get 0 with an empty
            // payload stream.
            copyEntry.setContentLength(serializationVersion.map(__ -> -1L).orElse(0L));
            copyEntry.setFormat(serializationVersion);
            copyEntry.setPublisherSupplier(maybeDownloadedScan.flatMap(out -> out.payloadStream()).orElse(Streams::empty));
        });
    }
}
