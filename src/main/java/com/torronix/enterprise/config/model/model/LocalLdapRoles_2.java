/*
 * Local LDAP role source in the LdapRoles_3 hierarchy, selected by the JSON type "local", and it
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
public interface LocalLdapRoles_2 extends ImmutableValue<LocalLdapRoles_2, LocalLdapRoles2Value, LocalLdapRoles2Value.Builder>, LdapRoles_3 {

    /**
     * As a Set, the defaults hold each role at most once.
     */
    Set<AccessRole> getDefaults();

    interface Builder extends ImmutableBuilder<LocalLdapRoles_2, LocalLdapRoles2Value.Builder> {

    }

}
