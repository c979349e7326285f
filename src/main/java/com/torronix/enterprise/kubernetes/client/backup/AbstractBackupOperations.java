/*
 * Runs database backup, restore, download and backup listing inside the tasks container of the
 * database pod, and leaves only the post-restore restart to subclasses. Each operation first
 * checks the database mode. For a user-managed database, backup, restore and download print the
 * shared message and return false, while the listing returns a not-local result. The pod comes
 * from the inherited findDatabasePod. When it is absent, backup and restore report it and return
 * false, but download and localBackups throw IllegalStateException. Commands run through
 * ExecRunner, and transfers through PodFileCopier, in the fixed Postgres backup directory.
 */
package com.torronix.enterprise.kubernetes.client.backup;

import com.torronix.enterprise.java.result.ConfigResult;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.database.DatabaseContainer;
import com.torronix.enterprise.kubernetes.client.database.DatabaseMode;
import com.torronix.enterprise.kubernetes.client.errors.MissingConfigMapKeyException;
import com.torronix.enterprise.kubernetes.client.exec.CommandException;
import com.torronix.enterprise.kubernetes.client.exec.ExecRunner;
import com.torronix.enterprise.kubernetes.client.service.PodFileCopier;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

public abstract class AbstractBackupOperations extends KubernetesResourceLocator implements BackupOperations {

    private static final String POD_NOT_FOUND_MESSAGE = "Could not find the Develocity database pod.";
    private static final String ENV_CONFIG_NAME = "gradle-env-vars-config";

    AbstractBackupOperations(KubernetesClient client) {
        super(client);
    }

    public AbstractBackupOperations(KubernetesConfiguration configuration, KubernetesClient client) {
        super(configuration, client);
    }

    @Override
    public boolean backup(PrintStream out, PrintStream err) {
        // This is checked before any pod lookup, so a user-managed setup never reaches the exec.
        if (getDatabaseType() == DatabaseMode.USER_MANAGED) {
            err.println(USER_MANAGED_MESSAGE);
            return false;
        }

        // A null or zero exit code counts as success and any exec error as failure, so the result
        // is false for a nonzero exit, an exec error or a missing pod.
        final boolean result = findDatabasePod()
            .map(resource ->
                ExecRunner.execAndHandle(
                    out,
                    true,
                    i -> i == null || i == 0,
                    e -> false,
                    resource,
                    DatabaseContainer.TASKS.getContainerName(),
                    "/opt/gradle/scripts/system_backup.sh"
                )
            )
            .orElseGet(() -> {
                err.println(POD_NOT_FOUND_MESSAGE);
                return false;
            });

        // The generic support text follows every failure path, after the more specific message
        // printed earlier.
        if (!result) {
            err.println(
                "Unable to create backup.\n" +
                    "\n" +
                    "If the problem persists, please create a support bundle and contact Develocity Support."
            );
        }
        return result;
    }

    @Override
    public boolean restore(Supplier<Path> backup, PrintStream out, PrintStream err) {
        if (getDatabaseType() == DatabaseMode.USER_MANAGED) {
            err.println(USER_MANAGED_MESSAGE);
            return false;
        }

        // The supplier is resolved before the pod lookup, so the backup path is obtained even when
        // no pod is then found.
        final Path path = backup.get();
        final boolean result = findDatabasePod()
            .map(resource -> {
                out.println("Copying backup");
                // The archive always lands under the fixed name database-restore.zip, whatever the
                // source file is called.
                return PodFileCopier.of(resource)
                    .setContainer(DatabaseContainer.TASKS.getContainerName())
                    .setDirectory(AbstractBackupOperations.POSTGRES_BACKUP_DIR)
                    .setFileName("database-restore.zip")
                    .copyToPod(path, err);
            })
            .map(success -> {
                // The restart runs only after a successful copy. Returning success keeps the
                // Optional non-empty, so orElseGet is reached only when no pod was found.
                if (success) {
                    out.println("Restarting");
                    restart(out);
                    out.println("Done. Backup will be restored.");
                }
                return success;
            })
            .orElseGet(() -> {
                err.println(POD_NOT_FOUND_MESSAGE);
                return false;
            });
        if (!result) {
            err.println(
                "Unable to restore backup.\n" +
                    "\n" +
                    "If the problem persists, please create a support bundle and contact Develocity Support."
            );
        }
        return result;
    }

    @Override
    public boolean download(String name, Path destination, PrintStream err) {
        if (getDatabaseType() == DatabaseMode.USER_MANAGED) {
            err.println(USER_MANAGED_MESSAGE);
            return false;
        }
        // Unlike backup and restore, a missing pod throws here; a failed copy still returns the
        // copier's false.
        return findDatabasePod()
            .map(pod ->
                PodFileCopier.of(pod)
                    .setContainer(DatabaseContainer.TASKS.getContainerName())
                    .setDirectory(AbstractBackupOperations.POSTGRES_BACKUP_DIR)
                    .setFileName(name)
                    .copyFromPod(destination, err)
            )
            .orElseThrow(() -> new IllegalStateException(POD_NOT_FOUND_MESSAGE));
    }

    @Override
    public BackupFiles localBackups() {
        if (getDatabaseType() == DatabaseMode.USER_MANAGED) {
            return BackupFiles.notLocal();
        }

        return findDatabasePod()
            .map(pod -> {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Output goes to an in-memory stream that is read in the exit handler, so a
                // success holds one full path per line. Empty output splits into a one-element
                // list holding "", which listBackups filters out later.
                final String[] command = {
                    "find",
                    "/opt/gradle/backup/postgres",
                    "-type", "f",
                    "-name", "backup-*.zip"
                };
                final String container = DatabaseContainer.TASKS.getContainerName();
                return ExecRunner.<ConfigResult<List<String>, RuntimeException>>execAndHandle(
                    stream,
                    true,
                    i -> {
                        final String result = stream.toString(StandardCharsets.UTF_8);
                        return i == null || i == 0
                            ? ConfigResult.success(Arrays.asList(result.split("\n")))
                            : ConfigResult.failure(CommandException.exitCodeFailure(command, i, result));
                    },
                    e -> ConfigResult.failure(CommandException.execFailure(command, container, "database", e)),
                    pod,
                    container,
                    command
                );
            })
            .map(eCFiles -> {
                // A nonzero exit or exec error is rethrown as the CommandException held in the
                // result, so callers never get an empty listing for a failed command.
                if (eCFiles.isFailure()) {
                    throw eCFiles.getFailure();
                }
                final List<String> paths = eCFiles.getValue();
                // When the backups volume exists, its host path is carried with the list;
                // otherwise only the paths are returned.
                return findBackupsHostPath().map(p -> BackupFiles.ofPathsAndHostPath(paths, p))
                                            .orElseGet(() -> BackupFiles.ofPaths(paths));
            })
            .orElseThrow(() -> new IllegalStateException(POD_NOT_FOUND_MESSAGE));
    }

    private Optional<String> findBackupsHostPath() {
        // The persistent volume is cluster-scoped and looked up by a fixed name. Only a missing
        // volume yields empty; an existing one is read as hostPath-backed.
        return Optional.ofNullable(client.persistentVolumes().withName("gradle-database-backups-volume").get())
            .map(p -> p.getSpec().getHostPath().getPath());
    }

    /**
     * Called by restore only after the archive is in place; subclasses choose which workloads to
     * scale down and back up.
     */
    protected abstract void restart(PrintStream out);

    private Integer replicaCount() {
        final ConfigMap map = getConfigMap(ENV_CONFIG_NAME);
        final String key = "replicas";

        return Optional.ofNullable(map.getData().get(key))
            .map(Integer::parseInt)
            .orElseThrow(() -> new MissingConfigMapKeyException(key, ENV_CONFIG_NAME, configuration.getNamespace()));
    }

}
