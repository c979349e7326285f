/*
 * Version of the resolution event whose components map holds Component_2_1 values. It only narrows
 * the constructor's component type and changes the string label. Storage, equality and hashing are
 * inherited unchanged from ConfigurationResolutionDataWithFailureIds.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.component.model.ComponentDependency2_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.Component_2_1;

import java.util.List;
import java.util.Map;

import static com.torronix.scan.event.MapFormatter.format;

@SinceVersion("2.0")
@VersionRange(since = "1.16", until = "2.3")
public class ConfigurationResolutionDataV2 extends ConfigurationResolutionDataWithFailureIds {
    @JsonCreator
    public ConfigurationResolutionDataV2(
        @ScanParameterMarker Map<Long, ? extends ComponentIdentity> identities,
        @ScanParameterMarker Map<Long, ? extends Component_2_1> components,
        @ScanParameterMarker Map<Long, ? extends ComponentDependency2_0> dependencies,
        @ScanParameterMarker List<Long> failureIds
    ) {
        // Passing a Map<Long, ? extends Component_2_1> where the parent expects ? extends
        // Component_2_0 compiles only because Component_2_1 is a subtype of Component_2_0. Because
        // equals checks the exact class, an instance of this class never equals a parent instance
        // holding the same data.
        super(identities, components, dependencies, failureIds);
    }

    @Override
    public String toString() {
        // The format matches the parent's, except for the label.
        return "ConfigurationResolutionData_1_2{" +
            "failureIds=" + failureIds +
            ", identities=" + format(identities) +
            ", components=" + format(components) +
            ", dependencies=" + format(dependencies) +
            ", failures=" + format(failures) +
            '}';
    }
}
