/*
 * Resolution event that carries failures as a list of Long ids instead of a failure map. The three
 * component maps go to the parent, the parent's failure map is always given null, and the id list
 * is passed through copyOf. Equality and hashing extend the parent's with the id list.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.component.model.ComponentDependency2_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.Component_2_0;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.copyOf;
import static com.torronix.scan.event.MapFormatter.format;

@SinceVersion("2.0")
@VersionRange(since = "1.14", until = "1.15")
public class ConfigurationResolutionDataWithFailureIds extends ConfigurationResolutionData {
    /**
     * A List, so order and duplicates are kept: [1, 2] and [2, 1] make unequal events.
     */
    public final List<Long> failureIds;

    @JsonCreator
    public ConfigurationResolutionDataWithFailureIds(
        @ScanParameterMarker Map<Long, ? extends ComponentIdentity> identities,
        @ScanParameterMarker Map<Long, ? extends Component_2_0> components,
        @ScanParameterMarker Map<Long, ? extends ComponentDependency2_0> dependencies,
        @ScanParameterMarker List<Long> failureIds
    ) {
        // The failure map argument is always null here, so failure data reaches these events only
        // through failureIds.
        super(identities, components, dependencies, null);
        this.failureIds = copyOf(failureIds);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // The exact-class check runs first, then the parent's comparison of the four maps, leaving
        // only the id list to compare here.
        if (!super.equals(o)) { return false; }

        ConfigurationResolutionDataWithFailureIds that = (ConfigurationResolutionDataWithFailureIds) o;

        return Objects.equals(failureIds, that.failureIds);
    }

    @Override
    public int hashCode() {
        // The parent hash, built from the four maps, is combined with the id list, so changing an
        // id changes the result.
        return Objects.hash(super.hashCode(), failureIds);
    }

    @Override
    public String toString() {
        // The id list prints first, followed by the inherited maps formatted the same way the
        // parent formats them.
        return "ConfigurationResolutionData_1_1{" +
            "failureIds=" + failureIds +
            ", identities=" + format(identities) +
            ", components=" + format(components) +
            ", dependencies=" + format(dependencies) +
            ", failures=" + format(failures) +
            '}';
    }
}
