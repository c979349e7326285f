/*
 * Runs the Kubernetes client with the console's output and error streams attached, and ends the
 * command with the client's exit code whenever that code is nonzero.
 */
package com.torronix.develocityctl.database;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.enterprise.cli.CliExitException;

import picocli.CommandLine.Command;

@Command(
        name = "check-index",
        description = "Check Develocity database indexes for corruption"
)
public final class DatabaseCheckIndexCommand extends BaseKubernetesDevelocityctlCommand {

    @Override
    protected void execute() {
        int exitCode = kubernetesClient().run(console.getOut(), console.getErr());
        if (exitCode != 0) {
            throw CliExitException.withCode(exitCode);
        }
    }

}
