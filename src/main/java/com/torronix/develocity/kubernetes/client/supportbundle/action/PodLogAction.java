package com.torronix.develocity.kubernetes.client.supportbundle.action;

import com.torronix.enterprise.java.io.InputStreamCopier;

import io.fabric8.kubernetes.client.dsl.PodResource;
import io.fabric8.kubernetes.client.dsl.TimeTailPrettyLoggable;

import java.io.InputStream;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * Gets logs for the specified container in the pod
 */
public final class PodLogAction extends PrintAction {

    public PodLogAction(String outputPath, Supplier<PodResource> pod, String containerName, Optional<Integer> containerLogsMaxSizeKB, boolean previous) {
        // The pod supplier is called when the entry is written. With previous set, the log comes
        // from the container's terminated instance.
        super(outputPath, ps -> {
            final InputStream logInputStream = (previous ?
                    pod.get().inContainer(containerName).terminated() :
                    (TimeTailPrettyLoggable) pod.get().inContainer(containerName))
                    .withPrettyOutput()
                    .getLogInputStream();

            if (containerLogsMaxSizeKB.isPresent()) {
                // The setting is in kilobytes, for example 512 gives 524288 bytes. Values above
                // 2097151 overflow int.
                int sizeBytes = containerLogsMaxSizeKB.get() * 1024;
                try (final InputStreamCopier copier = new InputStreamCopier(logInputStream)) {
                    // Only the last sizeBytes bytes of the log are kept.
                    copier.writeTail(ps, sizeBytes);
                }
            } else {
                // With no limit the whole log is copied. As with the copier above, the stream read to its end is
                // not closed: its connection is back in the client's pool by then, and closing resets that connection
                // under the next request that took it (the next log fails with "Connection was closed").
                logInputStream.transferTo(ps);
            }
        });
    }
}
