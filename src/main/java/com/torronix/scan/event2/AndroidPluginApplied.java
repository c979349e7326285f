/*
 * Immutable event value recording that an Android plugin was applied to a project. It holds the
 * project path, the plugin version string and the plugin type. The constructor requires all three,
 * and equals, hashCode and toString read the same fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.plugin.PluginType;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(version = "2.0")
@SchemaRange(since = "1.0")
public class AndroidPluginApplied implements ScanMarker {

    public final String projectPath;
    public final String pluginVersion;
    public final PluginType pluginType;

    @JsonCreator
    public AndroidPluginApplied(String projectPath, String pluginVersion, PluginType pluginType) {
        this.projectPath = checkNotNull(projectPath);
        this.pluginVersion = checkNotNull(pluginVersion);
        this.pluginType = checkNotNull(pluginType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AndroidPluginApplied that = (AndroidPluginApplied) o;
        // The two strings go through Objects.equals even though the constructor rules out null.
        // pluginType is an enum and is compared with ==.
        return Objects.equals(projectPath, that.projectPath) &&
            Objects.equals(pluginVersion, that.pluginVersion) &&
            pluginType == that.pluginType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectPath, pluginVersion, pluginType);
    }

    @Override
    public String toString() {
        // The label in toString is fixed text and does not follow the class name.
        return "AndroidPluginApplied_1_0{" +
            "projectPath='" + projectPath + '\'' +
            ", pluginVersion='" + pluginVersion + '\'' +
            ", pluginType=" + pluginType +
            '}';
    }

}
