/*
 * One stack frame: a declaring class and method name, both required through checkNotNull, an
 * optional file name and an int line number. equals and hashCode cover all four fields, and
 * toString quotes the three strings.
 */
package com.torronix.scan.sbt.stacktrace;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.Objects;

@ApiVersion(since = "0.9")
public class StackFrame {
    public final String declaringClass;
    public final String methodName;
    @Nullable("When the filename was not available in the stack frame.")
    public final String fileName;
    /**
     * lineNumber is an int with no null case, and the constructor stores it as given, so any
     * value, negative included, is kept.
     */
    public final int lineNumber;

    @JsonCreator
    public StackFrame(String declaringClass, String methodName, @Nullable String fileName, int lineNumber) {
        this.declaringClass = Preconditions2.checkNotNull(declaringClass);
        this.methodName = Preconditions2.checkNotNull(methodName);
        this.fileName = fileName;
        this.lineNumber = lineNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StackFrame that = (StackFrame) o;
        return lineNumber == that.lineNumber &&
            Objects.equals(declaringClass, that.declaringClass) &&
            Objects.equals(methodName, that.methodName) &&
            Objects.equals(fileName, that.fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(declaringClass, methodName, fileName, lineNumber);
    }

    @Override
    public String toString() {
        return "SbtStackFrame_1_0{" +
            "declaringClass='" + declaringClass + '\'' +
            ", methodName='" + methodName + '\'' +
            ", fileName='" + fileName + '\'' +
            ", lineNumber=" + lineNumber +
            '}';
    }
}
