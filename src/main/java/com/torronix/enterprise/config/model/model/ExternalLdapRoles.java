/*
 * Describes LDAP roles that the directory manages itself. It records where role entries live,
 * their object classes, which attribute names a role, which attribute lists members, and whether
 * those members are identified by DN or UID. Values are immutable, are built through the nested
 * builder, and carry the Jackson type name "external". Only the retrieve strategy has a default
 * here, so the other five settings have none.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("external")
public interface ExternalLdapRoles
        extends ImmutableValue<ExternalLdapRoles, ImmutableExternalLdapRoles, ImmutableExternalLdapRoles.ExternalLdapRolesBuilder>, LdapRoles {

    interface Builder extends ImmutableBuilder<ExternalLdapRoles, ImmutableExternalLdapRoles.ExternalLdapRolesBuilder> {
    }

    enum MembershipAttributeType {
        DN,
        UID
    }

    /**
     * Role searches are rooted at this DN, so roles outside the subtree are not seen.
     */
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
     * Controls how roles are retrieved from the LDAP server.
     */
    @Tags(values = "Type of roles retrieve strategy (defaults to GROUP_MEMBER)")
    default RetrieveStrategy getRetrieveStrategy() {
        // Used whenever no strategy is given.
        return RetrieveStrategy.GROUP_MEMBER;
    }

    /**
     * By default Jackson matches configured values against these constant names, so renaming a
     * constant stops existing configuration text from parsing.
     */
    enum RetrieveStrategy {
        GROUP_MEMBER,
        USER_MEMBEROF,
        MATCHING_RULE_IN_CHAIN,
    }
}
