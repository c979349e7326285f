/*
 * Local SAML role source in the SamlRoles_1 hierarchy, selected by the JSON type "local", and it
 * holds a set of Role2 defaults.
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
public interface LocalSamlRoles_1 extends ImmutableValue<LocalSamlRoles_1, LocalSamlDefaultRoles, LocalSamlDefaultRoles.Builder>, SamlRoles_1 {

    /**
     * As a Set, the defaults hold each role at most once.
     */
    Set<Role2> getDefaults();

    interface Builder extends ImmutableBuilder<LocalSamlRoles_1, LocalSamlDefaultRoles.Builder> {

    }

}
