/*
 * Immutable piece of Docker output text with an optional list of style names, used as an element
 * of DockerOutputStyledText. Unlike the event classes, it does not implement ScanMarker.
 */
package com.torronix.scan.docker.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.docker.Since;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;
import static com.torronix.enterprise.java.Preconditions2.nullableList;

@Since(version = "0.9.0")
public class DockerOutputSpan {

    public final String text;

    @Nullable
    public final List<String> styles;

    @JsonCreator
    public DockerOutputSpan(String text, @Nullable List<String> styles) {
        this.text = checkNotNull(text);
        // The field holds whatever nullableList returns for the argument, so a null styles is
        // accepted here, whereas text is checked.
        this.styles = nullableList(styles);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerOutputSpan that = (DockerOutputSpan) o;
        // text is compared with a direct equals call, relying on the constructor check on text.
        // styles may be null, so it goes through Objects.equals.
        return text.equals(that.text) &&
            Objects.equals(styles, that.styles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, styles);
    }

    @Override
    public String toString() {
        return "DockerOutputSpan_1_0{" +
            "text='" + text + '\'' +
            ", styles=" + styles +
            '}';
    }

}
