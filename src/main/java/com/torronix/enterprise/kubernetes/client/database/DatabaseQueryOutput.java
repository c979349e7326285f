/*
 * Turns the output options into an OutputTargets pair: the path of the result file, if one is
 * written, and one TeeOutputStream wrapping a console stream and a file stream. Quiet mode swaps
 * the console for a discarding stream, and noOutputFile swaps the file for one, so either side can
 * be switched off on its own.
 */
package com.torronix.enterprise.kubernetes.client.database;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.kubernetes.client.service.TeeOutputStream;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;

public class DatabaseQueryOutput {

    private final boolean quiet;
    private final boolean noOutputFile;
    @Nullable
    private final String outputFile;
    private final PrintStream console;

    public DatabaseQueryOutput(boolean quiet,
                               boolean noOutputFile,
                               @Nullable String outputFile,
                               PrintStream out) {
        this.quiet = quiet;
        this.noOutputFile = noOutputFile;
        this.outputFile = outputFile;
        this.console = out;
    }

    OutputTargets createTargets() {
        OutputStream toStream = quiet ? OutputStream.nullOutputStream() : console;

        // Without an explicit name, the file is named after the current epoch second, so two runs
        // within the same second share a file.
        var toPath = Path.of(outputFile == null
                ? String.format("database_query_output_%s.txt", Instant.now().getEpochSecond())
                : outputFile);

        OutputStream toFileStream = noOutputFile ? OutputStream.nullOutputStream() : openFile(toPath);

        // The path is reported as null when no file is written, which QueryResult later turns into
        // an empty Optional.
        return new OutputTargets(noOutputFile ? null : toPath, new TeeOutputStream(toStream, toFileStream));
    }

    @SuppressFBWarnings(value = "PATH_TRAVERSAL_IN", justification = "file is opened for write")
    private static OutputStream openFile(Path file) {
        try {
            // APPEND with CREATE adds to an existing file instead of truncating it.
            return Files.newOutputStream(file,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.WRITE,
                    StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot open output file " + file, e);
        }
    }

    record OutputTargets(@Nullable Path path, OutputStream stream) {
        @Override
        @Nullable
        public Path path() {
            return path;
        }
    }
}
