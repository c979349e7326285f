/*
 * Describes LDAP roles held in the directory: the subtree and object classes of role entries, the
 * attributes for role name and membership, and whether members are matched by DN or UID. Unlike
 * the unsuffixed variant, it has a recursive flag in place of a retrieve strategy and adds
 * mappings from predefined roles to the identity provider's role names. Both of these have
 * defaults. The five lookup settings have none and must come from the builder or the input.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

/**
 * External role management
 */
@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("external")
public interface ExternalLdapRoles_1
        extends ImmutableValue<ExternalLdapRoles_1, ImmutableExternalLdapRoles2, ImmutableExternalLdapRoles2.ExternalLdapRolesBuilder>, LdapRoles_1 {

    interface Builder extends ImmutableBuilder<ExternalLdapRoles_1, ImmutableExternalLdapRoles2.ExternalLdapRolesBuilder> {
    }

    enum MembershipAttributeType {
        DN,
        UID
    }

    @Tags(values = "Base DN for the subtree holding roles")
    String getBaseDn();

    @Tags(values = "LDAP object classes for roles")
    String getObjectClass();

    @Tags(values = "Name of the LDAP attribute holding the role name")
    String getNameAttribute();

    @Tags(values = "Name of the LDAP attribute holding role membership")
    String getMembershipAttribute();

    /**
     * Controls which LDAP user attribute must match the value in the 'membership' LDAP role attribute.
     */
    @Tags(values = "Type of the membership-ldap-attribute")
    MembershipAttributeType getMembershipAttributeType();

    /**
     * Defaults to false, so only roles that list the user directly are returned unless tree
     * traversal is switched on.
     */
    @Tags(values = "Whether to retrieve roles recursively by traversing a tree (defaults to false)")
    default boolean getRecursive() {
        return false;
    }

    @Tags(values = "Mappings between predefined Develocity roles and identity provider role names")
    default ExternalAuthRoleMappings_1 getMappings() {
        // With no mappings given, the shared default instance applies rather than a fresh empty
        // object.
        return ExternalAuthRoleMappingsData_1.defaultInstance();
    }
}
