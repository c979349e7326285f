/*
 * Local SAML role source in the SamlRoles_2 hierarchy, selected by the JSON type "local", and it
 * holds a set of AccessRole defaults.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Set;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("local")
public interface LocalSamlRoles_2 extends ImmutableValue<LocalSamlRoles_2, ImmutableLocalSamlRoles, ImmutableLocalSamlRoles.Builder>, SamlRoles_2 {
    /**
     * As a Set, the defaults hold each role at most once.
     */
    Set<AccessRole> getDefaults();

    interface Builder extends ImmutableBuilder<LocalSamlRoles_2, ImmutableLocalSamlRoles.Builder> {
    }
}
