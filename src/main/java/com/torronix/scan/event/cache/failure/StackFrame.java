/*
 * Immutable value for one stack frame: declaring class, method name, optional file name and line
 * number. Jackson builds it through the constructor, which checks the two names with
 * Preconditions2.checkNotNull but keeps fileName as passed. StackFrameWithFileRef extends it, and
 * because equals compares getClass(), a plain frame never equals a subclass frame even when all
 * four fields match.
 */
package com.torronix.scan.event.cache.failure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.0", until = "1.15")
public class StackFrame {

    public final String declaringClass;
    public final String methodName;
    @Nullable2(description = "when the original stack frame's file name was an absolute path, or was null")
    public final String fileName;
    /**
     * Stored with no range check, so zero or negative values pass through unchanged.
     */
    public final int lineNumber;

    @JsonCreator
    public StackFrame(String declaringClass, String methodName, @Nullable2 String fileName, int lineNumber) {
        this.declaringClass = Preconditions2.checkNotNull(declaringClass);
        this.methodName = Preconditions2.checkNotNull(methodName);
        this.fileName = fileName;
        this.lineNumber = lineNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StackFrame other = (StackFrame) o;
        // The int line number is compared with == first; fileName goes through Objects.equals so
        // two null file names match.
        return lineNumber == other.lineNumber &&
            Objects.equals(declaringClass, other.declaringClass) &&
            Objects.equals(methodName, other.methodName) &&
            Objects.equals(fileName, other.fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(declaringClass, methodName, fileName, lineNumber);
    }

    @Override
    public String toString() {
        // The declaringClass field is printed under the label className.
        return "StackFrame_1_0{" +
            "className='" + declaringClass + '\'' +
            ", methodName='" + methodName + '\'' +
            ", fileName='" + fileName + '\'' +
            ", lineNumber=" + lineNumber +
            '}';
    }
}
