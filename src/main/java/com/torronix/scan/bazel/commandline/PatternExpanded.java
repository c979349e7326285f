/*
 * Pairs a list of pattern strings with a list of target ids in one immutable value that Jackson
 * builds. The constructor rejects a null list or a null element in either list. Because of that,
 * equals and hashCode can dereference both lists directly. Both comparisons are order sensitive.
 */
package com.torronix.scan.bazel.commandline;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;

import static com.torronix.enterprise.java.Preconditions2.checkNoNullElements;
import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class PatternExpanded implements ScanMarker {

    public final List<String> patterns;
    public final List<Long> targets;

    @JsonCreator
    public PatternExpanded(List<String> patterns, @ScanParameterMarker List<Long> targets) {
        // The element check runs first, and its result is then checked for null. Only the patterns
        // check passes a name, "patterns", for its message. The targets check below passes none.
        this.patterns = checkNotNull(checkNoNullElements(patterns, "patterns"));
        this.targets = checkNotNull(checkNoNullElements(targets));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PatternExpanded that = (PatternExpanded) o;
        // Patterns are compared before targets. Either mismatch makes the objects unequal.
        if (!patterns.equals(that.patterns)) {
            return false;
        }
        return targets.equals(that.targets);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the patterns list and folds in the targets with the usual factor of
        // 31. This mirrors the two fields that equals compares.
        int result = patterns.hashCode();
        result = 31 * result + targets.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BzlPatternExpanded_1_0{" +
            "patterns=" + patterns +
            ", targets=" + targets +
            '}';
    }
}
