/*
 * Holds the resolved configuration graph as Long-keyed maps. It builds on the identity, component,
 * dependency and failure data kept by ConfigurationResolutionDataV2, and adds selection
 * descriptors plus three maps for attributes, capabilities and variants. Jackson builds an
 * instance through the annotated constructor, which hands the four inherited inputs to the parent
 * first and then stores the four new maps. equals, hashCode and toString each combine the parent's
 * state with the four fields added here.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.component.model.AttributeSpan;
import com.torronix.scan.component.model.Capability;
import com.torronix.scan.component.model.ComponentDependency2_1;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.ComponentSelectionDescriptor_1_0;
import com.torronix.scan.component.model.Component_2_2;
import com.torronix.scan.component.model.Variant1_0;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@SinceVersion(version = "5.0")
@SinceRange(since = "2.4", until = "3.1")
public class ConfigurationResolutionData1_3 extends ConfigurationResolutionDataV2 {

    /**
     * Stored through Preconditions2.copyOf, unlike the three maps below, which go through
     * copyOfNullable.
     */
    public final Map<Long, ? extends ComponentSelectionDescriptor_1_0> selectionDescriptors;
    @SinceVersion(version = "5.6")
    public final Map<Long, ? extends AttributeSpan> attributes;
    @SinceVersion(version = "5.6")
    public final Map<Long, ? extends Capability> capabilities;
    @SinceVersion(version = "5.6")
    public final Map<Long, ? extends Variant1_0> variants;

    /**
     * Java requires the super call first. The parent stores identities, components, dependencies
     * and failureIds, and only afterwards are the four maps here set, each through the
     * Preconditions2 helper named for it.
     */
    @JsonCreator
    public ConfigurationResolutionData1_3(
            @ScanParameterMarker Map<Long, ? extends ComponentIdentity> identities,
            @ScanParameterMarker Map<Long, ? extends Component_2_2> components,
            @ScanParameterMarker Map<Long, ? extends ComponentDependency2_1> dependencies,
            @ScanParameterMarker List<Long> failureIds,
            @ScanParameterMarker Map<Long, ? extends ComponentSelectionDescriptor_1_0> selectionDescriptors,
            @ScanParameterMarker Map<Long, ? extends AttributeSpan> attributes,
            @ScanParameterMarker Map<Long, ? extends Capability> capabilities,
            @ScanParameterMarker Map<Long, ? extends Variant1_0> variants
    ) {
        super(identities, components, dependencies, failureIds);
        this.selectionDescriptors = Preconditions2.copyOf(selectionDescriptors);
        this.attributes = Preconditions2.copyOfNullable(attributes);
        this.capabilities = Preconditions2.copyOfNullable(capabilities);
        this.variants = Preconditions2.copyOfNullable(variants);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals one of this
     * class. The parent's fields are checked through super.equals before the four maps are
     * compared with Objects.equals, which treats two null maps as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ConfigurationResolutionData1_3 that = (ConfigurationResolutionData1_3) o;
        return Objects.equals(selectionDescriptors, that.selectionDescriptors)
                && Objects.equals(attributes, that.attributes) && Objects.equals(capabilities, that.capabilities)
                && Objects.equals(variants, that.variants);
    }

    /**
     * Feeds the parent's hash in as the first element, so objects that equals finds equal,
     * including in the parent's state, also give the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), selectionDescriptors, attributes, capabilities, variants);
    }

    /**
     * Prints the four maps added here first, then the inherited fields, including failures, which
     * the parent holds although this constructor never receives it. The maps go through
     * MapFormatter.format, while failureIds, a plain list, is appended through its own toString.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionData_1_3{"
                + "selectionDescriptors=" + MapFormatter.format(selectionDescriptors)
                + ", attributes=" + MapFormatter.format(attributes)
                + ", capabilities=" + MapFormatter.format(capabilities)
                + ", variants=" + MapFormatter.format(variants)
                + ", failureIds=" + failureIds
                + ", identities=" + MapFormatter.format(identities)
                + ", components=" + MapFormatter.format(components)
                + ", dependencies=" + MapFormatter.format(dependencies)
                + ", failures=" + MapFormatter.format(failures)
                + '}';
    }

}
