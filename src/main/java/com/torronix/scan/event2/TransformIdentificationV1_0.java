/*
 * Identifies a transform by an event id, a component identity number, the input artifact name, the
 * transform action class name, and two integer lists of attributes before and after the transform.
 * Each reference argument goes through Preconditions2.checkNotNull before it is stored. All six
 * fields take part in equals and hashCode.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@MinimumVersion(value = "8.3")
@VersionRange(since = "3.16")
public class TransformIdentificationV1_0 implements ScanMarker {
    public final long eventId;
    public final int componentIdentity;
    public final String inputArtifactName;
    public final String transformActionClass;
    public final List<Integer> fromAttributes;
    public final List<Integer> toAttributes;

    @JsonCreator
    public TransformIdentificationV1_0(@ScanParameterMarker long id,
                                       int componentIdentity,
                                       String inputArtifactName,
                                       String transformActionClass,
                                       List<Integer> fromAttributes,
                                       List<Integer> toAttributes) {
        this.eventId = id;
        this.componentIdentity = componentIdentity;
        this.inputArtifactName = Preconditions2.checkNotNull(inputArtifactName);
        this.transformActionClass = Preconditions2.checkNotNull(transformActionClass);
        this.fromAttributes = Preconditions2.checkNotNull(fromAttributes);
        this.toAttributes = Preconditions2.checkNotNull(toAttributes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransformIdentificationV1_0 that = (TransformIdentificationV1_0) o;
        // List.equals compares elements in order, so fromAttributes [1, 2] and [2, 1] make two
        // events unequal. An empty list only equals another empty list.
        return eventId == that.eventId && componentIdentity == that.componentIdentity && Objects.equals(inputArtifactName, that.inputArtifactName) && Objects.equals(transformActionClass, that.transformActionClass) && Objects.equals(fromAttributes, that.fromAttributes) && Objects.equals(toAttributes, that.toAttributes);
    }

    @Override
    public int hashCode() {
        // The lists hash by content and in order through List.hashCode, so the hash follows the
        // same rule as equals.
        return Objects.hash(eventId, componentIdentity, inputArtifactName, transformActionClass, fromAttributes, toAttributes);
    }

    @Override
    public String toString() {
        return "TransformIdentification_1_0{" +
            "id=" + eventId +
            ", componentIdentity=" + componentIdentity +
            ", inputArtifactName='" + inputArtifactName + '\'' +
            ", transformActionClass='" + transformActionClass + '\'' +
            ", fromAttributes=" + fromAttributes +
            ", toAttributes=" + toAttributes +
            '}';
    }
}
