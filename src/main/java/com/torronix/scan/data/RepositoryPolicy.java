/*
 * Holds one repository policy: a numeric id, an enabled flag and two policy strings passed through
 * checkNotNull. The final class compares, hashes and prints all four fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.4")
public final class RepositoryPolicy implements ScanMarker {

    public final long policyId;
    public final boolean enabled;
    public final String updatePolicy;
    public final String checksumPolicy;

    @JsonCreator
    public RepositoryPolicy(@ScanParameterMarker long policyId, boolean enabled, String updatePolicy, String checksumPolicy) {
        this.policyId = policyId;
        this.enabled = enabled;
        this.updatePolicy = checkNotNull(updatePolicy);
        this.checksumPolicy = checkNotNull(checksumPolicy);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RepositoryPolicy that = (RepositoryPolicy) o;

        return policyId == that.policyId
            && enabled == that.enabled
            && Objects.equals(updatePolicy, that.updatePolicy)
            && Objects.equals(checksumPolicy, that.checksumPolicy);
    }

    @Override
    public int hashCode() {
        // Booleans hash through Boolean.hashCode, 1231 for true and 1237 for false, so flipping
        // enabled alone changes the result.
        return Objects.hash(policyId, enabled, updatePolicy, checksumPolicy);
    }

    @Override
    public String toString() {
        // updatePolicy and checksumPolicy print without surrounding quotes, unlike the quoted text
        // fields of the other records here.
        return "MvnRepositoryPolicy_1_0{" +
            "id=" + policyId +
            ", enabled=" + enabled +
            ", updatePolicy=" + updatePolicy +
            ", checksumPolicy=" + checksumPolicy +
            '}';
    }

}
