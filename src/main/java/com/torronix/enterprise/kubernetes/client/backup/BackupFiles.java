/*
 * Holds the outcome of listing backups. It is either no local listing at all, used for a
 * user-managed database, or the raw paths found in the pod, optionally with the host path of the
 * backups volume. listBackups reduces the paths to backup file names, largest first.
 */
package com.torronix.enterprise.kubernetes.client.backup;

import com.torronix.annotations.Nullable;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.util.function.Predicate.not;

public class BackupFiles {

    private static final Pattern BACKUP_NAME_PATTERN = Pattern.compile("backup-[0-9]{8}-[0-9]{6}.zip");

    @Nullable
    private final List<String> paths;
    private final Optional<String> backupsHostPath;

    private BackupFiles(@Nullable List<String> paths, Optional<String> backupsHostPath) {
        this.paths = paths;
        this.backupsHostPath = backupsHostPath;
    }

    static BackupFiles ofPaths(List<String> paths) {
        return new BackupFiles(paths, Optional.empty());
    }

    static BackupFiles notLocal() {
        return new BackupFiles(null, Optional.empty());
    }

    static BackupFiles ofPathsAndHostPath(List<String> paths, String backupsHostPath) {
        return new BackupFiles(paths, Optional.of(backupsHostPath));
    }

    public boolean hasPaths() {
        return paths != null;
    }

    public boolean hasHostPath() {
        return backupsHostPath.isPresent();
    }

    /**
     * Requires hasPaths(); a not-local instance throws NullPointerException here. Each path keeps
     * its first matching name, non-matches become blank and are dropped, and reverse string order
     * puts backup-00000002-000000.zip before backup-00000001-999999.zip.
     */
    public List<String> listBackups() {
        return Objects.requireNonNull(paths).stream()
            .map(BACKUP_NAME_PATTERN::matcher)
            .map(matcher -> matcher.find() ? matcher.group() : "")
            .filter(not(String::isBlank))
            .sorted(Comparator.<String>reverseOrder())
            .collect(Collectors.toList());
    }

    /**
     * Callers should check hasHostPath() first, since an instance without a host path throws
     * IllegalStateException.
     */
    public String localBackupsPath() {
        if (!hasHostPath()) {
            throw new IllegalStateException("Backups are not locally available. Cannot get local backups path.");
        }
        return backupsHostPath.orElseThrow();
    }

}
