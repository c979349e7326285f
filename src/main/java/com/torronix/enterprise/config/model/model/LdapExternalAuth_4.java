/*
 * Describes one LDAP external-authentication setup as an immutable value: the server URL, an
 * optional bind user, the user search settings and the source of roles. It belongs to the
 * ExternalAuth_4 family and is selected in JSON by the "ldap" type name. Its value and builder
 * types are ImmutableLdapExternalAuth3 and that type's LdapExternalAuthBuilder.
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
public interface LdapExternalAuth_4
        extends ImmutableValue<LdapExternalAuth_4, ImmutableLdapExternalAuth3, ImmutableLdapExternalAuth3.LdapExternalAuthBuilder>,
        ExternalAuth_4 {

    @Tags("URL used to connect to LDAP server")
    String getConnectionUrl();

    @Tags("Binding information used when LDAP requires authentication")
    Optional<LdapBindUser> getBindUser();

    LdapUsers getUsers();

    // Role JSON here is read through LdapRoles_3, so it accepts ExternalLdapRoles_3 or
    // LocalLdapRoles_2.
    @Tags(value = "Holds information when the identity provider manages roles")
    LdapRoles_3 getRoles();


    interface Builder extends ImmutableBuilder<LdapExternalAuth_4, ImmutableLdapExternalAuth3.LdapExternalAuthBuilder> {

    }

}
