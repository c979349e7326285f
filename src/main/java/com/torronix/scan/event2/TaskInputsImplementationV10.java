/*
 * Records a task's implementation: an id, an optional class loader hash, a list of per-action
 * class loader hashes and a list of action class names. actionClassLoaderHashes is a list of byte
 * arrays, so equals, hashCode and toString each turn it into an Object array. They then use the
 * deep variants in java.util.Arrays, so the inner arrays are compared, hashed and printed by
 * content.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterFlag;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions("2.1")
public class TaskInputsImplementationV10 implements ScanMarker {
  public final long id;
  @OrNull("when the hash could not be determined")
  public final byte[] classLoaderHash;
  public final List<byte[]> actionClassLoaderHashes;
  public final List<String> actionClassNames;

  @JsonCreator
  public TaskInputsImplementationV10(@ScanParameterMarker long id, @OrNull byte[] classLoaderHash, @ScanParameterFlag List<byte[]> actionClassLoaderHashes, List<String> actionClassNames) {
    this.id = id;
    // classLoaderHash is stored as the caller's array, without a copy.
    this.classLoaderHash = classLoaderHash;
    // This list goes through Preconditions2.checkNotNull, while actionClassNames goes through
    // Preconditions2.copyOf.
    this.actionClassLoaderHashes = Preconditions2.checkNotNull(actionClassLoaderHashes);
    this.actionClassNames = Preconditions2.copyOf(actionClassNames);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TaskInputsImplementationV10 that = (TaskInputsImplementationV10) o;
    // The list holds arrays, so its elements are compared with deepEquals, which compares each
    // inner byte array by content.
    return id == that.id &&
      Arrays.equals(classLoaderHash, that.classLoaderHash) &&
      Arrays.deepEquals(actionClassLoaderHashes.toArray(), that.actionClassLoaderHashes.toArray()) &&
      Objects.equals(actionClassNames, that.actionClassNames);
  }

  @Override
  public int hashCode() {
    // Hashing the list itself would use each byte array's identity hash, so equal contents would
    // hash differently. Arrays.deepHashCode over its array form is used instead, and
    // classLoaderHash is added by content with Arrays.hashCode.
    return 31 * Objects.hash(id, Arrays.deepHashCode(actionClassLoaderHashes.toArray()), actionClassNames) + Arrays.hashCode(classLoaderHash);
  }

  @Override
  public String toString() {
    // deepToString prints each inner array by content; for example, two hashes {1, 2} and {3} show
    // as [[1, 2], [3]].
    return "TaskInputsImplementation_1_0{" +
      "id=" + id +
      ", classLoaderHash=" + Arrays.toString(classLoaderHash) +
      ", actionClassLoaderHashes=" + Arrays.deepToString(actionClassLoaderHashes.toArray()) +
      ", actionClassNames=" + actionClassNames +
      '}';
  }
}
