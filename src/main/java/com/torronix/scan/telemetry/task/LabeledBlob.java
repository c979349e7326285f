package com.torronix.scan.telemetry.task;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.annotations.Nullable2;

import java.util.Arrays;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * One entry of a file tree. Entries link upward through parentIndex.
 */
public class LabeledBlob {

    /**
     * The name of the file or directory.
     */
    public final String fileName;

    /**
     * The hash of the file, or {@code null} if this file is a directory.
     */
    @Nullable2(description = "if the file is a directory")
    public final byte[] fileHash;

    /**
     * The index of the parent, or {@code null} if this file is a direct child of the root.
     */
    @Nullable2(description = "if the file is a direct child of the root")
    public final Integer parentIndex;

    @JsonCreator
    public LabeledBlob(@JsonProperty("fileName") String name, @Nullable2 byte[] hash, @Nullable2 Integer parent) {
        this.fileName = checkNotNull(name);
        this.fileHash = hash;
        this.parentIndex = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LabeledBlob that = (LabeledBlob) o;
        // Arrays.equals treats two null hashes as equal, so two directories with the same name and
        // parent match.
        return Objects.equals(fileName, that.fileName) &&
                Arrays.equals(fileHash, that.fileHash) &&
                Objects.equals(parentIndex, that.parentIndex);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(fileName, parentIndex);
        // Arrays.hashCode returns 0 for a null hash, which keeps directories consistent with
        // equals.
        return 31 * result + Arrays.hashCode(fileHash);
    }

    @Override
    public String toString() {
        return "TaskInputsFilePropertyRootChild_1_0{" +
                "name='" + fileName + '\'' +
                ", hash=" + Arrays.toString(fileHash) +
                ", parent=" + parentIndex +
                '}';
    }
}
