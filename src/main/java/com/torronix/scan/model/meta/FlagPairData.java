/*
 * Two final booleans tagged with ScanMarker, with the annotated constructor as the Jackson
 * creator; the two flags are compared field by field.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Two flags.
 */
public class FlagPairData implements ScanMarker {

    public final boolean first;

    public final boolean second;

    @JsonCreator
    public FlagPairData(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FlagPairData other = (FlagPairData) o;
        return first == other.first && second == other.second;
    }

    @Override
    public int hashCode() {
        // Boolean hashes are 1231 for true and 1237 for false, so (true, false) hashes to 31 * (31
        // + 1231) + 1237 = 40359.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "FlagPairData{first=" + first + ", second=" + second + '}';
    }
}
