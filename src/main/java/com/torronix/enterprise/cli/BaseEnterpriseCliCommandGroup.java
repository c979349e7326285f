/*
 * Abstract parent for command groups: it registers the hidden help subcommand and a footer
 * pointing to per-command help. When the group is run without a subcommand, it prints its usage
 * and finishes with exit code OK.
 */
package com.torronix.enterprise.cli;

import com.torronix.annotations.Nullable;

import picocli.CommandLine;

@CommandLine.Command(
    footer = "%nRun '${COMMAND-FULL-NAME} COMMAND --help' for more information on a command.",
    subcommands = EnterpriseHelpCliCommand.class
)
public abstract class BaseEnterpriseCliCommandGroup extends BaseCliCommand {

    public BaseEnterpriseCliCommandGroup() {
    }

    public BaseEnterpriseCliCommandGroup(@Nullable CommandLine.IExecutionExceptionHandler exceptionHandler) {
        super(exceptionHandler);
    }

    @Override
    protected void doExecute() throws Exception {
        printUsage();
    }

}
