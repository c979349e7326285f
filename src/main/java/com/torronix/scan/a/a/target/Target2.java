/*
 * Pairs a long id with a string label, set through a Jackson properties-mode creator, and
 * compares, hashes and prints both.
 */
package com.torronix.scan.a.a.target;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;
import com.torronix.scan.event.ScanMarker;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class Target2 implements ScanMarker {
    public final long id;
    public final String label;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public Target2(
        @ScanParameterMarker long id,
        String label
    ) {
        this.id = id;
        // label is stored as Preconditions2.checkString returns it, under the name "label"; equals
        // and hashCode call methods on label directly.
        this.label = Preconditions2.checkString(label, "label");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Target2 target = (Target2) o;

        if (id != target.id) {
            return false;
        }
        return label.equals(target.label);
    }

    @Override
    public int hashCode() {
        // Folds the long id to an int by XOR of its halves. For id 0x100000005 this is 0x100000005
        // ^ 0x1 = 0x100000004, which casts to 4, so the result is 31 * 4 + label.hashCode().
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BzlTarget_1_0{" +
            "id=" + id +
            ", label='" + label + '\'' +
            '}';
    }
}
