/*
 * Immutable value holding one exception's class name, optional message, inline stack frames, an
 * integer cause list, string metadata and class-level annotations. Jackson builds it through the
 * annotated constructor, which stores each argument as given and runs all but message through
 * Preconditions2.checkNotNull. equals, hashCode and toString all cover the same six fields, so two
 * instances built from identical data compare equal and hash alike.
 */
package com.torronix.scan.event.cache.failure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanParameterFlag;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@VersionRange(until = "1.13", since = "1.0")
public class ExceptionDetails {

    public final String className;
    @Nullable2
    public final String message;
    /**
     * Frames are held inline as StackFrame objects or any subclass, where ExceptionStackRef keeps
     * a single long instead.
     */
    public final List<? extends StackFrame> stacktrace;
    public final List<Integer> causes;
    public final Map<String, String> metadata;
    public final List<String> classLevelAnnotations;

    /**
     * The constructor keeps the caller's lists and map by reference; message is the only field
     * left unchecked and may be null.
     */
    @JsonCreator
    public ExceptionDetails(String className, @Nullable2 String message, List<? extends StackFrame> stacktrace, List<Integer> causes, @ScanParameterFlag Map<String, String> metadata, List<String> classLevelAnnotations) {
        this.className = Preconditions2.checkNotNull(className);
        this.message = message;
        this.stacktrace = Preconditions2.checkNotNull(stacktrace);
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
        ExceptionDetails other = (ExceptionDetails) o;
        // List fields compare element by element in order, so the same causes in a different order
        // make two instances unequal; Objects.equals lets two null messages match.
        return Objects.equals(className, other.className) &&
            Objects.equals(message, other.message) &&
            Objects.equals(stacktrace, other.stacktrace) &&
            Objects.equals(causes, other.causes) &&
            Objects.equals(metadata, other.metadata) &&
            Objects.equals(classLevelAnnotations, other.classLevelAnnotations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(className, message, stacktrace, causes, metadata, classLevelAnnotations);
    }

    @Override
    public String toString() {
        // Metadata is rendered through MapFormatter.format rather than the map's own toString, and
        // a null message prints as message='null'.
        return "Exception_2_0{" +
            "className='" + className + '\'' +
            ", message='" + message + '\'' +
            ", stacktrace=" + stacktrace +
            ", causes=" + causes +
            ", metadata=" + MapFormatter.format(metadata) +
            ", classLevelAnnotations=" + classLevelAnnotations +
            '}';
    }
}
