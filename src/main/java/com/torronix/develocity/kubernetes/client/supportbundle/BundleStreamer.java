package com.torronix.develocity.kubernetes.client.supportbundle;

import com.torronix.annotations.Nullable;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipOutputStream;

/**
 * Writes bundle items one after the other into a new zip file. The file is created with the first item, so a run
 * that writes no item leaves no file; closing adds the generation log as the last entry.
 */
public final class BundleStreamer implements AutoCloseable {

    private final Path outputPath;
    private final SupportBundleRecorder recorder;
    @Nullable
    private OutputStream file;
    @Nullable
    private ZipOutputStream zipStream;

    public BundleStreamer(Path outputPath, SupportBundleRecorder recorder) {
        this.outputPath = outputPath;
        this.recorder = recorder;
    }

    /**
     * The item writes its own entries; a failure propagates after the open entry was closed.
     */
    public void writeAction(SupportBundleItem item) throws IOException {
        // The file is opened on the first item, so hasOutput() stays false and no file exists
        // until an item is written. An existing file at the path is truncated.
        if (zipStream == null) {
            file = new BufferedOutputStream(Files.newOutputStream(outputPath));
            zipStream = new ZipOutputStream(file) {
                @Override
                public void close() {
                    // An item may close the stream it writes to (as Jackson does); the bundle stays open until the
                    // streamer is closed.
                }
            };
        }
        item.writeToZip(recorder, zipStream);
    }

    public boolean hasOutput() {
        return zipStream != null;
    }

    public Path outputPath() {
        return outputPath;
    }

    @Override
    public void close() throws IOException {
        // With no items there is nothing to finish. The log goes in before finish() writes the zip
        // directory. Closing file, not zipStream, releases the file even when writing the log
        // fails.
        if (zipStream != null && file != null) {
            try (OutputStream out = file) {
                recorder.writeLogToZip(zipStream);
                zipStream.finish();
            }
        }
    }
}
