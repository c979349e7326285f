/*
 * Describes one plugin by a numeric id plus group, artifact and version coordinates, with three
 * optional text attributes. The id and the three optional fields are stored as given, while
 * groupId, artifactId and version pass through checkNotNull. Equality, hashing and the string form
 * cover all seven fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.0")
@PluginVersion(version = "3.3.1")
public class Plugin implements ScanMarker {

    /**
     * A primitive long, so it can't be null; equals compares it with ==.
     */
    public final long pluginId;
    @Nullable2
    public final String pluginName;
    public final String groupId;
    public final String artifactId;
    public final String version;
    @Nullable2
    public final String goalPrefix;
    @Nullable2
    public final String requiredMavenVersion;

    @JsonCreator
    public Plugin(@ScanParameterMarker long pluginId, @Nullable2 String pluginName, String groupId, String artifactId, String version, @Nullable2 String goalPrefix, @Nullable2 String requiredMavenVersion) {
        this.pluginId = pluginId;
        this.pluginName = pluginName;
        this.groupId = checkNotNull(groupId);
        this.artifactId = checkNotNull(artifactId);
        this.version = checkNotNull(version);
        this.goalPrefix = goalPrefix;
        this.requiredMavenVersion = requiredMavenVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Plugin plugin = (Plugin) o;

        // A nullable field matches when both sides are null, since Objects.equals treats two nulls
        // as equal; null never matches a non-null string.
        return pluginId == plugin.pluginId
            && Objects.equals(pluginName, plugin.pluginName)
            && Objects.equals(groupId, plugin.groupId)
            && Objects.equals(artifactId, plugin.artifactId)
            && Objects.equals(version, plugin.version)
            && Objects.equals(goalPrefix, plugin.goalPrefix)
            & Objects.equals(requiredMavenVersion, plugin.requiredMavenVersion);
    }

    @Override
    public int hashCode() {
        // Boxes pluginId to Long and lets each null optional field contribute 0 to the combined
        // hash.
        return Objects.hash(pluginId, pluginName, groupId, artifactId, version, goalPrefix, requiredMavenVersion);
    }

    @Override
    public String toString() {
        // A null optional field prints inside quotes, e.g. goalPrefix='null', which looks the same
        // as the four-letter string null.
        return "MvnPlugin_1_0{" +
            "id=" + pluginId +
            ", name='" + pluginName + '\'' +
            ", groupId='" + groupId + '\'' +
            ", artifactId='" + artifactId + '\'' +
            ", version='" + version + '\'' +
            ", goalPrefix='" + goalPrefix + '\'' +
            ", requiredMavenVersion='" + requiredMavenVersion + '\'' +
            '}';
    }

}
