/*
 * An immutable value holding five public final fields that the Jackson creator constructor sets
 * once: two long measurements, two int counters and a list of ListItem entries. Equality, hashing
 * and toString all cover the same five fields, so instances built from equal arguments behave the
 * same as map keys or set members.
 */
package com.torronix.scan.a.a.cache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;
import java.util.Objects;

@ItemDescriptor(version = "6.3")
@ItemVersion(version = "1.2")
public class ActionCacheStatistics implements ScanMarker {

    public final long sizeInBytes;
    public final long saveTimeInMs;
    public final int hits;
    public final int misses;
    public final List<ListItem> missDetails;

    @JsonCreator
    public ActionCacheStatistics(long sizeInBytes, long saveTimeInMs, int hits, int misses, List<ListItem> missDetails) {
        this.sizeInBytes = sizeInBytes;
        this.saveTimeInMs = saveTimeInMs;
        this.hits = hits;
        this.misses = misses;
        // missDetails is stored as Preconditions2.checkNotNull returns it; the numeric fields take
        // any value, including negative counts.
        this.missDetails = Preconditions2.checkNotNull(missDetails);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Because this compares getClass rather than using instanceof, a subclass instance never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ActionCacheStatistics that = (ActionCacheStatistics) o;
        return sizeInBytes == that.sizeInBytes &&
            saveTimeInMs == that.saveTimeInMs &&
            hits == that.hits &&
            misses == that.misses &&
            Objects.equals(missDetails, that.missDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sizeInBytes, saveTimeInMs, hits, misses, missDetails);
    }

    @Override
    public String toString() {
        return "BzlActionCacheStatistics_1_0{" +
            "sizeInBytes=" + sizeInBytes +
            ", saveTimeInMs=" + saveTimeInMs +
            ", hits=" + hits +
            ", misses=" + misses +
            ", missDetails=" + missDetails +
            '}';
    }
}
