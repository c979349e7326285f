/*
 * Styled text output event holding a required LogEventCommon and a required list of styled spans;
 * OutputStyledTextEventV1_1 extends it with an owner.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.outputowner.LogEventCommon;
import com.torronix.scan.outputowner.StyledTextSpan;

import java.util.List;
import java.util.Objects;

@GradleVersionRange(since = "2.0")
@PluginVersionRange(since = "1.0", until = "1.12")
public class OutputStyledTextEventV1_0 implements ScanMarker {

    public final LogEventCommon common;

    /**
     * Equality and hashing defer to the List's own equals and hashCode, which under the List
     * contract depend on order, so spans [a, b] and [b, a] differ.
     */
    public final List<? extends StyledTextSpan> spans;

    @JsonCreator
    public OutputStyledTextEventV1_0(
        LogEventCommon common,
        List<? extends StyledTextSpan> spans
    ) {
        this.common = Preconditions2.checkNotNull(common);
        // Both arguments go through Preconditions2.checkNotNull, and its return is stored.
        this.spans = Preconditions2.checkNotNull(spans);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OutputStyledTextEventV1_0 that = (OutputStyledTextEventV1_0) o;
        return Objects.equals(common, that.common) &&
            Objects.equals(spans, that.spans);
    }

    @Override
    public int hashCode() {
        return Objects.hash(common, spans);
    }

    @Override
    public String toString() {
        return "OutputStyledTextEvent_1_0{" +
            "common=" + common +
            ", spans=" + spans +
            '}';
    }

}
