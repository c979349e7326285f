/*
 * Downloads a database backup from the cluster into the command's working directory. It stops with
 * an error when the installation has no backup paths, which it reports as a user-managed database.
 * It uses the named backup when it exists. Otherwise it offers an interactive numbered menu
 * through BackupSelectionPrompt, and choosing Quit leaves without copying.
 */
package com.torronix.develocityctl.backup;

import com.torronix.annotations.Nullable;
import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.develocityctl.FooterTransformer;
import com.torronix.develocityctl.KubernetesOptions;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.cli.CliFiles;
import com.torronix.enterprise.kubernetes.client.backup.BackupFiles;
import com.torronix.enterprise.kubernetes.client.backup.BackupOperations;

import java.nio.file.Path;
import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(
        name = "copy",
        description = "Copy a database backup to a local file",
        footer = {
                KubernetesOptions.HELP_TEXT,
                "",
                "@|bold JAR Examples:|@",
                "      ${COMMAND-FULL-NAME}"
        },
        modelTransformer = BackupCopyCommand.CopyCommandExamples.class)
final class BackupCopyCommand extends BaseKubernetesDevelocityctlCommand {

    // Optional. A name that is not among the available backups only prints an error, and the
    // command then falls through to the interactive menu.
    @CommandLine.Parameters(description = "backup file name to be copied", arity = "0..1", paramLabel = "<backup>")
    @Nullable
    private String backupName;

    @Override
    protected void execute() {
        BackupOperations backupOperations = backupOperations();
        BackupFiles backupFiles = backupOperations.localBackups();
        // Having no backup paths is reported as a user-managed database and ends with the default
        // failure exit.
        if (!backupFiles.hasPaths()) {
            console.getErr().println("" +
                    "Develocity is configured to connect to a user-managed database.\n" +
                    "Please consult your database service provider or database administrator to configure backups."
            );
            throw CliExitException.defaultFailure();
        }
        if (backupFiles.hasHostPath()) {
            console.getOut().println("Note: Backups are also present in local directory " + backupFiles.localBackupsPath());
        }

        List<String> availableBackups = backupFiles.listBackups();
        if (this.backupName != null) {
            if (availableBackups.contains(this.backupName)) {
                copyBackup(backupOperations, this.backupName);
                return;
            } else {
                console.getErr().println("Provided backup name '" + this.backupName + "' is not present.");
            }
        }

        // An empty list fails here even if a name was given, because an unknown name falls through
        // to this point.
        if (!availableBackups.isEmpty()) {
            new BackupSelectionPrompt(console).chooseBackup(availableBackups)
                    .ifPresent(backup -> copyBackup(backupOperations, backup));
        } else {
            throw CliExitException.failure("No backups are present.");
        }
    }

    // The file keeps the backup's own name inside context.dir. A false result from download ends
    // with the default failure exit, and only a successful download is reported through
    // CliFiles.fileWritten.
    private void copyBackup(BackupOperations backupOperations, String backup) {
        Path targetFile = context.dir.resolve(backup);
        if (!backupOperations.download(backup, targetFile, console.getErr())) {
            throw CliExitException.defaultFailure();
        }
        CliFiles.fileWritten(context, targetFile);
    }

    // Supplies the Docker usage lines for the help footer, through the modelTransformer named in
    // the command annotation.
    static class CopyCommandExamples extends FooterTransformer {
        @Override
        public String[] footerLines() {
            return new String[]{
                    "",
                    "@|bold Docker Examples:|@",
                    "      docker run --rm -it \\",
                    "        -v \"/somewhere:/home:rw\" \\",
                    "        --add-host host.docker.internal:host-gateway \\",
                    "        gradle/develocityctl \\",
                    "        @|fg(yellow) --kube-url|@ https://localhost:6443 \\",
                    "        @|fg(yellow) --kube-trust-certs|@ \\",
                    "        @|fg(yellow) --kube-token|@=\"$(kubectl get secret service-account-token-1234 -o jsonpath='{.data.token}' | base64 -d)\" \\",
                    "        @|fg(yellow) --kube-ns|@ gradle-enterprise \\",
                    "        backup copy backup-20220620-111247.zip"
            };
        }
    }

}
