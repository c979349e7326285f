/*
 * Lists a task's property names by kind (value inputs, file inputs and outputs) under an id. All
 * three lists go through Preconditions2.copyOfNullable in the constructor. equals and hashCode use
 * Objects.equals and Objects.hash, which accept null lists.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions("2.1")
public class TaskInputsPropertyNamesV10 implements ScanMarker {
  public final long id;
  @OrNull("if the task has no value input properties")
  public final List<String> valueInputs;
  @OrNull("if the task has no file input properties")
  public final List<String> fileInputs;
  public final List<String> outputs;

  @JsonCreator
  public TaskInputsPropertyNamesV10(@ScanParameterMarker long id, @OrNull List<String> valueInputs, @OrNull List<String> fileInputs, List<String> outputs) {
    this.id = id;
    this.valueInputs = Preconditions2.copyOfNullable(valueInputs);
    this.fileInputs = Preconditions2.copyOfNullable(fileInputs);
    this.outputs = Preconditions2.copyOfNullable(outputs);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TaskInputsPropertyNamesV10 that = (TaskInputsPropertyNamesV10) o;
    // If one stored list is null and the matching one is empty, Objects.equals reports them
    // unequal, so null and empty are distinct values here.
    return id == that.id &&
      Objects.equals(valueInputs, that.valueInputs) &&
      Objects.equals(fileInputs, that.fileInputs) &&
      Objects.equals(outputs, that.outputs);
  }

  @Override
  public int hashCode() {
    // Objects.hash hashes a null list as 0 and an empty list as 1, so null and empty also hash
    // differently.
    return Objects.hash(id, valueInputs, fileInputs, outputs);
  }

  @Override
  public String toString() {
    return "TaskInputsPropertyNames_1_0{" +
      "id=" + id +
      ", valueInputs=" + valueInputs +
      ", fileInputs=" + fileInputs +
      ", outputs=" + outputs +
      '}';
  }
}
