/*
 * Immutable key/value metadata item that Jackson builds through its constructor. Both strings are
 * normalized there, and only the key is then passed to checkString.
 */
package com.torronix.scan.meta.item;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class BuildMetadataItem implements ScanMarker {
    public final String key;
    public final String value;

    @JsonCreator
    public BuildMetadataItem(String key, String value) {
        // Normalization runs before the check, so the check sees the normalized key rather than
        // the raw input.
        this.key = Preconditions2.checkString(Preconditions2.normalize(key), "key");
        this.value = Preconditions2.normalize(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BuildMetadataItem that = (BuildMetadataItem) o;
        // Equality and hashCode both use only key and value, and equality requires an exact class
        // match.
        return key.equals(that.key) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "BzlBuildMetadataItem_1_0{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
