/*
 * Immutable record of a test target finishing, holding its id and an integer outcome code; Jackson
 * builds it through the annotated constructor.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class BzlTestTargetFinished implements ScanMarker {
    public final long id;
    /**
     * A plain int, not the Outcome enum; equals compares it with == and hashCode adds it directly.
     */
    public final int outcome;

    @JsonCreator
    public BzlTestTargetFinished(@ScanParameterMarker long id,
                                 int outcome) {
        this.id = id;
        this.outcome = outcome;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BzlTestTargetFinished that = (BzlTestTargetFinished) o;
        return id == that.id && outcome == that.outcome;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        // Example: id 5 and outcome 2 give 31 * 5 + 2 = 157.
        result = 31 * result + outcome;
        return result;
    }


    @Override
    public String toString() {
        return "BzlTestTargetFinished_1_0{" +
                "id=" + id +
                ", outcome=" + outcome +
                '}';
    }
}
