/*
 * Records the end of task input snapshotting. It holds four long values named task,
 * implementation, propertyNames and valueInputs, a nullable list of longs for file inputs and an
 * optional byte array hash. equals and hashCode compare the longs by value, the list through
 * Objects.equals and the hash by content through java.util.Arrays.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions(value = "2.1", until = "3.12")
public class TaskInputsSnapshottingFinishedV10 implements ScanMarker {

  public final long task;
  @OrNull("when an overall hash could not be calculated (e.g. the implementation of the task was loaded by an unmanaged classloader)")
  public final byte[] hash;
  public final long implementation;
  public final long propertyNames;
  public final long valueInputs;
  @OrNull("when the task does not have any file input properties")
  public final List<Long> fileInputs;

  @JsonCreator
  public TaskInputsSnapshottingFinishedV10(@ScanParameterMarker long task, @OrNull byte[] hash, @ScanParameterMarker long implementation, @ScanParameterMarker long propertyNames, @ScanParameterMarker long valueInputs, @OrNull @ScanParameterMarker List<Long> fileInputs) {
    this.task = task;
    // hash is stored as the caller's array without a copy.
    this.hash = hash;
    this.implementation = implementation;
    this.propertyNames = propertyNames;
    this.valueInputs = valueInputs;
    // The parameter's OrNull marker allows null to reach copyOfNullable here.
    this.fileInputs = Preconditions2.copyOfNullable(fileInputs);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TaskInputsSnapshottingFinishedV10 that = (TaskInputsSnapshottingFinishedV10) o;
    // The primitive longs are compared first with ==, before the array and list comparisons.
    return task == that.task &&
      implementation == that.implementation &&
      propertyNames == that.propertyNames &&
      valueInputs == that.valueInputs &&
      Arrays.equals(hash, that.hash) &&
      Objects.equals(fileInputs, that.fileInputs);
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode gives 0 for a null hash, so in that case the result is 31 times the
    // Objects.hash of the other five fields.
    return 31 * Objects.hash(task, implementation, propertyNames, valueInputs, fileInputs) + Arrays.hashCode(hash);
  }

  @Override
  public String toString() {
    // Arrays.toString prints the hash as signed byte values, or null when absent.
    return "TaskInputsSnapshottingFinished_1_0{" +
      "task=" + task +
      ", hash=" + Arrays.toString(hash) +
      ", implementation=" + implementation +
      ", propertyNames=" + propertyNames +
      ", valueInputs=" + valueInputs +
      ", fileInputs=" + fileInputs +
      '}';
  }
}
