/*
 * Describes one labelled section by id and holds one of two id lists, chunks or options. The
 * constructor allows exactly one of the two lists to be non-null. Equality, hashing and printing
 * cover all four fields. The label is null-checked, while the nullable lists go through
 * Objects.equals and Objects.hash.
 */
package com.torronix.scan.bazel.commandline;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkArgument;
import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class StructuredCommandLineSection implements ScanMarker {

    public final long id;
    public final String label;
    @Nullable public final List<Long> chunks;
    @Nullable public final List<Long> options;

    @JsonCreator
    public StructuredCommandLineSection(
        @ScanParameterMarker long id,
        String label,
        @Nullable @ScanParameterMarker List<Long> chunks,
        @Nullable @ScanParameterMarker List<Long> options
    ) {
        this.id = id;
        // A null label is rejected, so equals can call label.equals without a guard.
        this.label = checkNotNull(label);
        this.chunks = chunks;
        this.options = options;
        // Both operands are booleans, so != acts as exclusive or. With chunks set and options
        // null, it reads false != true and passes. With both null, or both set, the sides match
        // and construction fails. The message is built lazily through the supplier only on
        // failure. The fields are assigned before this check, but a failure still aborts
        // construction.
        checkArgument(chunks == null != (options == null), () -> "one of chunks|options must be set");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StructuredCommandLineSection that = (StructuredCommandLineSection) o;
        // The primitive id is compared first. Then the label is compared, and the nullable lists
        // are compared null-safely, so two null options lists are equal.
        return id == that.id &&
            label.equals(that.label) &&
            Objects.equals(chunks, that.chunks) &&
            Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        // Objects.hash tolerates the null list, giving it 0 in the combined hash.
        return Objects.hash(id, label, chunks, options);
    }

    @Override
    public String toString() {
        return "BzlStructuredCommandLineSection_1_0{" +
            "id=" + id +
            ", label='" + label + '\'' +
            ", chunks=" + chunks +
            ", options=" + options +
            '}';
    }
}
