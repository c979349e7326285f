/*
 * Carries a single boolean flag for task input file snapshotting and no id, so any two instances
 * with the same flag are equal and there are only two distinct values.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@GradleVersion("5.0")
@PluginVersions(value = "2.1", until = "3.6")
public class TaskInputsFileSnapshotSettingV10 implements ScanMarker {
  public final boolean enabled;

  @JsonCreator
  public TaskInputsFileSnapshotSettingV10(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TaskInputsFileSnapshotSettingV10 that = (TaskInputsFileSnapshotSettingV10) o;
    return enabled == that.enabled;
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so this returns 1262 or 1268.
    return Objects.hash(enabled);
  }

  @Override
  public String toString() {
    return "TaskInputsFileSnapshotSetting_1_0{" +
      "enabled=" + enabled +
      '}';
  }
}
