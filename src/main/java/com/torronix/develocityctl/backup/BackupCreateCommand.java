/*
 * Triggers a database backup in the cluster, with output going to the console's out and err
 * streams. A false result becomes the default failure exit.
 */
package com.torronix.develocityctl.backup;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.enterprise.cli.CliExitException;

import picocli.CommandLine;

@CommandLine.Command(
        name = "create",
        description = "Create a database backup")
public final class BackupCreateCommand extends BaseKubernetesDevelocityctlCommand {

    @Override
    protected void execute() {
        if (!backupOperations().backup(console.getOut(), console.getErr())) {
            throw CliExitException.defaultFailure();
        }
    }

}
