package com.torronix.enterprise.cli;

import java.nio.file.Path;

public final class CliOutput {

    private CliOutput() {
    }

    /**
     * Tells the user where a command's output file is; a relative path is resolved against the
     * context directory.
     */
    public static void printOutputFile(CliContext context, Path file) {
        // An absolute file ignores the context dir. For example, /work with out/../a.txt prints
        // /work/a.txt.
        Path path = context.dir.resolve(file).toAbsolutePath().normalize();
        context.console.printLine("Output written to " + path);
    }
}
