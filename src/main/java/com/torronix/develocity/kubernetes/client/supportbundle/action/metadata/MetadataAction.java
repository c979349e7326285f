/*
 * Writes the bundle's metadata entry as JSON. At write time it takes the injected start instant
 * and the clock's current instant, truncates both to milliseconds, and computes the elapsed
 * duration. It then combines these with the namespace, the context's mode and distribution, each
 * installed application's name and version, and the actions the context's recorder has collected
 * up to that point.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metadata;

import com.torronix.develocity.kubernetes.client.supportbundle.GenerationContext;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleEntry;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;
import com.torronix.ratpack.json.JsonMappers;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

public final class MetadataAction extends SupportBundleEntry {

    private final GenerationContext generationContext;
    private final ApplicationIdentity generatorIdentity;
    private final String namespace;
    private final Instant fullStartTime;
    private final Clock clock;
    private final InstalledApplications installation;

    public MetadataAction(
        String outputPath,
        GenerationContext generationContext,
        ApplicationIdentity generatorIdentity,
        String namespace,
        InstalledApplications installation,
        Instant fullStartTime,
        Clock clock
    ) {
        // Output path is handed to the base entry, which owns where this entry lands in the
        // bundle.
        super(outputPath);
        this.generationContext = generationContext;
        this.generatorIdentity = generatorIdentity;
        this.namespace = namespace;
        this.fullStartTime = fullStartTime;
        this.clock = clock;
        this.installation = installation;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Truncating both ends keeps the ISO strings and the duration to millisecond precision.
        // For example, 10:00:00.1239 and 10:02:30.4561 become 10:00:00.123 and 10:02:30.456,
        // giving PT2M30.333S.
        Instant start = fullStartTime.truncatedTo(ChronoUnit.MILLIS);
        // End time comes from the injected clock rather than the system clock, so the finish time
        // follows whatever clock is supplied.
        Instant end = Instant.now(clock).truncatedTo(ChronoUnit.MILLIS);
        Duration duration = Duration.between(start, end);
        BundleMetadata metadata = new BundleMetadata(
            namespace,
            generationContext.mode().toString(),
            generatorIdentity.version,
            start.toString(),
            end.toString(),
            duration.toString(),
            generationContext.applicationDistribution().map(Enum::name).orElse("unknown"),
            installation.getInstalled().stream().map(it -> new BundleMetadata.ApplicationEntry(it.application().getPartOfValue(), it.version())).toList(),
            generationContext.recorder().getActions()
        );

        // Serialises the record with the shared JSON mapper straight into the entry stream.
        JsonMappers.jsonMapper().writeValue(out, metadata);
    }
}
