package com.torronix.develocity.kubernetes.client.supportbundle.action;

import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder;
import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.exception.ExceptionUtils;

import ratpack.func.Action;
import ratpack.util.Exceptions;

/**
 * An abstract action to be performed
 */
public interface SupportBundleItem {

    void writeTo(OutputStream out) throws IOException;

    /**
     * A file or a folder path that will be used as an identifier for this action inside the report.
     */
    String getPath();

    /**
     * Allows creating a bundle item without type definition
     */
    public static SupportBundleItem of(String outputPath, Action<OutputStream> action) {
        // The PrintStream is handed over as the OutputStream. Checked exceptions from the action
        // come out unchecked.
        return new PrintAction(outputPath, ps -> Exceptions.uncheck(() -> action.execute(ps)));
    }

    default void writeToZip(SupportBundleRecorder executionContext, ZipOutputStream stream) throws IOException {
        try {
            // The entry name is the item path, so two items with the same path in one zip make
            // putNextEntry fail.
            stream.putNextEntry(new ZipEntry(getPath()));
            writeWithContext(executionContext, stream);
        } finally {
            // The entry is closed even when writing fails, so the next entry can still start.
            stream.closeEntry();
        }
    }

    default void writeWithContext(SupportBundleRecorder executionContext, OutputStream stream) throws IOException {
        final long start = System.currentTimeMillis();
        // The start is logged before writing, so a write that hangs still shows up in the log.
        executionContext.logActionStart(this);
        try {
            writeTo(stream);
            // The hook runs only after writeTo succeeds, and it counts toward the measured
            // duration.
            onWritten(executionContext);
            final long duration = System.currentTimeMillis() - start;
            executionContext.logActionWritten(this, duration);
        } catch (Throwable e) {
            executionContext.logActionError(this, System.currentTimeMillis() - start, e);
            // The stack trace is also copied into the recorder's buffer before the failure is
            // rethrown to the caller.
            executionContext.printToBuffer(ExceptionUtils.getStackTrace(e));
            throw e;
        }
    }

    /**
     * A hook to react on an action success to save produced artifacts needed for further processing.
     */
    default void onWritten(SupportBundleRecorder executionContext) {
    }

    public static PrintStream toPrintStream(OutputStream out) {
        // Nothing is flushed automatically, so callers must flush. Text is encoded as UTF-8.
        return new PrintStream(out, false, StandardCharsets.UTF_8);
    }

    /**
     * The purpose of the method is to log an exception.
     */
    @SuppressFBWarnings(value = "INFORMATION_EXPOSURE_THROUGH_AN_ERROR_MESSAGE", justification = "logging exception inside a support bundle")
    public static void printStackTrace(Throwable t, PrintStream printStream) {
        t.printStackTrace(printStream);
    }

    /**
     * By default the item applies to every installation.
     */
    default Boolean isApplicable(InstalledApplications installation) {
        return true;
    }

    /**
     * Describes this action to the given sink.
     */
    default void describe(SupportBundleLogger sink) {
        final String output = "";
        sink.logMessage(output);
        sink.logError(output);
    }

}
