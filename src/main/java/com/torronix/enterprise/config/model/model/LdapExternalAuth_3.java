/*
 * Describes one LDAP external-authentication setup as an immutable value: the server URL, an
 * optional bind user, the user search settings and the source of roles. It belongs to the
 * ExternalAuth_3 family, is selected in JSON by the "ldap" type name, and uses
 * LdapExternalAuthBuilder as its value and builder types.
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

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("ldap")
@JsonPropertyOrder({"type", "displayName"})
public interface LdapExternalAuth_3 extends ImmutableValue<LdapExternalAuth_3, LdapExternalAuthBuilder, LdapExternalAuthBuilder.Builder>, ExternalAuth_3 {

    @Tags("URL used to connect to LDAP server")
    String getConnectionUrl();

    @Tags("Binding information used when LDAP requires authentication")
    Optional<LdapBindUser> getBindUser();

    LdapUsers getUsers();

    // Role JSON here is read through LdapRoles_2, so it accepts ExternalLdapRoles_2 or
    // LocalLdapRoles_1.
    @Tags(value = "Holds information when the identity provider manages roles")
    LdapRoles_2 getRoles();


    interface Builder extends ImmutableBuilder<LdapExternalAuth_3, LdapExternalAuthBuilder.Builder> {

    }

}
