/*
 * Event value holding an event id plus two required strings, className and type, tagged with
 * version-range annotations; Jackson builds it through the @JsonCreator constructor. Equality,
 * hashing and the string form all cover the same three fields, so two instances match only when
 * the id and both strings match.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "5.1")
@PluginVersionRange(since = "2.3")
public class AnnotationProcessorV1_0 implements ScanMarker {

    public final long eventId;

    public final String className;
    public final String type;

    @JsonCreator
    public AnnotationProcessorV1_0(
        @ScanParameterMarker long id,
        String className,
        String type
    ) {
        // The id is stored as given; only the two strings go through Preconditions2.checkNotNull,
        // and its return value is what gets stored.
        eventId = id;
        this.className = Preconditions2.checkNotNull(className);
        this.type = Preconditions2.checkNotNull(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact runtime classes means an instance of any subclass never equals this one,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnnotationProcessorV1_0 that = (AnnotationProcessorV1_0) o;
        return eventId == that.eventId &&
            Objects.equals(className, that.className) &&
            Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, className, type);
    }

    @Override
    public String toString() {
        return "AnnotationProcessor_1_0{" +
            "id=" + eventId +
            ", className='" + className + '\'' +
            ", type='" + type + '\'' +
            '}';
    }

}
