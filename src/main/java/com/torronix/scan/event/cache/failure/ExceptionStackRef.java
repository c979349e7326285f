/*
 * Immutable exception record shaped like ExceptionDetails, except that the stack trace is one long
 * and causes are a list of longs instead of inline frames and integers. The Jackson constructor
 * stores the long as given and runs every object field except message through
 * Preconditions2.checkNotNull. equals, hashCode and toString cover the same six fields.
 */
package com.torronix.scan.event.cache.failure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanParameterFlag;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@VersionRange(since = "1.14")
public class ExceptionStackRef {

    public final String className;
    @Nullable2
    public final String message;
    /**
     * Primitive long, so it has no null case; equals compares it with == and Objects.hash boxes
     * it.
     */
    public final long stackTrace;
    public final List<Long> causes;
    public final Map<String, String> metadata;
    public final List<String> classLevelAnnotations;

    @JsonCreator
    public ExceptionStackRef(String className, @Nullable2 String message, @ScanParameterMarker long stackTrace, @ScanParameterMarker List<Long> causes, @ScanParameterFlag Map<String, String> metadata, List<String> classLevelAnnotations) {
        this.className = Preconditions2.checkNotNull(className);
        this.message = message;
        this.stackTrace = stackTrace;
        this.causes = Preconditions2.checkNotNull(causes);
        this.metadata = Preconditions2.checkNotNull(metadata);
        this.classLevelAnnotations = Preconditions2.checkNotNull(classLevelAnnotations);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExceptionStackRef other = (ExceptionStackRef) o;
        // The primitive stackTrace test runs first; the remaining fields use Objects.equals, under
        // which two null messages count as equal and lists must match in order.
        return stackTrace == other.stackTrace &&
            Objects.equals(className, other.className) &&
            Objects.equals(message, other.message) &&
            Objects.equals(causes, other.causes) &&
            Objects.equals(metadata, other.metadata) &
                Objects.equals(classLevelAnnotations, other.classLevelAnnotations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(className, message, stackTrace, causes, metadata, classLevelAnnotations);
    }

    @Override
    public String toString() {
        // Metadata is printed through MapFormatter.format, and a null message shows as
        // message='null'.
        return "Exception_3_0{" +
            "className='" + className + '\'' +
            ", message='" + message + '\'' +
            ", stackTrace=" + stackTrace +
            ", causes=" + causes +
            ", metadata=" + MapFormatter.format(metadata) +
            ", classLevelAnnotations=" + classLevelAnnotations +
            '}';
    }
}
