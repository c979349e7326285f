/*
 * Records a task's file input property: an id, an optional normalization name, a hash passed
 * through Preconditions2.checkNotNull, and a list of root ids. V11 extends this record and always
 * passes null for normalization, carrying attributes instead.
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
@PluginVersions(value = "2.1", until = "3.7.1")
public class TaskInputsFilePropertyV10 implements ScanMarker {
  public final long id;
  @OrNull("when using Develocity Gradle plugin 3.8+")
  public final String normalization;
  public final byte[] hash;
  public final List<Long> roots;

  @JsonCreator
  public TaskInputsFilePropertyV10(@ScanParameterMarker long id, @OrNull String normalization, byte[] hash, @ScanParameterMarker List<Long> roots) {
    this.id = id;
    this.normalization = normalization;
    // The hash array reaches the field only through checkNotNull; no copy is made in this
    // constructor.
    this.hash = Preconditions2.checkNotNull(hash);
    // roots uses Preconditions2.copyOf rather than copyOfNullable, and its parameter carries no
    // OrNull marker.
    this.roots = Preconditions2.copyOf(roots);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TaskInputsFilePropertyV10 that = (TaskInputsFilePropertyV10) o;
    // hash is compared by content with Arrays.equals, and the rest through Objects.equals.
    return id == that.id &&
      Objects.equals(normalization, that.normalization) &&
      Arrays.equals(hash, that.hash) &&
      Objects.equals(roots, that.roots);
  }

  @Override
  public int hashCode() {
    // The byte array is hashed by content with Arrays.hashCode and added to 31 times the
    // Objects.hash of the other three fields, matching how equals compares them.
    return 31 * Objects.hash(id, normalization, roots) + Arrays.hashCode(hash);
  }

  @Override
  public String toString() {
    // A null normalization prints as normalization='null', which is what every V11 instance shows.
    return "TaskInputsFileProperty_1_0{" +
      "id=" + id +
      ", normalization='" + normalization + '\'' +
      ", hash=" + Arrays.toString(hash) +
      ", roots=" + roots +
      '}';
  }
}
