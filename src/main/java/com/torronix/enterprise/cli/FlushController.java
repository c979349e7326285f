package com.torronix.enterprise.cli;

import com.torronix.annotations.Nullable;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Creates the files a command writes and makes sure their content has reached the disk once written,
 * so a file is complete even when the process (or its container) ends right after the command.
 */
final class FlushController {

    private FlushController() {
    }

    /**
     * Creates the missing parent directories of the file.
     */
    static void prepareFile(CliContext context, Path file) throws IOException {
        // This is null only when the resolved path has no parent, such as a filesystem root.
        @Nullable Path parent = context.dir.resolve(file).getParent();
        if (parent != null) {
            Files.createDirectories(parent);
        }
    }

    static void createFile(CliContext context, Path file) throws IOException {
        // This throws if the file already exists, so an earlier output is never overwritten here.
        Files.createFile(context.dir.resolve(file));
    }

    /**
     * Forces the written content of the file to the storage device.
     */
    static void onFileWritten(CliContext context, Path file) {
        // A separate channel is opened for forcing. With true, file metadata is flushed along with
        // the content.
        try (FileChannel channel = FileChannel.open(context.dir.resolve(file), StandardOpenOption.WRITE)) {
            channel.force(true);
        } catch (IOException ex) {
            // The cause is dropped. The command exits with a failure that names the file as given.
            throw CliExitException.failure("Could not write to file: " + file);
        }
    }
}
