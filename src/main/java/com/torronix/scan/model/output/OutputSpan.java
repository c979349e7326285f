/*
 * Immutable run of text with an optional list of style names, built by Jackson through the
 * annotated constructor and available since 1.2. The text is required while styles may be null,
 * and both equals and hashCode branch on that null.
 */
package com.torronix.scan.model.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.List;

@VersionRange(since = "1.2")
public class OutputSpan {

    public final String text;

    @Nullable2
    public final List<String> styles;

    @JsonCreator
    public OutputSpan(String text, @Nullable2 List<String> styles) {
        this.text = Preconditions2.checkNotNull(text);
        // Styles go through nullableList rather than checkNotNull, so a span without styles is
        // allowed.
        this.styles = Preconditions2.nullableList(styles);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OutputSpan that = (OutputSpan) o;

        // The text was checked at construction, so it is dereferenced directly; only styles needs
        // the null-aware branch below.
        if (!text.equals(that.text)) return false;
        return styles != null ? styles.equals(that.styles) : that.styles == null;
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        // A null styles list contributes 0; for text "a" and no styles the result is 31 * 97 =
        // 3007.
        result = 31 * result + (styles != null ? styles.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MvnOutputSpan_1_0{" +
            "text='" + text + '\'' +
            ", styles=" + styles +
            '}';
    }

}
