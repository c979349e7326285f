/*
 * Holds one option as an immutable value built by Jackson. It has an id, three strings named
 * combined, name and value, and two lists of integer tags. The constructor rejects null for every
 * reference argument. That lets equals and hashCode dereference each field without null guards.
 * Equality covers all six fields, and the tag lists compare by order.
 */
package com.torronix.scan.bazel.commandline;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class StructuredCommandLineSectionOption implements ScanMarker {

    public final long id;
    public final String combined;
    public final String name;
    public final String value;
    public final List<Integer> effectTags;
    public final List<Integer> metadataTags;

    /**
     * Each string and list argument is checked for non-null. The id is a primitive and needs no
     * check. Elements inside the tag lists are not checked.
     */
    @JsonCreator
    public StructuredCommandLineSectionOption(
        @ScanParameterMarker long id,
        String combined,
        String name,
        String value,
        List<Integer> effectTags,
        List<Integer> metadataTags
    ) {
        this.id = id;
        // Each string is checked on its own. Nothing here relates combined to name or value, so
        // any combination of the three is accepted.
        this.combined = checkNotNull(combined);
        this.name = checkNotNull(name);
        this.value = checkNotNull(value);
        // The two tag lists are checked for null only. They may be empty, and an empty list equals
        // another empty list.
        this.effectTags = checkNotNull(effectTags);
        this.metadataTags = checkNotNull(metadataTags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StructuredCommandLineSectionOption that = (StructuredCommandLineSectionOption) o;
        // Evaluation stops at the first mismatch. The long id is compared first, then the strings,
        // then the tag lists in order.
        return id == that.id &&
            combined.equals(that.combined) &&
            name.equals(that.name) &&
            value.equals(that.value) &&
            effectTags.equals(that.effectTags) &&
            metadataTags.equals(that.metadataTags);
    }

    @Override
    public int hashCode() {
        // Objects.hash over all six fields keeps hashing consistent with equals. The order of the
        // arguments affects the result.
        return Objects.hash(id, combined, name, value, effectTags, metadataTags);
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes and lists in their own bracketed form.
        return "BzlStructuredCommandLineSectionOption_1_0{" +
            "id=" + id +
            ", combined='" + combined + '\'' +
            ", name='" + name + '\'' +
            ", value='" + value + '\'' +
            ", effectTags=" + effectTags +
            ", metadataTags=" + metadataTags +
            '}';
    }
}
