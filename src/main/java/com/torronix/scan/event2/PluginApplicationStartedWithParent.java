/*
 * Adds an optional ApplicationParent to the plugin-start record. The constructor passes every
 * inherited value to the parent constructor first and then stores parent. equals, hashCode and
 * toString build on the inherited methods or fields and add parent.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.cacheowner.CacheOwnerType;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

@EventSchema(since = "4.0")
@VersionRange(since = "3.19")
public class PluginApplicationStartedWithParent extends PluginApplicationStarted {

    @Nullable2
    public final ApplicationParent parent;

    @JsonCreator
    public PluginApplicationStartedWithParent(
        @ScanParameterMarker long id,
        String targetType,
        @Nullable2 String targetPath,
        String buildPath,
        String pluginClassName,
        @Nullable2 String inferredVersion,
        @Nullable2 String inferredId,
        CacheOwnerType codeSourceType,
        @Nullable2 ApplicationParent parent
    ) {
        super(id, targetType, targetPath, buildPath, pluginClassName, inferredVersion, inferredId, codeSourceType);
        this.parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals repeats the class check and compares every inherited field, so only parent
        // is left to compare here.
        if (!super.equals(o)) return false;
        final PluginApplicationStartedWithParent other = (PluginApplicationStartedWithParent) o;
        return Objects.equals(parent, other.parent);
    }

    @Override
    public int hashCode() {
        // Folds the inherited hash together with parent's hash. With a super.hashCode() of 5 and a
        // null parent, Objects.hash gives 31 × (31 + 5) + 0 = 1116.
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        // The label is fixed text ending in _1_1 and is not taken from the class name. parent
        // prints ahead of the inherited fields.
        return "PluginApplicationStarted_1_1{" +
            "parent=" + parent +
            ", id=" + id +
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
