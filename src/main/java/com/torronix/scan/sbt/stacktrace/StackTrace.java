/*
 * A stack trace held as an ordered list of Long values rather than StackFrame objects. The list is
 * required through Preconditions2.checkNotNull and stored as that call returns it.
 */
package com.torronix.scan.sbt.stacktrace;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.model.meta.JavaVersionSince;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.List;
import java.util.Objects;

@JavaVersionSince("1.6.0")
@ApiVersion(since = "0.9")
public class StackTrace {
    public final List<Long> stackFrames;

    @JsonCreator
    public StackTrace(List<Long> stackFrames) {
        this.stackFrames = Preconditions2.checkNotNull(stackFrames);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StackTrace that = (StackTrace) o;
        // List equality depends on order, so [1, 2] and [2, 1] differ. Their hash codes differ as
        // well: Objects.hash gives 31 + 994 = 1025 against 31 + 1024 = 1055.
        return Objects.equals(stackFrames, that.stackFrames);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stackFrames);
    }

    @Override
    public String toString() {
        return "SbtStackTrace_1_0{" +
            "stackFrames=" + stackFrames +
            '}';
    }
}
