/*
 * One run of output text with an optional list of style strings, used as an element of StyledText
 * spans. The text is required through checkNotNull and the styles go through
 * Preconditions2.nullableCopy. Equality and hashing cover both fields with null-safe Objects
 * methods.
 */
package com.torronix.scan.sbt.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.model.meta.JavaVersionSince;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.List;
import java.util.Objects;

@JavaVersionSince("1.6.0")
@ApiVersion(since = "0.9")
public class OutputSpan {
    public final String text;
    @Nullable
    public final List<String> styles;

    @JsonCreator
    public OutputSpan(String text, @Nullable List<String> styles) {
        this.text = Preconditions2.checkNotNull(text);
        this.styles = Preconditions2.nullableCopy(styles);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutputSpan that = (OutputSpan) o;
        // A span with null styles never equals one whose styles field holds a list, even an empty
        // one, because Objects.equals matches null only with null.
        return Objects.equals(text, that.text) &&
            Objects.equals(styles, that.styles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, styles);
    }

    @Override
    public String toString() {
        return "SbtOutputSpan_1_0{" +
            "text='" + text + '\'' +
            ", styles=" + styles +
            '}';
    }
}
