/*
 * Implements the validate subcommand: reads the file or STDIN, rejects empty input, parses it with
 * parseConfig, and prints a 'Warning:' line to the error stream for each entry listSecretFields
 * returns.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.annotations.Nullable2;

import picocli.CommandLine.Command;
import picocli.CommandLine.Parameters;

@Command(name = "validate",
        description = {
                "Verify that a config file is well-formed",
                "",
                "If the file is valid, the exit code will be 0 with no logging output.",
                "If the file is invalid, the exit code will be 1 with a description of the problems written to STDERR.",
                "",
                "The file may have encrypted or plain text secrets.",
                "To verify that file can be decrypted with a given key, use the 'decrypt-all' command instead of this.",
        }
)
final class ConfigFileValidateDevelocityctlCommand extends BaseConfigFileDevelocityctlCommand {

    @Parameters(
            index = "0",
            arity = "1",
            paramLabel = "FILE",
            description = "The config file to validate (use - to read from STDIN)"
    )
    String inputFile;

    @Override
    protected void doExecute() throws Exception {
        final @Nullable2 String raw = files.readInput(inputFile);

        final String rawText = files.requireNonEmpty(raw, "Input is empty");
        // The parse result is used only to list secret fields; the warnings are printed, not
        // thrown, so they do not end the command by themselves.
        listSecretFields(parseConfig(rawText)).forEach(s -> console.printErrorLine("Warning: " + s));
    }
}
