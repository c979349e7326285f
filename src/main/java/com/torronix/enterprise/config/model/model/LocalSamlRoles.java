/*
 * Local role source in the SamlRoles hierarchy, selected by the JSON type "local". It has no
 * properties, and its generic arguments name ConfigOptionDb as its value type.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("local")
public interface LocalSamlRoles extends ImmutableValue<LocalSamlRoles, ConfigOptionDb, ConfigOptionDb.Builder>, SamlRoles {

    interface Builder extends ImmutableBuilder<LocalSamlRoles, ConfigOptionDb.Builder> {

    }

}
