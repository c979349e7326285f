/*
 * A scan event holding an optional list of OutputSpan elements, passed through
 * Preconditions2.nullableCopy. The API annotation bounds the type between versions 0.9 and 0.10.
 * StyledTextWithOwner extends it with an owner.
 */
package com.torronix.scan.sbt.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.meta.JavaVersionSince;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.List;
import java.util.Objects;

@JavaVersionSince("1.6.0")
@ApiVersion(since = "0.9", until = "0.10")
public class StyledText implements ScanMarker {
    @Nullable
    public final List<? extends OutputSpan> spans;

    @JsonCreator
    public StyledText(@Nullable List<? extends OutputSpan> spans) {
        this.spans = Preconditions2.nullableCopy(spans);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a StyledText never equals a StyledTextWithOwner, even one
        // with the same spans, which keeps equals symmetric across the subclass.
        if (o == null || getClass() != o.getClass()) return false;
        StyledText that = (StyledText) o;
        return Objects.equals(spans, that.spans);
    }

    @Override
    public int hashCode() {
        return Objects.hash(spans);
    }

    @Override
    public String toString() {
        return "SbtOutputStyledText_1_0{" +
            "spans=" + spans +
            '}';
    }
}
