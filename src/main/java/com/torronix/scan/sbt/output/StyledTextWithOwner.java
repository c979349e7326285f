/*
 * Extends StyledText with an optional OutputOwner from API version 1.0. equals and hashCode build
 * on the superclass: StyledText compares and hashes the spans, and the owner is added on top.
 */
package com.torronix.scan.sbt.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.model.meta.JavaVersionSince;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.List;
import java.util.Objects;

@JavaVersionSince("1.6.0")
@ApiVersion(since = "1.0")
public class StyledTextWithOwner extends StyledText {

    @Nullable
    public final OutputOwner owner;

    @JsonCreator
    public StyledTextWithOwner(@Nullable List<? extends OutputSpan> spans, @Nullable OutputOwner owner) {
        super(spans);
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals repeats the class check and compares spans, so only the owner is left to
        // compare here.
        if (!super.equals(o)) return false;
        StyledTextWithOwner that = (StyledTextWithOwner) o;
        return Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        // Mixing super.hashCode with owner keeps the hash consistent with equals, which requires
        // both the spans and the owner to match.
        return Objects.hash(super.hashCode(), owner);
    }

    @Override
    public String toString() {
        return "SbtOutputStyledText_1_1{" +
            "owner=" + owner +
            ", spans=" + spans +
            '}';
    }
}
