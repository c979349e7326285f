/*
 * Carries the same kinds of configuration-resolution data as the map-based form, but as eight
 * plain lists and without a parent class. The lists are identities, components, dependencies,
 * failure ids, selection descriptors, attributes, capabilities and variants. Jackson builds an
 * instance through the annotated constructor, which runs every list through Preconditions2.copyOf
 * and keeps the result in a public final field. Equality, hashing and the string form are all
 * derived from those eight fields in declaration order.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.component.model.AttributeSpan;
import com.torronix.scan.component.model.Capability;
import com.torronix.scan.component.model.ComponentDependency3_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.ComponentSelectionDescriptor_1_0;
import com.torronix.scan.component.model.Component_3_0;
import com.torronix.scan.component.model.Variant2_0;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@SinceVersion(version = "5.0")
@SinceRange(since = "3.2")
public class ConfigurationResolutionData2_0 implements ScanMarker {

    /**
     * Components and dependencies use the 3_0 model classes and variants use Variant2_0, so these
     * lists hold different element types from the maps of the 1_3 form.
     */
    public final List<? extends ComponentIdentity> identities;
    public final List<? extends Component_3_0> components;
    public final List<? extends ComponentDependency3_0> dependencies;
    public final List<Long> failureIds;
    public final List<? extends ComponentSelectionDescriptor_1_0> selectionDescriptors;
    @SinceVersion(version = "5.6")
    public final List<? extends AttributeSpan> attributes;
    @SinceVersion(version = "5.6")
    public final List<? extends Capability> capabilities;
    @SinceVersion(version = "5.6")
    public final List<? extends Variant2_0> variants;

    /**
     * All eight inputs go through copyOf, the three fields tagged 5.6 included, so one helper is
     * applied uniformly. Only failureIds carries ScanParameterMarker.
     */
    @JsonCreator
    public ConfigurationResolutionData2_0 (
            List<? extends ComponentIdentity> identities,
            List<? extends Component_3_0> components,
            List<? extends ComponentDependency3_0> dependencies,
            @ScanParameterMarker List<Long> failureIds,
            List<? extends ComponentSelectionDescriptor_1_0> selectionDescriptors,
            List<? extends AttributeSpan> attributes,
            List<? extends Capability> capabilities,
            List<? extends Variant2_0> variants
    ) {
        this.identities = Preconditions2.copyOf(identities);
        this.components = Preconditions2.copyOf(components);
        this.dependencies = Preconditions2.copyOf(dependencies);
        this.failureIds = Preconditions2.copyOf(failureIds);
        this.selectionDescriptors = Preconditions2.copyOf(selectionDescriptors);
        this.attributes = Preconditions2.copyOf(attributes);
        this.capabilities = Preconditions2.copyOf(capabilities);
        this.variants = Preconditions2.copyOf(variants);
    }

    /**
     * Uses getClass() rather than instanceof, so only objects of exactly this class can be equal.
     * Each list is compared with Objects.equals, which for lists means the same size and
     * pairwise-equal elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationResolutionData2_0 that = (ConfigurationResolutionData2_0) o;
        return Objects.equals(identities, that.identities) && Objects.equals(components,
                that.components) && Objects.equals(dependencies, that.dependencies) && Objects.equals(
                failureIds, that.failureIds) && Objects.equals(selectionDescriptors,
                that.selectionDescriptors) && Objects.equals(attributes, that.attributes) && Objects.equals(
                capabilities, that.capabilities) && Objects.equals(variants, that.variants);
    }

    /**
     * Objects.hash runs over the same eight fields that equals compares, in the same order, which
     * keeps hashCode consistent with equals. List order affects the result, just as it affects
     * equality.
     */
    @Override
    public int hashCode() {
        return Objects.hash(identities, components, dependencies, failureIds, selectionDescriptors, attributes,
                capabilities, variants);
    }

    /**
     * Appends each list directly, so every element appears through its own toString and the output
     * grows with the list sizes.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionData_2_0{" + "identities=" + identities + ", components=" + components
                + ", dependencies=" + dependencies + ", failureIds=" + failureIds + ", selectionDescriptors="
                + selectionDescriptors + ", attributes=" + attributes + ", capabilities=" + capabilities
                + ", variants=" + variants + '}';
    }

}
