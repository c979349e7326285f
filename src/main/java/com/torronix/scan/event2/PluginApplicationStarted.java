/*
 * Records the start of a plugin application: its id, the target type and optional target path, the
 * build path, the plugin class name, an optional inferred version and id, and the code source
 * type. The required strings and codeSourceType pass through checkNotNull in the constructor, and
 * the three @Nullable2 values are stored as given. PluginApplicationStartedWithParent extends this
 * class and reuses this constructor and these fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.cacheowner.CacheOwnerType;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "4.0")
@VersionRange(since = "1.9", until = "3.18")
public class PluginApplicationStarted implements ScanMarker {

    public final long id;
    public final String targetType;
    /**
     * Null when the target is not a project, per its annotation. equals and hashCode accept that
     * null through Objects.
     */
    @Nullable2(description = "when the target is not a project")
    public final String targetPath;
    public final String buildPath;
    public final String pluginClassName;
    @Nullable2
    public final String inferredVersion;
    @Nullable2
    public final String inferredId;
    public final CacheOwnerType codeSourceType;

    @JsonCreator
    public PluginApplicationStarted(
        @ScanParameterMarker long id,
        String targetType,
        @Nullable2 String targetPath,
        String buildPath,
        String pluginClassName,
        @Nullable2 String inferredVersion,
        @Nullable2 String inferredId,
        CacheOwnerType codeSourceType
    ) {
        this.id = id;
        this.targetType = checkNotNull(targetType);
        this.targetPath = targetPath;
        this.buildPath = checkNotNull(buildPath);
        this.pluginClassName = checkNotNull(pluginClassName);
        this.inferredVersion = inferredVersion;
        this.inferredId = inferredId;
        this.codeSourceType = checkNotNull(codeSourceType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass() rather than instanceof keeps a
        // PluginApplicationStartedWithParent from equalling a plain instance with the same fields.
        // The subclass does the same, so equals stays symmetric between the two classes.
        if (o == null || getClass() != o.getClass()) return false;
        final PluginApplicationStarted other = (PluginApplicationStarted) o;
        return id == other.id
            && Objects.equals(targetType, other.targetType)
            && Objects.equals(targetPath, other.targetPath)
            && Objects.equals(buildPath, other.buildPath)
            && Objects.equals(pluginClassName, other.pluginClassName)
            && Objects.equals(inferredVersion, other.inferredVersion)
            && Objects.equals(inferredId, other.inferredId)
            && codeSourceType == other.codeSourceType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, targetType, targetPath, buildPath, pluginClassName, inferredVersion, inferredId, codeSourceType);
    }

    @Override
    public String toString() {
        // Nullable fields print inside quotes, so a null targetPath shows as targetPath='null'.
        // That is the same text a literal "null" string would produce.
        return "PluginApplicationStarted_1_0{" +
            "id=" + id +
            ", targetType='" + targetType + '\'' +
            ", targetPath='" + targetPath + '\'' +
            ", buildPath='" + buildPath + '\'' +
            ", pluginClassName='" + pluginClassName + '\'' +
            ", inferredVersion='" + inferredVersion + '\'' +
            ", inferredId='" + inferredId + '\'' +
            ", codeSourceType=" + codeSourceType +
            '}';
    }
}
