/*
 * Upgrades a version 1 configuration to version 2. Email addresses gain a new type, external auth
 * becomes a holder with separate saml and ldap slots, and LDAP users are rebuilt. migrate fills an
 * ImmutableEnterpriseConfig8 builder in steps: direct copies and the help contact first, then
 * backups, email, additional trust and auth. Each helper converts one nested part, and the final
 * build call produces the result.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.AnonymousRolesAuth;
import com.torronix.enterprise.config.model.model.EmailAddress;
import com.torronix.enterprise.config.model.model.EmailAddress_1;
import com.torronix.enterprise.config.model.model.EmailConfig;
import com.torronix.enterprise.config.model.model.EmailConfig_1;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV1;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV2;
import com.torronix.enterprise.config.model.model.ExternalAuth_1;
import com.torronix.enterprise.config.model.model.ExternalAuth_2;
import com.torronix.enterprise.config.model.model.LdapExternalAuth_1;
import com.torronix.enterprise.config.model.model.LdapExternalAuth_2;
import com.torronix.enterprise.config.model.model.LdapUsers;
import com.torronix.enterprise.config.model.model.LdapUsers_1;
import com.torronix.enterprise.config.model.model.SamlExternalAuth_1;
import com.torronix.enterprise.config.model.model.ImmutableEmailConfig;
import com.torronix.enterprise.config.model.model.ImmutableEnterpriseConfig8;
import com.torronix.enterprise.config.model.model.ImmutableLdapExternalAuth_2;
import com.torronix.enterprise.config.model.model.LdapUsersValue;
import com.torronix.enterprise.config.model.model.ImmutableAuth4;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.Objects;
import java.util.Optional;

public final class ConfigV1ToV2Migration {

    public static EnterpriseConfigV2 migrate(EnterpriseConfigV1 config) {
        // Fails with NullPointerException on a null config before any builder is created.
        Objects.requireNonNull(config);

        // A mutable builder is held in a variable here, so optional sections can be set
        // conditionally in separate statements.
        ImmutableEnterpriseConfig8.Builder builder = ImmutableValue.newBuilderInstance(EnterpriseConfigV2.class);
        // The help contact is filled through withExtracted on its nested builder; its optional
        // email is converted only when present.
        builder
            .systemPassword(config.getSystemPassword())
            .withExtracted(ImmutableEnterpriseConfig8.Builder::getHelpContactBuilder, helpContactBuilder -> helpContactBuilder
                .name(config.getHelpContact().getName())
                .email(config.getHelpContact().getEmail().map(ConfigV1ToV2Migration::migrateEmailAddress))
            )
            .dailyMaintenanceTime(config.getDailyMaintenanceTime())
            .buildCache(config.getBuildCache())
            .buildScans(config.getBuildScans())
            .advanced(config.getAdvanced())
        ;

        // map is used only for its side effect: builder.backups is called just when backups are
        // present, and otherwise the builder is left untouched.
        config.getBackups().map(builder::backups);

        // email receives the whole optional, so an absent email is passed on as empty.
        builder.email(migrateEmail(config.getEmail()));

        // Additional trust follows the same pattern as backups and is set only when present.
        config.getAdditionalTrust().map(builder::additionalTrust);

        builder.auth(migrateAuth(config.getAuth()));

        return builder.build();
    }

    /**
     * Rebuilds the email config with both addresses converted; SMTP server, authentication and SSL
     * protocol are copied as they are.
     */
    private static Optional<? extends EmailConfig> migrateEmail(Optional<EmailConfig_1> email) {
        return email.map(it -> ImmutableEmailConfig.builder()
            .withAdministratorAddress(migrateEmailAddress(it.getAdministratorAddress()))
            .withFromAddress(migrateEmailAddress(it.getFromAddress()))
            .withSmtpServer(it.getSmtpServer())
            .withAuthentication(it.getAuthentication())
            .withSslProtocol(it.getSslProtocol())
            .build());
    }

    /**
     * Wraps the old address's value field in the new EmailAddress type through EmailAddress.of.
     */
    private static EmailAddress migrateEmailAddress(EmailAddress_1 emailAddress) {
        return EmailAddress.of(emailAddress.value);
    }

    /**
     * All anonymous roles are added and the timeouts copied; external auth is handled separately
     * below.
     */
    private static ImmutableAuth4 migrateAuth(AnonymousRolesAuth auth) {
        ImmutableAuth4.AuthBuilder builder = ImmutableAuth4.builder()
            .addAllAnonymousRoles(auth.getAnonymousRoles())
            .setTimeouts(auth.getTimeouts());
        // map is again used for its side effect, so setExternal runs only when external auth is
        // present.
        auth.getExternal().map(externalAuth1 -> builder.setExternal(migrateExternalAuth(externalAuth1)));
        return builder.build();
    }

    /**
     * Dispatches on the runtime type. A SAML config fills the saml slot directly from the old
     * object, while an LDAP config is converted first and then fills the ldap slot. A value of
     * neither type is built with neither slot touched.
     */
    private static ExternalAuth_2 migrateExternalAuth(ExternalAuth_1 e) {
        ExternalAuth_2.Builder builder = new ExternalAuth_2.Builder();
        if (e instanceof SamlExternalAuth_1) {
            builder.saml().from(e);
        }
        if (e instanceof LdapExternalAuth_1) {
            builder.ldap().from(migrateLdapExternalAuth((LdapExternalAuth_1) e));
        }
        return builder.build();
    }

    /**
     * Display name, connection URL and roles are copied, the bind user is set only when present,
     * and the users section is rebuilt.
     */
    private static LdapExternalAuth_2 migrateLdapExternalAuth(LdapExternalAuth_1 e) {
        ImmutableLdapExternalAuth_2.Builder builder = ImmutableLdapExternalAuth_2.builder()
            .displayName(e.getDisplayName());
        e.getBindUser().map(builder::bindUser);
        return builder.connectionUrl(e.getConnectionUrl())
            .roles(e.getRoles())
            .users(migrateLdapUsers(e.getUsers()))
            .build();
    }

    /**
     * Only the base DN and attributes are carried into the new LdapUsers value.
     */
    private static LdapUsers migrateLdapUsers(LdapUsers_1 users) {
        return LdapUsersValue.builder()
            .baseDn(users.getBaseDn())
            .attributes(users.getAttributes())
            .build();
    }
}
