/*
 * Restores the database from a local backup file given as the single required argument. The path
 * is passed as a supplier, so resolveExisting runs inside restore rather than before the call. A
 * false result becomes the default failure exit. The nested transformer adds Docker examples to
 * the help footer.
 */
package com.torronix.develocityctl.backup;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.develocityctl.FooterTransformer;
import com.torronix.develocityctl.KubernetesOptions;
import com.torronix.enterprise.cli.CliExitException;

import picocli.CommandLine;

@CommandLine.Command(
        name = "restore",
        description = "Restore the database from a local backup file",
        footer = {
                KubernetesOptions.HELP_TEXT,
                "",
                "@|bold JAR Examples:|@",
                "      ${COMMAND-FULL-NAME} /somewhere/backup-20220620-111247.zip"
        },
        modelTransformer = BackupRestoreCommand.RestoreCommandExamples.class)
public final class BackupRestoreCommand extends BaseKubernetesDevelocityctlCommand {

    // arity "1" makes picocli reject the command when no path is given, so this field is set
    // whenever execute runs.
    @CommandLine.Parameters(description = "local backup file location", arity = "1", paramLabel = "<backup>")
    private String backupFile;

    @Override
    protected void execute() {
        if (!backupOperations().restore(() -> files.resolveExisting(backupFile), console.getOut(), console.getErr())) {
            throw CliExitException.defaultFailure();
        }
    }

    static class RestoreCommandExamples extends FooterTransformer {
        @Override
        public String[] footerLines() {
            return new String[]{
                    "",
                    "@|bold Docker Examples:|@",
                    "      docker run --rm -it \\",
                    "        -v \"/home:/home:ro\" \\",
                    "        -v \"/somewhere/.kube/config:/kube-config:ro\" \\",
                    "        gradle/develocityctl \\",
                    "        backup restore /home/backup-20220620-111247.zip"
            };
        }
    }

}
