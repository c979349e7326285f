/*
 * Describes one LDAP external-authentication setup as an immutable value: the server URL, an
 * optional bind user, the user search settings and the source of roles. It belongs to the
 * ExternalAuth_2 family, and JSON selects it by the "ldap" type name.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * When serialized, "type" and "displayName" are written first and the remaining properties follow.
 */
@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("ldap")
@JsonPropertyOrder({"type", "displayName"})
public interface LdapExternalAuth_2 extends ImmutableValue<LdapExternalAuth_2, ImmutableLdapExternalAuth_2, ImmutableLdapExternalAuth_2.Builder>, ExternalAuth_2 {

    @Tags("URL used to connect to LDAP server")
    String getConnectionUrl();

    @Tags("Binding information used when LDAP requires authentication")
    Optional<LdapBindUser> getBindUser();

    LdapUsers getUsers();

    // Role JSON here is read through LdapRoles_1, so it accepts ExternalLdapRoles_1 or
    // LocalLdapRoles_1.
    @Tags(value = "Holds information when the identity provider manages roles")
    LdapRoles_1 getRoles();


    interface Builder extends ImmutableBuilder<LdapExternalAuth_2, ImmutableLdapExternalAuth_2.Builder> {

    }

}
