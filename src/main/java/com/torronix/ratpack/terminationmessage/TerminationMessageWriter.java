/*
 * Writes a message to the configured termination message file when the feature is enabled, and
 * otherwise drops it.
 */
package com.torronix.ratpack.terminationmessage;

import com.google.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class TerminationMessageWriter implements MessageSink {

    private static final Logger LOGGER = LoggerFactory.getLogger(TerminationMessageWriter.class);

    private final TerminationMessageFeature feature;

    @Inject
    TerminationMessageWriter(TerminationMessageFeature feature) {
        this.feature = feature;
    }

    @Override
    public void write(String message) {
        if (feature.isEnabled()) {
            writeMessage(message);
        }
    }

    private void writeMessage(String message) {
        // The path is read from the feature's configuration on every write.
        Path path = feature.conf().getPath();
        try {
            // writeString with no options creates or truncates the file, so each call replaces the
            // previous message; the text is encoded as UTF-8.
            Files.writeString(path, message);
        } catch (IOException e) {
            // An I/O failure is logged and not rethrown to the caller.
            LOGGER.error("Failed to write to {}", path, e);
        }
    }

}
