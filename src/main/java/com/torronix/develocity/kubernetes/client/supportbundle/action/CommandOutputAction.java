/*
 * Runs a local command and records its merged output as one support bundle entry, through a
 * PrintAction printer that starts the process, waits and copies what it printed.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class CommandOutputAction extends PrintAction {

    public CommandOutputAction(String outputPath, String... command) {
        super(outputPath, ps -> runCommand(ps, command));
    }

    @SuppressFBWarnings("COMMAND_INJECTION")
    private static void runCommand(PrintStream output, String... command) throws InterruptedException {
        try {
            final Process process = new ProcessBuilder(command).redirectErrorStream(true).start();

            // Output is copied only after the process exits within five seconds; otherwise a
            // timeout line naming the command, e.g. [ls, -l], replaces it.
            if (process.waitFor(5, TimeUnit.SECONDS)) {
                process.getInputStream().transferTo(output);
            } else {
                output.printf("Executing command '%s' timeout\n", Arrays.toString(command));
                process.destroy();
            }
        } catch (IOException e) {
            output.printf("Executing command '%s' failed: %s\n", Arrays.toString(command), e.getMessage());
        }
    }
}
