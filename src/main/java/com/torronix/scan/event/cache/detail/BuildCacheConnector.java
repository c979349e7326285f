/*
 * Immutable settings of one build cache connector: its type, implementing class name, string
 * config map, an optional push flag and an enabled flag. Jackson builds it through the
 * constructor, which stores every argument unchecked. equals, hashCode and toString each cover all
 * five fields.
 */
package com.torronix.scan.event.cache.detail;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event2.VersionRange;

import java.util.Map;
import java.util.Objects;

@VersionRange(since = "1.8")
public class BuildCacheConnector {

    @Nullable2
    public final String type;

    @Nullable2
    public final String className;

    /**
     * Marked nullable, and the constructor accepts null, so an instance may hold no map.
     */
    @Nullable2
    public final Map<String, String> config;

    /**
     * A boxed Boolean, so push has three states, and null, true and false are all distinct under
     * equals.
     */
    @Nullable2
    public final Boolean push;

    public final boolean enabled;

    @JsonCreator
    public BuildCacheConnector(
        @Nullable2 String type,
        @Nullable2 String className,
        @Nullable2 Map<String, String> config,
        @Nullable2 Boolean push,
        boolean enabled
    ) {
        this.type = type;
        this.className = className;
        // config follows the nullable marking; a null config is kept as is.
        this.config = config;
        this.push = push;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BuildCacheConnector that = (BuildCacheConnector) o;
        return enabled == that.enabled &&
            Objects.equals(type, that.type) &&
            Objects.equals(className, that.className) &&
            Objects.equals(config, that.config) &&
            Objects.equals(push, that.push);
    }

    @Override
    public int hashCode() {
        // enabled is boxed for Objects.hash, contributing 1231 when true and 1237 when false, as
        // Boolean.hashCode defines.
        return Objects.hash(type, className, config, push, enabled);
    }

    @Override
    public String toString() {
        // The map is rendered through MapFormatter.format rather than through the map's own
        // toString.
        return "BuildCacheConnector_1_0" + "{" +
            "type='" + type + '\'' +
            ", className='" + className + '\'' +
            ", config=" + MapFormatter.format(config) +
            ", push=" + push +
            ", enabled=" + enabled +
            '}';
    }

}
