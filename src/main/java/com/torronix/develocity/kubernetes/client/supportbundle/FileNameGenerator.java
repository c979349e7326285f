package com.torronix.develocity.kubernetes.client.supportbundle;

import java.time.Clock;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Names a bundle file after the namespace and the UTC time of generation, e.g.
 * "support-bundle-develocity-20240501-101530.zip".
 */
public final class FileNameGenerator {

    /**
     * A zone is required to format an Instant's date fields, and UTC keeps names independent of
     * the host's zone.
     */
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss").withZone(ZoneOffset.UTC);

    private final Clock clock;

    public FileNameGenerator(Clock clock) {
        this.clock = clock;
    }

    public String generateFileName(String namespace) {
        // The namespace is inserted as given.
        return "support-bundle-" + namespace + "-" + TIMESTAMP.format(clock.instant()) + ".zip";
    }
}
