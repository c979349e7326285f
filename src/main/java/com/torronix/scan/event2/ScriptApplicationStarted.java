/*
 * Immutable event for the start of a script application: its id, an optional target description
 * made of a type, a path and a build path, and the script source, given either as a file or as a
 * URI. The constructor stores all six values and then enforces two pairing rules on the nullable
 * ones. equals, hashCode and toString cover all six fields. ScriptApplicationStartedWithParent
 * extends this class, and its constructor runs the same checks through super.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.fileroot.FileInfo;

import java.util.Objects;

@GradleVersion(from = "4.0")
@PluginVersion(from = "1.9", to = "3.18")
public class ScriptApplicationStarted implements ScanMarker {
    public final long eventId;
    @Nullable(reason = "when the target is an arbitrary object, i.e. not a known type like project, gradle, settings, etc.")
    public final String targetType;
    @Nullable(reason = "when the target is not a project")
    public final String targetPath;
    @Nullable(reason = "when the target is an arbitrary object, i.e. not a known type like project, gradle, settings, etc.")
    public final String buildPath;
    @Nullable(reason = "when not applied from file")
    public final FileInfo scriptFile;
    @Nullable(reason = "when not applied from URI")
    public final String scriptUri;

    @JsonCreator
    public ScriptApplicationStarted(
            @ScanParameterMarker long id,
            @Nullable String targetType,
            @Nullable String targetPath,
            @Nullable String buildPath,
            @Nullable FileInfo file,
            @Nullable String uri) {
        this.eventId = id;
        this.targetType = targetType;
        this.targetPath = targetPath;
        this.buildPath = buildPath;
        this.scriptFile = file;
        this.scriptUri = uri;

        // Exactly one of file and uri must be non-null. A file with a null uri gives false !=
        // true, which passes, while both null or both set make the two sides equal and fail. The
        // lambda builds the message from both values.
        Preconditions2.checkArgument(
                (file == null) != (uri == null),
                () -> file + ", " + uri
        );
        // target and path properties can only be both nulls or both non-nulls.
        Preconditions2.checkArgument(
                (targetType == null) == (buildPath == null),
                () -> targetType + ", " + buildPath
        );
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ScriptApplicationStarted other = (ScriptApplicationStarted) o;
        return eventId == other.eventId &&
                Objects.equals(targetType, other.targetType) &&
                Objects.equals(targetPath, other.targetPath) &&
                Objects.equals(buildPath, other.buildPath) &&
                Objects.equals(scriptFile, other.scriptFile) &&
                Objects.equals(scriptUri, other.scriptUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, targetType, targetPath, buildPath, scriptFile, scriptUri);
    }

    @Override
    public String toString() {
        return "ScriptApplicationStarted_1_0{" +
                "id=" + eventId +
                ", targetType='" + targetType + '\'' +
                ", targetPath='" + targetPath + '\'' +
                ", buildPath='" + buildPath + '\'' +
                ", file=" + scriptFile +
                ", uri='" + scriptUri + '\'' +
                '}';
    }
}
