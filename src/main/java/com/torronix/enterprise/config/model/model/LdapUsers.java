/*
 * Tells where and how to look up users in LDAP: the base DN of the subtree to search, the
 * attribute-name mapping, and an optional filter, all held as one immutable value.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
public interface LdapUsers extends ImmutableValue<LdapUsers, LdapUsersValue, LdapUsersValue.LdapUsersBuilder> {

    @Tags("Base DN for the subtree holding users")
    String getBaseDn();

    @Tags("Describes how user attributes are mapped")
    LdapUserAttributes getAttributes();

    /**
     * Because the type is LdapFilter, any filter present here already passed the LDAP filter
     * parser when it was created.
     */
    @Tags("Optional LDAP filter expression to limit access")
    Optional<LdapFilter> getFilter();

    interface Builder extends ImmutableBuilder<LdapUsers, LdapUsersValue.LdapUsersBuilder> {

    }

}
