/*
 * Immutable pairing of an AbortKind with a text, both passed through Preconditions2.checkNotNull
 * before being stored; Jackson builds it through the annotated constructor.
 */
package com.torronix.scan.meta.abort;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Objects;

/**
 * What was aborted: its kind and a text naming it.
 */
public class EnumStringRecord {

    public final AbortKind kind;

    public final String text;

    @JsonCreator
    public EnumStringRecord(AbortKind kind, String text) {
        this.kind = Preconditions2.checkNotNull(kind);
        this.text = Preconditions2.checkNotNull(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EnumStringRecord that = (EnumStringRecord) o;
        // kind is compared with == because enum constants are singletons; text uses
        // Objects.equals.
        return kind == that.kind && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this hash can differ between JVM runs and is not fit
        // to persist.
        return Objects.hash(kind, text);
    }

    @Override
    public String toString() {
        return "EnumStringRecord{" +
            "kind=" + kind +
            ", text='" + text + '\'' +
            '}';
    }
}
