/*
 * Pairs an optional list of output spans with an optional owner. Both may be null, and the spans
 * are stored through nullableCopy. Equality, hashing and the string form cover both fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.output.OutputSpan;
import com.torronix.scan.model.output.StyledTextOwner;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.nullableCopy;

@SchemaVersion(since = "1.2")
@PluginVersion(version = "3.3.1")
public class StyledText implements ScanMarker {
    @Nullable2
    public final List<? extends OutputSpan> spans;
    @Nullable2
    public final StyledTextOwner owner;

    @JsonCreator
    public StyledText(@Nullable2 List<? extends OutputSpan> spans, @Nullable2 StyledTextOwner owner) {
        this.spans = nullableCopy(spans);
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StyledText that = (StyledText) o;

        // A null spans or owner matches only another null.
        return Objects.equals(spans, that.spans)
            && Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        // With both fields null, Objects.hash gives 31 * (31 * 1 + 0) + 0 = 961.
        return Objects.hash(spans, owner);
    }

    @Override
    public String toString() {
        return "MvnOutputStyledText_1_0{" +
            "spans=" + spans +
            ", owner=" + owner +
            '}';
    }

}
