/*
 * Immutable settings for project-based access control: two boolean settings, each with
 * documentation text in @Tags and a default used when no value is supplied.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

@KeepNameAndProperties
@RuntimeValueStyle
public interface Projects extends ImmutableValue<Projects, ImmutableProjects, ImmutableProjects.ImmutableProjectsBuilder> {

    @Tags(values = "Enables per-project access control.")
    default boolean getEnabled() {
        // Per-project access control stays off unless it is set.
        return false;
    }

    @Tags(values = "Accept data from builds not associated with a project. Also allows build acceleration features (build caching, test distribution, etc) to work with builds not associated with a project.")
    default boolean getAcceptAnonymousProjects() {
        // Defaults to accepting such builds, the opposite of getEnabled's default.
        return true;
    }

    /**
     * Builder type for Projects, bound to the ImmutableProjects builder.
     */
    interface ProjectsBuilder extends ImmutableBuilder<Projects, ImmutableProjects.ImmutableProjectsBuilder> {}
}
