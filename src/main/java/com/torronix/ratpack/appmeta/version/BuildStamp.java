/*
 * Supplies one build instant for this singleton, fixed in the constructor. In development it
 * reuses the process start time. Otherwise it reads the instant from a JSON file in the server's
 * base directory.
 */
package com.torronix.ratpack.appmeta.version;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.appmeta.time.StartTime;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.time.format.DateTimeFormatter;

import ratpack.file.FileSystemBinding;
import ratpack.server.ServerConfig;

@Singleton
public final class BuildStamp {

    public final Instant startedAt;

    @Inject
    public BuildStamp(
            ServerConfig serverConfig,
            StartTime appStartTime,
            ObjectMapper objectMapper
    ) throws IOException {
        this.startedAt = serverConfig.isDevelopment() ? appStartTime.instant : readBuildStamp(serverConfig.getBaseDir(), objectMapper);
    }

    private static Instant readBuildStamp(FileSystemBinding baseDir, ObjectMapper objectMapper) throws IOException {
        // A missing buildStamp.json throws IOException. A missing "timestamp" field makes get
        // return null, so textValue throws NullPointerException.
        JsonNode buildStamp = objectMapper.readTree(Files.readAllBytes(baseDir.file("buildStamp.json")));
        String timestamp = buildStamp.get("timestamp").textValue();
        // The text must be in ISO instant form, otherwise parse throws DateTimeParseException.
        return DateTimeFormatter.ISO_INSTANT.parse(timestamp, Instant::from);
    }

}
