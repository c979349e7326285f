/*
 * Declares the config-file command group. It registers nine subcommands for hashing, key
 * generation, single-value and whole-file encryption and decryption, validation, schema output and
 * upgrade, and picocli dispatches to them by name. Its footer points to each command's own help,
 * and a model transformer adds a note on Docker volume mappings.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.develocityctl.FooterTransformer;
import com.torronix.enterprise.cli.BaseEnterpriseCliCommandGroup;

import picocli.CommandLine.Command;

@Command(name = "config-file",
        description = "Provides tools for authoring a Develocity configuration file",
        subcommands = {
                ConfigFileHashDevelocityctlCommand.class,
                ConfigFileGenerateKeyDevelocityctlCommand.class,
                ConfigFileEncryptDevelocityctlCommand.class,
                ConfigFileEncryptAllDevelocityctlCommand.class,
                ConfigFileDecryptDevelocityctlCommand.class,
                ConfigFileDecryptAllDevelocityctlCommand.class,
                ConfigFileValidateDevelocityctlCommand.class,
                ConfigFileSchemaDevelocityctlCommand.class,
                ConfigFileUpgradeDevelocityctlCommand.class
        },
        footer = {
                "",
                "Run '${COMMAND-FULL-NAME} COMMAND --help' for more information on a command."
        }, modelTransformer = ConfigFileDevelocityctlCommand.DockerNoteProvider.class)
public final class ConfigFileDevelocityctlCommand extends BaseEnterpriseCliCommandGroup {
    // Named as the group's modelTransformer, so picocli creates it while building the command
    // model. It only supplies footerLines for its FooterTransformer base. The leading empty string
    // gives a blank line before the heading, and @|bold ...|@ is picocli's ANSI style markup.
    static class DockerNoteProvider extends FooterTransformer {
        @Override
        public String[] footerLines() {
            return new String[]{
                    "",
                    "@|bold Note on using the develocityctl Docker image and working with files:|@",
                    "",
                    "When using the develocityctl Docker image and working with files, you need to provide correct volume mappings",
                    "to the container in order for file inputs to be readable, and file outputs to be persisted outside the",
                    "container's filesystem.",
                    "",
                    "Here is an example of a correct volume mapping for reading and writing files in a directory '/somewhere':",
                    "    docker run --rm -it \\",
                    "      -v \"/somewhere:/home:rw\" \\",
                    "      <other docker options> \\",
                    "      gradle/develocityctl \\",
                    "      <develocityctl command and options>"};
        }
    }
}
