/*
 * Base immutable event value for the end of a remote build cache store. It holds the store id,
 * whether anything was stored, and an exception tree on failure. The constructor checks nothing,
 * so both nullable fields may be null or both set; the FailureId subclass chain adds its own
 * check. Subclasses extend equals and hashCode by calling these versions.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "1.9", until = "1.13")
public class BuildCacheRemoteStoreFinished implements ScanMarker {
    public final long id;

    @Nullable(description = "when the store failed")
    public final Boolean stored;

    @Nullable(description = "when the store was successful")
    public final ExceptionTree failure;

    @JsonCreator
    public BuildCacheRemoteStoreFinished(@ScanParameterMarker long id, @Nullable Boolean stored, @Nullable ExceptionTree failure) {
        this.id = id;
        this.stored = stored;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Subclasses reach this line through super.equals after their own getClass check, so the
        // cast here also succeeds for them. It then compares id, stored and failure.
        BuildCacheRemoteStoreFinished that = (BuildCacheRemoteStoreFinished) o;
        return id == that.id &&
            Objects.equals(stored, that.stored) &&
            Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, stored, failure);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteStoreFinished_1_0{" +
            "id=" + id +
            ", stored=" + stored +
            ", failure=" + failure +
            '}';
    }
}
