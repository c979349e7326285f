/*
 * Stack frame that adds an optional FileInfo reference to the four StackFrame fields, passing
 * those four values straight to the parent constructor. Equality and hashing reuse the parent's
 * versions and then add fileRef.
 */
package com.torronix.scan.event.cache.failure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.fileroot.FileInfo;

import java.util.Objects;

@VersionRange(since = "1.16")
public class StackFrameWithFileRef extends StackFrame {

    @Nullable2(description = "when the frame did not contain an absolute file path")
    public final FileInfo fileRef;

    @JsonCreator
    public StackFrameWithFileRef(String declaringClass, String methodName, @Nullable2 String fileName, int lineNumber, @Nullable2 FileInfo fileRef) {
        super(declaringClass, methodName, fileName, lineNumber);
        this.fileRef = fileRef;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}
        // The parent check repeats the identity and class tests and compares the four inherited
        // fields; only when they match is fileRef compared, with two nulls counting as equal.
        if (!super.equals(o)) {return false;}
        StackFrameWithFileRef that = (StackFrameWithFileRef) o;
        return Objects.equals(fileRef, that.fileRef);
    }

    @Override
    public int hashCode() {
        // Combining the parent's hash with fileRef keeps hashCode consistent with equals, since
        // both cover the same five fields.
        return Objects.hash(super.hashCode(), fileRef);
    }

    @Override
    public String toString() {
        return "StackFrame_1_1{" +
            "fileRef=" + fileRef +
            ", declaringClass='" + declaringClass + '\'' +
            ", methodName='" + methodName + '\'' +
            ", fileName='" + fileName + '\'' +
            ", lineNumber=" + lineNumber +
            '}';
    }
}
