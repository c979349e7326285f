/*
 * Describes a plugin applied to a project path: the plugin class name, an optional inferred
 * version and id, and the code source type. Unlike the plugin-start records, it has no numeric id.
 * The constructor checks projectPath, pluginClassName and codeSourceType with checkNotNull and
 * leaves the two inferred values nullable. Its VersionRange gives both since and until.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.cacheowner.CacheOwnerType;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "2.0", until = "4.2")
@VersionRange(since = "1.0", until = "1.16")
public class PluginApplied implements ScanMarker {

    public final String projectPath;
    public final String pluginClassName;
    @Nullable2
    public final String inferredVersion;
    @Nullable2
    public final String inferredId;
    public final CacheOwnerType codeSourceType;

    @JsonCreator
    public PluginApplied(
        String projectPath,
        String pluginClassName,
        @Nullable2 String inferredVersion,
        @Nullable2 String inferredId,
        CacheOwnerType codeSourceType
    ) {
        this.projectPath = checkNotNull(projectPath);
        this.pluginClassName = checkNotNull(pluginClassName);
        this.inferredVersion = inferredVersion;
        this.inferredId = inferredId;
        this.codeSourceType = checkNotNull(codeSourceType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PluginApplied other = (PluginApplied) o;
        // Because there is no id field, two instances are equal and hash alike when they name the
        // same plugin class on the same project with the same inferred values and source type.
        return Objects.equals(projectPath, other.projectPath)
            && Objects.equals(pluginClassName, other.pluginClassName)
            && Objects.equals(inferredVersion, other.inferredVersion)
            && Objects.equals(inferredId, other.inferredId)
            && codeSourceType == other.codeSourceType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectPath, pluginClassName, inferredVersion, inferredId, codeSourceType);
    }

    @Override
    public String toString() {
        // inferredVersion and inferredId are quoted, so a null value prints as 'null'.
        return "PluginApplied_1_0{" +
            "projectPath='" + projectPath + '\'' +
            ", pluginClassName='" + pluginClassName + '\'' +
            ", inferredVersion='" + inferredVersion + '\'' +
            ", inferredId='" + inferredId + '\'' +
            ", codeSourceType=" + codeSourceType +
            '}';
    }
}
