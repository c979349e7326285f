/*
 * Event value that holds two lists of task path strings, one requested and one excluded, each
 * passed through Preconditions2.checkNotNull. Equality and hashing cover both lists; nothing
 * relates them, so a path present in both lists is kept in both.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

@ToolVersions(since = "4.0")
@PluginVersions(since = "1.8", until = "1.8")
public class ResolvedRequestedTasks_1_0 implements ScanMarker {

    public final List<String> requestedTaskPaths;
    public final List<String> excludedTaskPaths;

    @JsonCreator
    public ResolvedRequestedTasks_1_0(List<String> requestedTaskPaths, List<String> excludedTaskPaths) {
        this.requestedTaskPaths = Preconditions2.checkNotNull(requestedTaskPaths);
        this.excludedTaskPaths = Preconditions2.checkNotNull(excludedTaskPaths);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResolvedRequestedTasks_1_0 that = (ResolvedRequestedTasks_1_0) o;
        // List equality is ordered and counts duplicates, so [a, b] and [b, a], or [a] and [a, a],
        // make different events.
        return Objects.equals(requestedTaskPaths, that.requestedTaskPaths) &&
               Objects.equals(excludedTaskPaths, that.excludedTaskPaths);
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1 under List.hashCode, so two empty lists give 31 * (31 + 1) + 1
        // = 993.
        return Objects.hash(requestedTaskPaths, excludedTaskPaths);
    }

    @Override
    public String toString() {
        return "ResolvedRequestedTasks_1_0{" +
                "requestedTaskPaths=" + requestedTaskPaths +
                ", excludedTaskPaths=" + excludedTaskPaths +
                '}';
    }

}
