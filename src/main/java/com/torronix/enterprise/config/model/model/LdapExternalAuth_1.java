/*
 * Configures an LDAP identity provider for the ExternalAuth_1 model: the connection URL, an
 * optional bind account, and user and role lookup settings. Jackson tags it "ldap" and writes
 * "type" and "displayName" first. The users and roles use the _1 types, while the bind user is the
 * same LdapBindUser as in the unsuffixed variant. It is built through
 * ImmutableLdapExternalAuth2.ImmutableLdapExternalAuthBuilder.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * LDAP identity provider configuration
 */
@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("ldap")
@JsonPropertyOrder({"type", "displayName"})
public interface LdapExternalAuth_1 extends ImmutableValue<LdapExternalAuth_1, ImmutableLdapExternalAuth2, ImmutableLdapExternalAuth2.ImmutableLdapExternalAuthBuilder>, ExternalAuth_1 {

    @Tags(values = "URL used to connect to LDAP server")
    String getConnectionUrl();

    // An empty Optional means no bind account is configured.
    @Tags(values = "Binding information used when LDAP requires authentication")
    Optional<LdapBindUser> getBindUser();

    LdapUsers_1 getUsers();

    @Tags(values = "Holds information when the identity provider manages roles")
    LdapRoles_1 getRoles();

    interface Builder extends ImmutableBuilder<LdapExternalAuth_1, ImmutableLdapExternalAuth2.ImmutableLdapExternalAuthBuilder> { }

}
