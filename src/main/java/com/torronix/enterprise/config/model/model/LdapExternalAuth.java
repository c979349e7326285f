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
 * Configures an LDAP identity provider: the server URL, an optional bind account, and the user and
 * role lookup settings. It is an ExternalAuth tagged "ldap" for Jackson, and its JSON output lists
 * "type" and "displayName" before the other properties. None of its getters has a default, so
 * values are supplied through the builder or the input.
 */
@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("ldap")
@JsonPropertyOrder({"type", "displayName"})
public interface LdapExternalAuth extends ImmutableValue<LdapExternalAuth, ImmutableLdapExternalAuth, ImmutableLdapExternalAuth.Builder>, ExternalAuth {

    @Tags(values = "URL used to connect to LDAP server")
    String getConnectionUrl();

    // Empty when the server accepts searches without authentication. Present, it supplies the DN
    // and password to bind with.
    @Tags(values = "Binding information used when LDAP requires authentication")
    Optional<LdapBindUser> getBindUser();

    LdapUsers getUsers();

    @Tags(values = "Holds information when the identity provider manages roles")
    LdapRoles getRoles();

    interface Builder extends ImmutableBuilder<LdapExternalAuth, ImmutableLdapExternalAuth.Builder> { }

}
