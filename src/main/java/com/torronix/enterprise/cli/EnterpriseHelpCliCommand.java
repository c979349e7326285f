/*
 * Hidden "help" subcommand that every command group registers. Picocli calls init with the help
 * command's CommandLine, color scheme and writers before executing it. doExecute then prints the
 * usage of the named sibling subcommand, or of the parent group when no name is given.
 */
package com.torronix.enterprise.cli;

import java.io.PrintWriter;

import picocli.CommandLine;

@CommandLine.Command(name = "help", helpCommand = true, hidden = true, description = "Displays help for the command")
final class EnterpriseHelpCliCommand extends BaseCliCommand implements CommandLine.IHelpCommandInitializable2 {

    @CommandLine.Parameters(paramLabel = "COMMAND", description = "The COMMAND to display the usage help message for")
    private String[] commandNames = {};

    private CommandLine helpCommandLine;
    private CommandLine.Help.ColorScheme colorScheme;
    private PrintWriter outWriter;
    private PrintWriter errWriter;

    @Override
    public void init(CommandLine helpCommandLine, CommandLine.Help.ColorScheme colorScheme, PrintWriter outWriter, PrintWriter errWriter) {
        this.helpCommandLine = helpCommandLine;
        this.colorScheme = colorScheme;
        this.outWriter = outWriter;
        this.errWriter = errWriter;
    }

    @Override
    protected void doExecute() {
        CommandLine parent = helpCommandLine.getParent();
        if (commandNames.length > 0) {
            // Only the first name is looked up, so "help deploy x" shows deploy's usage and
            // ignores "x".
            CommandLine line = parent.getSubcommands().get(commandNames[0]);
            if (line == null) {
                // Thrown as a ParameterException, so picocli handles it with the parameter
                // exception handler installed in executeArgs. That ends with the invalid-input
                // exit code, not the execution-failure path.
                throw new CommandLine.ParameterException(parent, "Unknown subcommand '" + commandNames[0] + "'.", null, commandNames[0]);
            }
            line.usage(outWriter, colorScheme);
        } else {
            parent.usage(outWriter, colorScheme);
        }
    }
}
