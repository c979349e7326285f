package com.torronix.enterprise.cli;

import picocli.CommandLine;

/**
 * The help factory of every command line built by {@link BaseCliCommand}: picocli's help, rendered
 * with the layout and color scheme set on the command.
 */
final class AppHolder extends CommandLine.Help {

    /**
     * Nothing is overridden, so help looks like picocli's default, apart from the given scheme.
     */
    AppHolder(CommandLine.Model.CommandSpec commandSpec, CommandLine.Help.ColorScheme colorScheme) {
        super(commandSpec, colorScheme);
    }
}
