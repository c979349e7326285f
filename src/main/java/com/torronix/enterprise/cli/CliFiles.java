/*
 * File and console input/output helpers bound to one CliContext: relative paths resolve against
 * the context's directory, and "-" stands for the console. Problems are raised as
 * CliExitException.failure with a readable message, so the command ends with exit code 70 and that
 * message on stderr. File creation and every completed write go through FlushController.
 */
package com.torronix.enterprise.cli;

import com.torronix.annotations.Nullable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.function.Predicate;

public class CliFiles {

    private final CliContext context;

    public CliFiles(CliContext context) {
        this.context = context;
    }

    public CliContext getContext() {
        return context;
    }

    public CliConsole getConsole() {
        return context.console;
    }

    /**
     * Reads input from stdin or a file.
     *
     * @param value a file path or '-' for stdin
     * @return the content of the file or stdin if value is '-'
     */
    @Nullable
    public String readInput(String value) throws IOException {
        // "-" reads the whole of stdin here, whereas readFile below reads only one line from it.
        if (!value.equals("-")) {
            return readFileContent(value);
        } else {
            return context.console.readAll();
        }
    }

    /**
     * Reads a line from stdin or the content of a file.
     *
     * @param value a file path or '-' for stdin
     * @return the content of the file, or a line from stdin if value is '-'
     */
    @Nullable
    public String readFile(String value) throws IOException {
        if (!value.equals("-")) {
            return readFileContent(value);
        } else {
            return context.console.readLine();
        }
    }

    @Nullable
    public String readFileContent(String fileParam) throws IOException {
        // Files.readString decodes UTF-8 and throws an IOException on malformed bytes.
        return Files.readString(resolveExisting(fileParam));
    }

    public Path resolveExisting(String fileParam) {
        Path result = resolvePath(fileParam);
        // Existence and readability are checked separately so each case gets its own message,
        // which shows the argument as typed, not the resolved path.
        if (!Files.exists(result)) {
            throw CliExitException.failure("File does not exist: " + fileParam);
        }
        if (!Files.isReadable(result)) {
            throw CliExitException.failure("Cannot read file: " + fileParam);
        }
        return result;
    }

    public Path resolvePath(String fileParam) {
        // An absolute argument is returned unchanged. A relative one is joined to the context
        // directory, so "out.txt" under /work gives /work/out.txt.
        return context.dir.resolve(fileParam);
    }

    public String requireNonEmpty(@Nullable String string, String msg) {
        // Whitespace-only text passes and is returned untouched, unlike requireValue, which
        // rejects blank text and trims the rest, so "  abc " becomes "abc".
        return require(string, msg, s -> !s.isEmpty());
    }

    public String requireValue(@Nullable String string, String msg) {
        return require(string, msg, s -> !s.isBlank()).trim();
    }

    public String require(@Nullable String string, String msg, Predicate<String> requirement) {
        if (string == null || !requirement.test(string)) {
            throw CliExitException.failure(msg);
        }
        return string;
    }

    public void writeFile(String fileValue, String string) {
        // %n adds the platform line separator, so the file or stdout output ends with a newline.
        writeFileOrStdout(fileValue, String.format("%s%n", string));
    }

    public void writeFileOrStdout(String fileValue, String string) {
        if (fileValue.equals("-")) {
            context.console.print(string);
        } else {
            writeText(resolvePath(fileValue), string);
        }
    }

    public void writeText(Path path, String content) {
        try {
            // Without CREATE, the target must already exist; ensureWritable makes sure it does,
            // and TRUNCATE_EXISTING replaces any old content.
            Files.writeString(
                ensureWritable(path),
                content,
                StandardOpenOption.TRUNCATE_EXISTING,
                StandardOpenOption.WRITE
            );
            fileWritten(context, path);
        } catch (IOException ex) {
            throw CliExitException.failure("Could not write to file: " + path);
        }
    }

    public void writeBytes(Path path, byte[] content) {
        try {
            Files.write(
                ensureWritable(path),
                content,
                StandardOpenOption.TRUNCATE_EXISTING,
                StandardOpenOption.WRITE
            );
            fileWritten(context, path);
        } catch (IOException ex) {
            throw CliExitException.failure("Could not write to file: " + path);
        }
    }

    public Path ensureWritable(Path file) {
        // Only a missing file is created, through FlushController's prepareFile and then
        // createFile; an existing file is only checked for writability.
        if (!Files.exists(file)) {
            try {
                FlushController.prepareFile(context, file);
                FlushController.createFile(context, file);
            } catch (IOException ex) {
                throw CliExitException.failure("Could not create file: " + file);
            }
        }
        if (!Files.isWritable(file)) {
            throw CliExitException.failure("Could not write to file: " + file);
        }
        return file;
    }

    public static void fileWritten(CliContext context, Path path) {
        FlushController.onFileWritten(context, path);
    }
}
