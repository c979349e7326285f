/*
 * Common type for every kind of component identity, so a field such as Component_1_0.identity can
 * hold any of them while Jackson picks the concrete class from a name stored in the JSON.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.torronix.scan.event2.VersionRange;

/**
 * Jackson reads and writes the subtype label as a property named type inside the same JSON object
 * as the identity's own fields.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
    // Each entry ties one label to one class. The last label, UnknownTypeComponentIdentity_1_2,
    // maps to the class without a suffix, so renaming a label or a class changes which stored JSON
    // can be read.
    @JsonSubTypes.Type(name = "ModuleComponentIdentity_1_0", value = ModuleComponentIdentity_1_0.class),
    @JsonSubTypes.Type(name = "ModuleComponentIdentity_1_1", value = ModuleComponentIdentity_1_1.class),
    @JsonSubTypes.Type(name = "ModuleComponentIdentity_1_2", value = ModuleComponentIdentity_1_2.class),
    @JsonSubTypes.Type(name = "ProjectComponentIdentity_1_0", value = ProjectComponentIdentity_1_0.class),
    @JsonSubTypes.Type(name = "ProjectComponentIdentity_1_1", value = ProjectComponentIdentity_1_1.class),
    @JsonSubTypes.Type(name = "ProjectComponentIdentity_1_2", value = ProjectComponentIdentity_1_2.class),
    @JsonSubTypes.Type(name = "ProjectComponentIdentity_1_3", value = ProjectComponentIdentity_1_3.class),
    @JsonSubTypes.Type(name = "UnknownTypeComponentIdentity_1_0", value = UnknownTypeComponentIdentity_1_0.class),
    @JsonSubTypes.Type(name = "UnknownTypeComponentIdentity_1_1", value = UnknownTypeComponentIdentity_1_1.class),
    @JsonSubTypes.Type(name = "UnknownTypeComponentIdentity_1_2", value = UnknownTypeComponentIdentity.class)
})
@VersionRange(since = "1.0")
public interface ComponentIdentity {
}
