/*
 * Records one root of a task's file input property: an id, the root's FileInfo, an optional root
 * hash and an optional list of LabeledBlob children. The constructor routes file through
 * Preconditions2.checkNotNull, stores rootHash as given and passes children through
 * Preconditions2.copyOfNullable. equals, hashCode and toString treat rootHash by array content
 * through java.util.Arrays, and the other fields through their own equals and hashCode.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.LabeledBlob;
import com.torronix.scan.fileroot.FileInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions("2.1")
public class TaskInputsFilePropertyRootV10 implements ScanMarker {
  public final long id;
  public final FileInfo file;
  @OrNull("if the root is a directory")
  public final byte[] rootHash;
  @OrNull("when the root is a file or an empty directory")
  public final List<? extends LabeledBlob> children;

  @JsonCreator
  public TaskInputsFilePropertyRootV10(@ScanParameterMarker long id, FileInfo file, @OrNull byte[] rootHash, @OrNull List<? extends LabeledBlob> children) {
    this.id = id;
    this.file = Preconditions2.checkNotNull(file);
    // The caller's array is kept without a copy, so later writes to that array show through this
    // record.
    this.rootHash = rootHash;
    this.children = Preconditions2.copyOfNullable(children);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TaskInputsFilePropertyRootV10 that = (TaskInputsFilePropertyRootV10) o;
    // Arrays.equals compares rootHash byte by byte, and two null hashes count as equal.
    return id == that.id &&
      Objects.equals(file, that.file) &&
      Arrays.equals(rootHash, that.rootHash) &&
      Objects.equals(children, that.children);
  }

  @Override
  public int hashCode() {
    // Objects.hash cannot hash an array by content, so rootHash is hashed separately with
    // Arrays.hashCode and added to 31 times the hash of the other fields. A null rootHash
    // contributes 0.
    return 31 * Objects.hash(id, file, children) + Arrays.hashCode(rootHash);
  }

  @Override
  public String toString() {
    // Arrays.toString prints rootHash as a list of signed byte values, or null when absent.
    return "TaskInputsFilePropertyRoot_1_0{" +
      "id=" + id +
      ", file=" + file +
      ", rootHash=" + Arrays.toString(rootHash) +
      ", children=" + children +
      '}';
  }
}
