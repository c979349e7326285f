/*
 * Supplies the stream of build scans to copy and restarts it from a resume point when it ends or
 * fails. start lists scans once and wraps the result in a RestartablePublisher whose restart hook
 * is resume, and a wiretap records each emitted scan's pubId with a rising sequence number.
 * Callers remove a scan through forget, so resumePoint picks the oldest scan still tracked, or
 * else the last scan emitted. start must complete before pause or unpause, which dereference the
 * stream.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.scan.id.Identifier;
import com.torronix.ratpack.reactive.RestartablePublisher;
import com.torronix.scan.copy.rpc.ScanCopyRequest;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import ratpack.exec.ExecController;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.stream.StreamEvent;
import ratpack.stream.TransformablePublisher;

final class BuildScanStreamResumer {
    private final CopySourceClient copySource;

    private final AtomicInteger sequence = new AtomicInteger();
    /**
     * Maps pubId to its emission sequence; an entry lives from emission until forget removes it.
     */
    private final Map<Long, Integer> publicationOrder = new ConcurrentHashMap<>();
    private final CliConsole console;
    /**
     * Zero means no scan has been emitted yet, which resumePoint treats as having no resume point.
     */
    private final AtomicLong lastBuildId = new AtomicLong();

    @Nullable
    private RestartablePublisher<ScanCopyRequest> stream;

    BuildScanStreamResumer(CopySourceClient copySourceClient, CliConsole console) {
        this.copySource = copySourceClient;
        this.console = console;
    }

    Promise<TransformablePublisher<ScanCopyRequest>> start(Optional<String> startWithBuildId) {
        // Rejects a second start, because the stream is built only once.
        Preconditions2.checkNull(stream);
        return copySource.listBuildScans(startWithBuildId.map(Identifier::decode))
            .map(it -> {
                // The publisher calls resume when it needs a new upstream, passing null when the
                // stream ended without an error.
                stream = new RestartablePublisher<ScanCopyRequest>(it, this::resume);
                return stream.wiretap(this::track);
            });
    }

    private void resume(@Nullable Throwable error, Consumer<TransformablePublisher<ScanCopyRequest>> callback) {
        Optional<Long> resumeLastBuildId = resumePoint();

        console.printLineWithTime((error == null ? "Resuming" : "Retrying") + " since build scan: '" + resumeLastBuildId.map(Identifier::encode).orElse("latest available") + "'");

        // The listing runs in a forked execution. A failed listing calls resume again with that
        // error, so the retry reuses the same callback and recomputes the resume point.
        ExecController.require().fork()
            .start(Operation.of(() ->
                copySource.listBuildScans(resumeLastBuildId)
                    .onError(e -> resume(e, callback))
                    .then(callback::accept)
            ));
    }

    /**
     * Computes the build scan to resume from: the oldest one that was emitted and not forgotten yet,
     * or else the last one emitted, if any.
     */
    private Optional<Long> resumePoint() {
        // For example, if scans 10, 11 and 12 were emitted with sequences 1, 2 and 3 and scan 10
        // was then forgotten, the minimum sequence selects scan 11.
        Optional<Long> oldest = publicationOrder.entrySet().stream()
            .min(Comparator.comparingInt(Map.Entry::getValue))
            .map(Map.Entry::getKey);

        // Once every emitted scan has been forgotten, the last emitted id is used instead, so a
        // restart does not list again from the newest scan.
        if (oldest.isEmpty() && lastBuildId.get() != 0) {
            return Optional.of(lastBuildId.get());
        }

        return oldest;
    }

    private void track(StreamEvent<ScanCopyRequest> event) {
        if (event.isData()) {
            // Only data events are tracked; completion and error events leave the state untouched.
            lastBuildId.set(event.getItem().getPubId());
            // A pubId that is emitted again after a restart overwrites its entry with a newer
            // sequence number.
            publicationOrder.put(event.getItem().getPubId(), sequence.incrementAndGet());
        }
    }

    void forget(long pubId) {
        publicationOrder.remove(pubId);
    }

    void pause() {
        stream.pause();
    }

    void unpause() {
        stream.resume();
    }

}
