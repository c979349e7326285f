/*
 * Adds an optional OutputOwnerRef to the styled text event. Construction forwards common and spans
 * to the parent, equality compares the parent's fields before owner, and the hash folds the parent
 * hash in as its first element.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.outputowner.LogEventCommon;
import com.torronix.scan.outputowner.OutputOwnerRef;
import com.torronix.scan.outputowner.StyledTextSpan;

import java.util.List;
import java.util.Objects;

@GradleVersionRange(since = "2.0")
@PluginVersionRange(since = "1.13")
public class OutputStyledTextEventV1_1 extends OutputStyledTextEventV1_0 {

    @Nullable2
    public final OutputOwnerRef owner;

    @JsonCreator
    public OutputStyledTextEventV1_1(
        LogEventCommon common,
        List<? extends StyledTextSpan> spans,
        @Nullable2
        OutputOwnerRef owner
    ) {
        super(common, spans);
        // Null is allowed and stored as given.
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Exact class matching keeps a V1_1 from ever equaling a V1_0, even with a null owner
            // and identical spans.
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OutputStyledTextEventV1_1 that = (OutputStyledTextEventV1_1) o;
        return Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        // For a parent hash h and a null owner this evaluates to 31 * (31 + h), since a null
        // element contributes 0.
        return Objects.hash(super.hashCode(), owner);
    }

    @Override
    public String toString() {
        return "OutputStyledTextEvent_1_1{" +
            "owner=" + owner +
            ", common=" + common +
            ", spans=" + spans +
            '}';
    }

}
