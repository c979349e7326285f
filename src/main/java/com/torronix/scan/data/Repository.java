/*
 * Describes one repository: a numeric id, a model id and a URL passed through checkNotNull, two
 * long policy values and an optional list of mirrored repository ids. The class is final, so no
 * subclass can change its equality, hashing or string form, and each of these covers all six
 * fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;
import static com.torronix.enterprise.java.Preconditions2.nullableCopy;

@SchemaVersion(since = "1.4")
public final class Repository implements ScanMarker {

    public final long repositoryId;
    public final String modelId;
    public final String url;
    /**
     * Held as plain long numbers and compared with == in equals.
     */
    public final long releasePolicy;
    public final long snapshotPolicy;
    @Nullable2(description = "when there are no mirrors defined")
    public final List<Long> mirroredRepositories;

    /**
     * The mirror list may be null. repositoryId and the two policies are primitives and need no
     * null check.
     */
    @JsonCreator
    public Repository(@ScanParameterMarker long repositoryId, String modelId, String url, @ScanParameterMarker long releasePolicy, @ScanParameterMarker long snapshotPolicy, @ScanParameterMarker @Nullable2 List<Long> mirroredRepositories) {
        this.repositoryId = repositoryId;
        this.modelId = checkNotNull(modelId);
        this.url = checkNotNull(url);
        this.releasePolicy = releasePolicy;
        this.snapshotPolicy = snapshotPolicy;
        // Stored through nullableCopy, as StyledText does with spans.
        this.mirroredRepositories = nullableCopy(mirroredRepositories);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Repository that = (Repository) o;

        // Primitive fields are compared first, then the two strings and finally the list. A null
        // stored list matches only another null; a non-null one must match element by element, in
        // order.
        return repositoryId == that.repositoryId
            && releasePolicy == that.releasePolicy
            && snapshotPolicy == that.snapshotPolicy
            && Objects.equals(modelId, that.modelId)
            && Objects.equals(url, that.url)
            && Objects.equals(mirroredRepositories, that.mirroredRepositories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(repositoryId, modelId, url, releasePolicy, snapshotPolicy, mirroredRepositories);
    }

    @Override
    public String toString() {
        // The list prints through its own toString, and a null list shows as
        // mirroredRepositories=null.
        return "MvnRepository_1_0{" +
            "id=" + repositoryId +
            ", modelId='" + modelId + '\'' +
            ", url='" + url + '\'' +
            ", releasePolicy=" + releasePolicy +
            ", snapshotPolicy=" + snapshotPolicy +
            ", mirroredRepositories=" + mirroredRepositories +
            '}';
    }

}
