/*
 * An OutputSpanType and a long id held in final fields, with a Jackson creator constructor; type
 * passes through Preconditions2.checkNotNull before it is stored.
 */
package com.torronix.scan.model.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Objects;

/**
 * The owner of a styled text: the kind of owner and its id. Both are always present.
 */
public class StyledTextOwner {

    public final OutputSpanType type;

    /**
     * This is the owner's id within its type; any long is accepted, including zero and negative
     * values.
     */
    public final long value;

    @JsonCreator
    public StyledTextOwner(OutputSpanType type, long value) {
        this.type = Preconditions2.checkNotNull(type);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StyledTextOwner that = (StyledTextOwner) o;

        // The cheap primitive comparison runs first, and type is then compared by reference with
        // ==.
        return value == that.value && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value);
    }

    @Override
    public String toString() {
        return "StyledTextOwner{" +
            "type=" + type +
            ", value=" + value +
            '}';
    }
}
