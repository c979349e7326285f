/*
 * Carries a list of attribute strings in place of V10's normalization name. The creator takes id,
 * attributes, hash and roots. It hands id, hash and roots to V10 with normalization set to null,
 * then stores the attributes.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@GradleVersion("5.0")
@PluginVersions("3.8")
public class TaskInputsFilePropertyV11 extends TaskInputsFilePropertyV10 {

    public final List<String> attributes;

    @JsonCreator
    public TaskInputsFilePropertyV11(
            @ScanParameterMarker long id,
            List<String> attributes,
            byte[] hash,
            @ScanParameterMarker List<Long> roots
    ) {
        // Passing null leaves the inherited normalization field null, so V10's equals always sees
        // null on both sides when comparing two V11 instances.
        super(id, null, hash, roots);
        // attributes uses Preconditions2.copyOf, the same helper V10 applies to roots.
        this.attributes = Preconditions2.copyOf(attributes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass check compares id, hash by content and roots before attributes are
        // reached.
        if (!super.equals(o)) return false;
        TaskInputsFilePropertyV11 that = (TaskInputsFilePropertyV11) o;
        return Objects.equals(attributes, that.attributes);
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash, which already covers the hash array by content, with
        // attributes through Objects.hash.
        return Objects.hash(super.hashCode(), attributes);
    }

    @Override
    public String toString() {
        return "TaskInputsFileProperty_1_1{" +
               "id=" + id +
               ", normalization='" + normalization + '\'' +
               ", hash=" + Arrays.toString(hash) +
               ", roots=" + roots +
               ", attributes=" + attributes +
               '}';
    }
}
