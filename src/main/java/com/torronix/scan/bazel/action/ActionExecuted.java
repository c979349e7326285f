/*
 * Holds one executed action as an immutable record that Jackson builds through the annotated
 * constructor. The equals, hashCode and toString methods each cover all thirteen fields. The
 * nullable fields are compared and hashed through null-aware checks. The others
 * (primaryOutputPath, type, commandLine, metadataLogs) are dereferenced directly, so they must be
 * non-null or those methods throw NullPointerException. The constructor does not check them.
 */
package com.torronix.scan.bazel.action;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;
import com.torronix.scan.bazel.file.BzlFile;

import java.util.List;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class ActionExecuted implements ScanMarker {

    public final long id;
    public final String primaryOutputPath;
    @Nullable
    public final String label;
    @Nullable
    public final Long configurationId;
    public final boolean success;
    public final String type;
    public final int exitCode;
    @Nullable
    public final BzlFile stdout;
    @Nullable
    public final BzlFile stderr;
    @Nullable
    public final BzlFile primaryOutput;
    public final List<String> commandLine;
    public final List<BzlFile> metadataLogs;
    @Nullable
    public final Long failureId;

    /**
     * The parameter order puts configurationId before label, unlike the field order. Positional
     * callers must follow the parameters, not the fields.
     */
    @JsonCreator
    public ActionExecuted(
        @ScanParameterMarker long id,
        String primaryOutputPath,
        @Nullable @ScanParameterMarker Long configurationId,
        @Nullable String label,
        boolean success,
        String type,
        int exitCode,
        @Nullable BzlFile stdout,
        @Nullable BzlFile stderr,
        @Nullable BzlFile primaryOutput,
        List<String> commandLine,
        List<BzlFile> metadataLogs,
        @Nullable Long failureId
    ) {
        this.id = id;
        this.primaryOutputPath = primaryOutputPath;
        this.configurationId = configurationId;
        this.label = label;
        this.success = success;
        this.type = type;
        this.exitCode = exitCode;
        this.stdout = stdout;
        this.stderr = stderr;
        this.primaryOutput = primaryOutput;
        this.commandLine = commandLine;
        this.metadataLogs = metadataLogs;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActionExecuted that = (ActionExecuted) o;
        // If a field is added here, also add it to hashCode, or equal objects could hash
        // differently.
        if (id != that.id) {
            return false;
        }
        if (success != that.success) {
            return false;
        }
        if (exitCode != that.exitCode) {
            return false;
        }
        if (!primaryOutputPath.equals(that.primaryOutputPath)) {
            return false;
        }
        if (!Objects.equals(label, that.label)) {
            return false;
        }
        if (!Objects.equals(configurationId, that.configurationId)) {
            return false;
        }
        if (!type.equals(that.type)) {
            return false;
        }
        if (!Objects.equals(stdout, that.stdout)) {
            return false;
        }
        if (!Objects.equals(stderr, that.stderr)) {
            return false;
        }
        if (!Objects.equals(primaryOutput, that.primaryOutput)) {
            return false;
        }
        if (!commandLine.equals(that.commandLine)) {
            return false;
        }
        if (!metadataLogs.equals(that.metadataLogs)) {
            return false;
        }
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xoring its high and low halves. For example, id
        // 0x1_0000_0001 gives 0x1_0000_0000 after the xor, and the int cast keeps the low 32 bits,
        // which are 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + primaryOutputPath.hashCode();
        // Null nullable fields contribute 0 to the running hash.
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (configurationId != null ? configurationId.hashCode() : 0);
        // A boolean has no numeric hash of its own, so true adds 1 and false adds 0.
        result = 31 * result + (success ? 1 : 0);
        result = 31 * result + type.hashCode();
        result = 31 * result + exitCode;
        result = 31 * result + (stdout != null ? stdout.hashCode() : 0);
        result = 31 * result + (stderr != null ? stderr.hashCode() : 0);
        result = 31 * result + (primaryOutput != null ? primaryOutput.hashCode() : 0);
        // List hashes depend on element order, matching the order-sensitive List.equals used
        // above.
        result = 31 * result + commandLine.hashCode();
        result = 31 * result + metadataLogs.hashCode();
        result = 31 * result + (failureId != null ? failureId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed name carries the 1_0 suffix, matching the version in the annotations, rather
        // than the plain class name.
        return "BzlActionExecuted_1_0{" +
            "id=" + id +
            ", primaryOutputPath='" + primaryOutputPath + '\'' +
            ", label='" + label + '\'' +
            ", configurationId=" + configurationId +
            ", success=" + success +
            ", type='" + type + '\'' +
            ", exitCode=" + exitCode +
            ", stdout=" + stdout +
            ", stderr=" + stderr +
            ", primaryOutput=" + primaryOutput +
            ", commandLine=" + commandLine +
            ", metadataLogs=" + metadataLogs +
            ", failureId=" + failureId +
            '}';
    }
}
