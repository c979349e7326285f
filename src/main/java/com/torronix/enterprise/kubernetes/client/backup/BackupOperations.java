/*
 * Contract for database backup commands, with a factory that picks the implementation from a
 * product version string, plus constants shared by the implementations.
 */
package com.torronix.enterprise.kubernetes.client.backup;

import com.torronix.enterprise.kubernetes.client.Versions;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.PrintStream;
import java.nio.file.Path;
import java.util.function.Supplier;

public interface BackupOperations {

    // versions after this one only restart the deployments marked for restart
    Versions.Version CUTOVER_VERSION = Versions.of("2024.1.2");

    static BackupOperations create(String version, KubernetesClient client) {
        final Versions.Version requested = Versions.of(version);
        // compareTo below zero means the requested version is strictly newer than the cutover. The
        // cutover version itself and any older one get WorkloadRestartOperations, which scales
        // every labelled deployment and stateful set.
        if (CUTOVER_VERSION.compareTo(requested) < 0) {
            return new DeploymentRestartOperations(client);
        }
        else {
            return new WorkloadRestartOperations(client);
        }
    }

    String POSTGRES_BACKUP_DIR = "/opt/gradle/backup/postgres";

    String USER_MANAGED_MESSAGE =
        "Develocity is configured to connect to a user-managed database.\n" +
        "Please consult your database service provider or database administrator to configure backups.";

    boolean backup(PrintStream out, PrintStream err);

    boolean restore(Supplier<Path> backup, PrintStream out, PrintStream err);

    boolean download(String name, Path out, PrintStream err);

    BackupFiles localBackups();

}
