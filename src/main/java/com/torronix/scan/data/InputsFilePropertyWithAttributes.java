/*
 * Subclass of InputsFileProperty that adds a list of attribute strings and always passes null for
 * the inherited normalization. The base fields id, hash and roots keep their meaning and are
 * validated, compared and hashed by the base class.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.12")
public class InputsFilePropertyWithAttributes
extends InputsFileProperty {
    public final List<String> attributes;

    @JsonCreator
    public InputsFilePropertyWithAttributes(@ScanParameterMarker long id, List<String> attributes, byte[] hash, @ScanParameterMarker List<Long> roots) {
        // The literal null means normalization is null on every instance of this class, which the
        // base field's Nullable2 annotation allows.
        super(id, null, hash, roots);
        this.attributes = Preconditions2.nonNull(attributes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        // super.equals handles id, the hash bytes and roots; attributes is then compared as an
        // ordered list.
        if (!super.equals(o)) {
            return false;
        }
        InputsFilePropertyWithAttributes other = (InputsFilePropertyWithAttributes)o;
        return Objects.equals(this.attributes, other.attributes);
    }

    @Override
    public int hashCode() {
        // The base hash already folds in the array contents, so wrapping it keeps records with
        // equal content on equal hashes.
        return Objects.hash(super.hashCode(), this.attributes);
    }

    @Override
    public String toString() {
        // normalization is always printed, so the output always contains normalization='null'.
        return "MvnGoalInputsFileProperty_1_1{id=" + this.id + ", normalization='" + this.normalization + '\'' + ", hash=" + Arrays.toString(this.hash) + ", roots=" + this.roots + ", attributes=" + this.attributes + '}';
    }
}
