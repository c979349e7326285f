/*
 * Event that records one default charset name as a final string. The constructor passes it through
 * Preconditions2.checkNotNull, and equality and hashing compare only that string.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "1.0")
public class SbtEncoding implements ScanMarker {
    public final String defaultCharset;

    @JsonCreator
    public SbtEncoding(String defaultCharset) {
        this.defaultCharset = Preconditions2.checkNotNull(defaultCharset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtEncoding that = (SbtEncoding) o;
        // Charset names are compared as exact, case-sensitive strings, so two spellings of the
        // same charset count as different values.
        return Objects.equals(defaultCharset, that.defaultCharset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(defaultCharset);
    }

    @Override
    public String toString() {
        return "SbtEncoding_1_0{" +
            "defaultCharset='" + defaultCharset + '\'' +
            '}';
    }
}
