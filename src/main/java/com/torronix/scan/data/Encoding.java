/*
 * Holds the name of the build's JVM default charset as one required string. Equality, hashing and
 * the printed form depend only on that name.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Info about the default encoding for the build.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0")
public class Encoding implements ScanMarker {

    /**
     * JVM default charset used within the build (like {@literal UTF-8}).
     */
    public final String defaultCharset;

    @JsonCreator
    public Encoding(String defaultCharset) {
        // The name is stored as given, and String.equals is case-sensitive, so "UTF-8" and "utf-8"
        // produce unequal objects.
        this.defaultCharset = Preconditions2.checkNotNull(defaultCharset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Encoding encoding = (Encoding) o;
        return Objects.equals(defaultCharset, encoding.defaultCharset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(defaultCharset);
    }

    @Override
    public String toString() {
        // The value is wrapped in single quotes, so an empty name or surrounding spaces stay
        // visible in the output.
        return "MvnEncoding_1_0{" +
            "defaultCharset='" + defaultCharset + '\'' +
            '}';
    }
}
