/*
 * Local role source in the LdapRoles hierarchy, selected by the JSON type "local". It declares no
 * properties, so the type name alone carries its meaning.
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
public interface LocalLdapRoles extends ImmutableValue<LocalLdapRoles, LocalLdapRolesValue, LocalLdapRolesValue.Builder>, LdapRoles {

    interface Builder extends ImmutableBuilder<LocalLdapRoles, LocalLdapRolesValue.Builder> {

    }

}
