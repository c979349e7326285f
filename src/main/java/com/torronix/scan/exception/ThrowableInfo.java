/*
 * Describes one throwable: a required class name, an optional message, a long reference to its
 * stack trace, a list of long references to its causes, and the names of its class-level
 * annotations. The stack trace and causes are numeric ids marked with ScanParameterMarker, not
 * nested objects. Equality and hashing cover all five fields.
 */
package com.torronix.scan.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.0")
public class ThrowableInfo {

    public final String className;

    @Nullable
    public final String message;

    public final long stackTrace;

    public final List<Long> causes;

    public final List<String> classLevelAnnotations;

    @JsonCreator
    public ThrowableInfo(String className,
                         @Nullable String message,
                         @ScanParameterMarker long stackTrace,
                         @ScanParameterMarker List<Long> causes,
                         List<String> classLevelAnnotations) {
        // message is the only field that may be null. Because causes is checked, a throwable with
        // no causes must pass an empty list.
        this.className = Preconditions2.notNull(className);
        this.message = message;
        this.stackTrace = stackTrace;
        this.causes = Preconditions2.notNull(causes);
        this.classLevelAnnotations = Preconditions2.notNull(classLevelAnnotations);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ThrowableInfo that = (ThrowableInfo) o;
        // The primitive stackTrace id is compared with == first. The message may be null, so it
        // needs Objects.equals. The causes list is compared in order.
        return stackTrace == that.stackTrace &&
            Objects.equals(className, that.className) &&
            Objects.equals(message, that.message) &&
            Objects.equals(causes, that.causes) &&
            Objects.equals(classLevelAnnotations, that.classLevelAnnotations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(className, message, stackTrace, causes, classLevelAnnotations);
    }

    @Override
    public String toString() {
        return "MvnException_1_0{" +
            "className='" + className + '\'' +
            ", message='" + message + '\'' +
            ", stackTrace=" + stackTrace +
            ", causes=" + causes +
            ", classLevelAnnotations=" + classLevelAnnotations +
            '}';
    }
}
