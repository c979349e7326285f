/*
 * One frame of a recorded stack trace. The declaring class and method name are required and the
 * line number is a plain int. The source location is kept either as a bare file name or as a
 * FilePath reference. According to the field annotations, fileName is null when the original name
 * was absolute or missing, and fileRef is null when no absolute path was present, so the two
 * describe alternative forms.
 */
package com.torronix.scan.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.Objects;

public class StackFrame {

    public final String declaringClass;

    public final String methodName;

    @Nullable(reason = "when the original stack frame's file name was an absolute path, or was null")
    public final String fileName;

    @Nullable(reason = "when the frame did not contain an absolute file path")
    public final FilePath fileRef;

    public final int lineNumber;

    @JsonCreator
    public StackFrame(String declaringClass,
                      String methodName,
                      @Nullable String fileName,
                      @Nullable FilePath fileRef,
                      int lineNumber) {
        // Only the class and method names are checked. fileName, fileRef and lineNumber are stored
        // as given, with no range check on the line number.
        this.declaringClass = Preconditions2.notNull(declaringClass);
        this.methodName = Preconditions2.notNull(methodName);
        this.fileName = fileName;
        this.fileRef = fileRef;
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
        StackFrame that = (StackFrame) o;
        // The int line number is compared with == first. All four reference fields go through
        // Objects.equals, including the two required ones.
        return lineNumber == that.lineNumber &&
            Objects.equals(declaringClass, that.declaringClass) &&
            Objects.equals(methodName, that.methodName) &&
            Objects.equals(fileName, that.fileName) &&
            Objects.equals(fileRef, that.fileRef);
    }

    @Override
    public int hashCode() {
        return Objects.hash(declaringClass, methodName, fileName, fileRef, lineNumber);
    }

    @Override
    public String toString() {
        return "MvnStackFrame_1_0{" +
            "declaringClass='" + declaringClass + '\'' +
            ", methodName='" + methodName + '\'' +
            ", fileName='" + fileName + '\'' +
            ", fileRef=" + fileRef +
            ", lineNumber=" + lineNumber +
            '}';
    }
}
