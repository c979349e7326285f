/*
 * Records the progress of support bundle generation. Most messages go to SLF4J, to the optional
 * stdout stream and to an in-memory UTF-8 buffer, and writeLogToZip stores that buffer as
 * support-bundle-generation.log in the output zip. Stack traces and printToBuffer messages reach
 * only the buffer. It also collects the SupportActionMetadata that actions report.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SupportBundleRecorder {
    private static final String LOG_FILE_NAME = "support-bundle-generation.log";
    private static final Logger LOG = LoggerFactory.getLogger(SupportBundleRecorder.class);
    private final ByteArrayOutputStream buffer;
    private final PrintStream printer;
    /**
     * Empty when output should go only to the log and the buffer.
     */
    private final Optional<PrintStream> standardOutput;
    private final List<SupportActionMetadata> actions = new ArrayList<>();

    public SupportBundleRecorder(Optional<PrintStream> standardOutput) {
        this.buffer = new ByteArrayOutputStream();
        // Logging the start message here means the buffer is never empty and always opens with it.
        this.printer = new PrintStream(buffer, false, StandardCharsets.UTF_8);
        this.standardOutput = standardOutput;
        logMessage("Started generating support bundle");
    }

    public byte[] toByteArray() {
        return this.buffer.toByteArray();
    }

    public void addMetadata(SupportActionMetadata supportActionMetadata) {
        actions.add(supportActionMetadata);
    }

    /**
     * Returns the internal list itself, so callers see later additions and can change it.
     */
    public List<SupportActionMetadata> getActions() {
        return actions;
    }

    public void logActionStart(SupportBundleItem action) {
        formatActionMessage("Executing action for", action);
    }

    public void logEntryStart(String entryName) {
        formatEntryMessage("Executing action for", entryName);
    }

    /**
     * The action's path doubles as the entry name in the message.
     */
    public void logActionWritten(SupportBundleItem action, long duration) {
        logEntryWritten(action.getPath(), duration);
    }

    public void logEntryWritten(String entryName, long duration) {
        formatEntryDuration("Wrote", entryName, duration);
    }

    /**
     * Duration is in milliseconds and shown as a Duration, so 1500 prints as PT1.5S; the stack
     * trace goes to the buffer only.
     */
    public void logActionError(SupportBundleItem action, long duration, Throwable throwable) {
        formatActionDuration("Error writing", action, duration);
        logThrowable(throwable);
    }

    public void logThrowable(Throwable throwable) {
        // Prints the full stack trace, causes included, with no timestamp.
        printer.printf("%s%n", ExceptionUtils.getStackTrace(throwable));
    }

    void writeLogToZip(ZipOutputStream zipStream) throws IOException {
        // Logged before the buffer is copied, so the completion line is part of the written entry.
        logMessage("Support bundle generation completed");

        try {
            zipStream.putNextEntry(new ZipEntry(LOG_FILE_NAME));
            zipStream.write(buffer.toByteArray());
        } catch (IOException exception) {
            LOG.error("Failed to add {} to the output stream", LOG_FILE_NAME, exception);
        } finally {
            zipStream.closeEntry();
        }
    }

    public void logMessage(String message) {
        logMessageEverywhere(message);
    }

    /**
     * Print messages exclusively to the {@code support-bundle-generation.log}
     *
     * @param message message to be logged
     */
    public void printToBuffer(String message) {
        // Uses the same timestamp, pipe and message layout as the stdout line, so both read alike.
        printer.printf("%s | %s%n", timestamp(), message);
    }

    /**
     * Log messages to the standard logging system and to stdout if available.
     *
     * @param message message to be logged.
     */
    public void logInfo(String message) {
        LOG.info(message);
        // we just print a short format "TIMESTAMP | MESSAGE"
        standardOutput.ifPresent(stream -> stream.printf("%s | %s%n", timestamp(), message));
    }

    private void formatActionMessage(String message, SupportBundleItem action) {
        logMessageEverywhere(String.format("%s %s", message, action.getPath()));
    }

    private void formatEntryMessage(String message, String entryName) {
        logMessageEverywhere(String.format("%s %s", message, entryName));
    }

    private void formatActionDuration(String message, SupportBundleItem action, long duration) {
        logMessageEverywhere(String.format("%s %s. duration: %s", message, action.getPath(), Duration.ofMillis(duration)));
    }

    private void formatEntryDuration(String message, String entryName, long duration) {
        logMessageEverywhere(String.format("%s %s. duration: %s", message, entryName, Duration.ofMillis(duration)));
    }

    /**
     * Log messages to the {@code support-bundle-generation.log} ({@link #LOG_FILE_NAME} via {@link #printToBuffer(String)}) and
     * the standard logging system and to stdout if available (via {@link #logInfo(String)}).
     *
     * @param message message to be logged
     */
    private void logMessageEverywhere(String message) {
        // logInfo runs first, so the message reaches SLF4J and stdout before the buffer.
        logInfo(message);
        printToBuffer(message);
    }

    /**
     * Provide the current UTC time truncated to seconds, with the {@code T} separator replaced by a space.
     *
     * @return timestamp
     */
    public static String timestamp() {
        // Truncation drops fractional seconds, so Instant.toString prints whole seconds followed
        // by a trailing Z.
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString().replace('T', ' ');
    }
}
