/*
 * Upgrades a version 3 enterprise configuration to version 4 by handing the password, help
 * contact, maintenance time, backups, email, build cache, build scans, trust and advanced sections
 * over as they are and rebuilding only auth. toV4 passes auth to convertAuth, which rebuilds the
 * optional external auth. SAML settings go through unchanged, while LDAP settings pass down
 * through convertLdapExternalAuth, convertLdapRoles and convertExternalLdapRoles. That last step
 * turns the old recursive flag into a retrieve strategy and maps the membership attribute type
 * constant by constant. All methods are static and keep no state, and each level builds a fresh
 * value from its own builder.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.model.AnonymousRolesAuthV2;
import com.torronix.enterprise.config.model.model.AnonymousRolesAuthV3;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV3;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV4;
import com.torronix.enterprise.config.model.model.ExternalAuth_2;
import com.torronix.enterprise.config.model.model.ExternalAuth_3;
import com.torronix.enterprise.config.model.model.ExternalLdapRoles_1;
import com.torronix.enterprise.config.model.model.ExternalLdapRoles_2;
import com.torronix.enterprise.config.model.model.ExternalLdapRolesBuilder;
import com.torronix.enterprise.config.model.model.ImmutableAuth5;
import com.torronix.enterprise.config.model.model.ImmutableEnterpriseConfig10;
import com.torronix.enterprise.config.model.model.LdapExternalAuth_2;
import com.torronix.enterprise.config.model.model.LdapExternalAuth_3;
import com.torronix.enterprise.config.model.model.LdapExternalAuthBuilder;
import com.torronix.enterprise.config.model.model.LdapRoles_1;
import com.torronix.enterprise.config.model.model.LdapRoles_2;
import com.torronix.enterprise.config.model.model.LocalLdapRoles_1;
import com.torronix.enterprise.config.model.model.SamlExternalAuth_1;
import com.torronix.enterprise.java.common.ErrorFactory;

import java.util.Objects;

/**
 * Converts an {@link EnterpriseConfigV3} into an {@link EnterpriseConfigV4}, upgrading the auth section.
 */
public class EnterpriseConfigUpgrader {

    public static EnterpriseConfigV4 toV4(EnterpriseConfigV3 enterpriseConfig3) {
        // A null input fails here with a NullPointerException before any builder is created.
        Objects.requireNonNull(enterpriseConfig3);

        // The generic builder factory is asked for the V4 type and its result is cast to the
        // concrete builder; a builder of any other class would make this cast throw
        // ClassCastException.
        ImmutableEnterpriseConfig10.Builder result = (ImmutableEnterpriseConfig10.Builder) ImmutableValue.newBuilderInstance(EnterpriseConfigV4.class);

        // Every section but auth is set to the value returned by the V3 getter; only auth gets a
        // converted value.
        result.setSystemPassword(enterpriseConfig3.getSystemPassword())
            .setHelpContact(enterpriseConfig3.getHelpContact())
            .setDailyMaintenanceTime(enterpriseConfig3.getDailyMaintenanceTime())
            .setAuth(convertAuth(enterpriseConfig3.getAuth()))
            .setBackups(enterpriseConfig3.getBackups())
            .setEmail(enterpriseConfig3.getEmail())
            .setBuildCache(enterpriseConfig3.getBuildCache())
            .setBuildScans(enterpriseConfig3.getBuildScans())
            .setAdditionalTrust(enterpriseConfig3.getAdditionalTrust())
            .setAdvanced(enterpriseConfig3.getAdvanced());

        return result.build();
    }

    /**
     * Anonymous roles and timeouts are carried over as they are, and the external auth is
     * converted only when the source has one.
     */
    private static AnonymousRolesAuthV3 convertAuth(AnonymousRolesAuthV2 auth) {
        ImmutableAuth5.Builder result = (ImmutableAuth5.Builder) ImmutableValue.newBuilderInstance(AnonymousRolesAuthV3.class);

        result.addAllAnonymousRoles(auth.getAnonymousRoles())
            .setTimeouts(auth.getTimeouts());

        // When external auth is absent nothing is set, so the result keeps the builder's default;
        // when present it is cast to ExternalAuth_2 and converted. The Optional returned by map is
        // only used for the call's side effect.
        auth.getExternal().map(auth_ -> result.setExternal(convertExternalAuth((ExternalAuth_2) auth_)));
        return result.build();
    }

    /**
     * Picks the V4 external auth variant from the runtime type of the V2 value: SAML settings are
     * copied into the SAML option unchanged, LDAP settings are converted first, and the choice
     * object then yields the selected option.
     */
    private static ExternalAuth_3 convertExternalAuth(ExternalAuth_2 external) {
        ExternalAuth_3.ExternalAuthChoice externalAuthChoice = new ExternalAuth_3.ExternalAuthChoice();

        if (external instanceof SamlExternalAuth_1) {
            externalAuthChoice.samlOption().from((SamlExternalAuth_1) external);
        }
        if (external instanceof LdapExternalAuth_2) {
            externalAuthChoice.ldapOption().from(convertLdapExternalAuth((LdapExternalAuth_2) external));
        }
        return externalAuthChoice.getOption();
    }

    /**
     * Display name, connection URL and users are copied directly, the bind user is set only when
     * one is present, and the roles section is converted.
     */
    private static LdapExternalAuth_3 convertLdapExternalAuth(LdapExternalAuth_2 ldapExternalAuth2) {
        LdapExternalAuthBuilder.Builder ldapExternalAuth3 = LdapExternalAuthBuilder.builder();
        ldapExternalAuth3.displayName(ldapExternalAuth2.getDisplayName());
        ldapExternalAuth2.getBindUser().map(ldapExternalAuth3::bindUser);
        ldapExternalAuth3
            .connectionUrl(ldapExternalAuth2.getConnectionUrl())
            .roles(convertLdapRoles(ldapExternalAuth2.getRoles()));
        ldapExternalAuth3.users(ldapExternalAuth2.getUsers());
        return ldapExternalAuth3.build();
    }

    /**
     * External roles are converted field by field, while local roles are copied into the local
     * variant unchanged.
     */
    private static LdapRoles_2 convertLdapRoles(LdapRoles_1 ldapRoles) {
        LdapRoles_2.Builder ldapRoles_2 = new LdapRoles_2.Builder();
        if (ldapRoles instanceof ExternalLdapRoles_1) {
            ldapRoles_2.asExternal().from(convertExternalLdapRoles((ExternalLdapRoles_1) ldapRoles));
        }
        if (ldapRoles instanceof LocalLdapRoles_1) {
            ldapRoles_2.asLocal().from((LocalLdapRoles_1) ldapRoles);
        }
        return ldapRoles_2.build();
    }

    /**
     * Base DN, object class, attributes and mappings are copied; only the membership attribute
     * type and the recursive flag need translating into V2 types.
     */
    private static ExternalLdapRoles_2 convertExternalLdapRoles(ExternalLdapRoles_1 ldapRoles) {
        ExternalLdapRolesBuilder.Builder ldapRoles_2 = ExternalLdapRolesBuilder.builder();
        ldapRoles_2
            .baseDn(ldapRoles.getBaseDn())
            .objectClass(ldapRoles.getObjectClass())
            .nameAttribute(ldapRoles.getNameAttribute())
            .membershipAttribute(ldapRoles.getMembershipAttribute())
            .membershipAttributeType(toMembershipAttributeType(ldapRoles.getMembershipAttributeType()))
            .mappings(ldapRoles.getMappings())
            .retrieveStrategy(toMatchingMode(ldapRoles.getRecursive()));
        return ldapRoles_2.build();
    }

    /**
     * getRecursive() true yields MATCHING_RULE_IN_CHAIN and false yields GROUP_MEMBER.
     */
    private static ExternalLdapRoles_2.RetrieveStrategy toMatchingMode(boolean recursive) {
        return recursive ? ExternalLdapRoles_2.RetrieveStrategy.MATCHING_RULE_IN_CHAIN : ExternalLdapRoles_2.RetrieveStrategy.GROUP_MEMBER;
    }

    /**
     * Maps DN to DN and UID to UID; a null argument throws NullPointerException from the switch
     * itself.
     */
    private static ExternalLdapRoles_2.MembershipAttributeType toMembershipAttributeType(ExternalLdapRoles_1.MembershipAttributeType mat) {
        switch (mat) {
            case DN:
                return ExternalLdapRoles_2.MembershipAttributeType.DN;
            case UID:
                return ExternalLdapRoles_2.MembershipAttributeType.UID;
            default:
                // Any constant other than DN or UID aborts the whole upgrade with an error built
                // from the constant's name.
                throw ErrorFactory.create(mat.toString());
        }
    }
}
