/*
 * Local LDAP role source that holds a set of Role2 defaults. It implements both LdapRoles_1 and
 * LdapRoles_2, so "local" reads into this type in either hierarchy.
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
public interface LocalLdapRoles_1 extends ImmutableValue<LocalLdapRoles_1, LocalLdapDefaultRoles, LocalLdapDefaultRoles.Builder>, LdapRoles_1, LdapRoles_2 {

    /**
     * As a Set, the defaults hold each role at most once.
     */
    Set<Role2> getDefaults();

    interface Builder extends ImmutableBuilder<LocalLdapRoles_1, LocalLdapDefaultRoles.Builder> {

    }

}
