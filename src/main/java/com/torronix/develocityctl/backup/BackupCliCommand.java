/*
 * Picocli command group that puts the create, copy and restore backup subcommands under "backup".
 * It does no work of its own, and its footer tells users these commands only apply to the embedded
 * database.
 */
package com.torronix.develocityctl.backup;

import com.torronix.enterprise.cli.BaseEnterpriseCliCommandGroup;

import picocli.CommandLine;

@CommandLine.Command(
        name = "backup",
        description = "Create and restore database backups",
        subcommands = {
                BackupCreateCommand.class,
                BackupCopyCommand.class,
                BackupRestoreCommand.class
        },
        footerHeading = "\n" +
                "These commands are only usable when Develocity is using the embedded database.\n" +
                "Develocity uses the embedded database by default.\n" +
                "\n" +
                "If your Develocity installation is configured to connect to a user-managed database, please consult your database service provider or database administrator to configure backups.\n")
public final class BackupCliCommand extends BaseEnterpriseCliCommandGroup {
}
