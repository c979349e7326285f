/*
 * Event holding one line of output text in a final field, which may be null. Jackson builds it
 * through the annotated constructor, and the text alone decides equality, hashing and the text
 * form.
 */
package com.torronix.scan.python;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.python.events.EventSchema;
import com.torronix.scan.python.events.SchemaVersion2;

import java.util.Objects;

/**
 * A one line of output text. It may be empty.
 */
@EventSchema(version = "3.9.0")
@SchemaVersion2(version = "0.9")
public class NullableStringEvent implements ScanMarker {
    @Nullable2("when it is an empty line")
    public final String text;

    @JsonCreator
    public NullableStringEvent(@Nullable2 String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NullableStringEvent that = (NullableStringEvent) o;
        return Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null line, so the null case hashes without an
        // exception.
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        // The text is printed without quotes, so a null line shows as text=null.
        return "PyOutputText_1_0{" +
            "text=" + text +
            '}';
    }
}
