/*
 * Adds an optional parent reference to the script application start event. The parent constructor
 * and its file/uri and target/build path checks run first, and parent is stored after them.
 * Equality first requires the inherited fields to match and then compares parent, and the hash
 * folds the inherited hash together with parent.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;
import com.torronix.scan.fileroot.FileInfo;

import java.util.Objects;

@GradleVersion(from = "4.0")
@PluginVersion(from = "3.19")
public class ScriptApplicationStartedWithParent extends ScriptApplicationStarted {
    @Nullable
    public final ApplicationParent parent;

    @JsonCreator
    public ScriptApplicationStartedWithParent(
            @ScanParameterMarker long id,
            @Nullable String targetType,
            @Nullable String targetPath,
            @Nullable String buildPath,
            @Nullable FileInfo file,
            @Nullable String uri,
            @Nullable ApplicationParent parent
    ) {
        // The super call comes first, so the source and target checks run before parent is
        // assigned. parent itself is not checked and may be null.
        super(id, targetType, targetPath, buildPath, file, uri);

        this.parent = parent;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals repeats the exact-class test, so an instance of this class never equals a
        // plain ScriptApplicationStarted with the same fields.
        if (!super.equals(o)) return false;
        final ScriptApplicationStartedWithParent other = (ScriptApplicationStartedWithParent) o;
        return Objects.equals(parent, other.parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        return "ScriptApplicationStarted_1_1{" +
                "parent=" + parent +
                ", id=" + eventId +
                ", targetType='" + targetType + '\'' +
                ", targetPath='" + targetPath + '\'' +
                ", buildPath='" + buildPath + '\'' +
                ", file=" + scriptFile +
                ", uri='" + scriptUri + '\'' +
                '}';
    }
}
