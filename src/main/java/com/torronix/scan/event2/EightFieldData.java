/*
 * Extends the seven-field test-start record with an optional display name, keeping every parent
 * field and adding one nullable string. The constructor hands the first seven arguments to
 * SevenFieldData and stores displayName itself. equals, hashCode and toString each build on the
 * parent's result and then add the new field.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;

import java.util.Objects;

@MinimumVersion(value = "2.5")
@VersionRange(since = "3.13", until = "3.13")
public class EightFieldData extends SevenFieldData {
    @Nullable2(reason = "if display name is equal to the primary technical name")
    public final String displayName;

    @JsonCreator
    public EightFieldData(
        long task,
        long id,
        @Nullable2 Long parent,
        String name,
        @Nullable2 String className,
        boolean suite,
        @Nullable2 Integer testSelectionReasonOrdinal,
        @Nullable2 String displayName
    ) {
        super(task, id, parent, name, className, suite, testSelectionReasonOrdinal);
        this.displayName = displayName;
    }

    /**
     * The getClass() comparison means an EightFieldData never equals a SevenFieldData or a
     * TestStartedV1_3, even when every shared field matches. displayName is compared with
     * Objects.equals, so two null names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        EightFieldData that = (EightFieldData) o;
        return Objects.equals(displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), displayName);
    }

    @Override
    public String toString() {
        return "TestStarted_1_2{" +
            "task=" + taskId +
            ", id=" + testId +
            ", parent=" + parentId +
            ", name='" + name + '\'' +
            ", className='" + className + '\'' +
            ", suite=" + suite +
            ", testSelectionReasonOrdinal=" + testSelectionReasonOrdinal +
            ", displayName='" + displayName + '\'' +
            '}';
    }
}
