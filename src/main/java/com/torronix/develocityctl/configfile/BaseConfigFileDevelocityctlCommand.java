/*
 * Shared base for the config-file subcommands, wrapping a production ConfigSerializer so
 * subclasses can parse, version, migrate and re-serialize config text as YAML or as Jackson
 * ObjectNode trees. Each instance method here that catches InvalidConfigException hands it to
 * reportConfigErrors. That method prints the messages and ends the command with a
 * CliExitException, so callers get a result or a thrown exit and never an error value. parseKey
 * checks key text before it is used. createValidator builds the GcmSecretEncryptor that the
 * encrypt and decrypt commands share, configured from a context property.
 */
package com.torronix.develocityctl.configfile;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.torronix.enterprise.cli.BaseCliCommand;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.config.model.encryption.GcmSecretEncryptor;
import com.torronix.enterprise.config.model.encryption.SecretEncryptor;
import com.torronix.enterprise.config.model.encryption.Aes256EncryptionKey;
import com.torronix.enterprise.config.model.serialization.ConfigSerializer;
import com.torronix.enterprise.config.model.serialization.InvalidConfigException;
import com.torronix.enterprise.config.model.serialization.VersionedConfig;
import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV0;

import java.util.List;

abstract class BaseConfigFileDevelocityctlCommand extends BaseCliCommand {

    /**
     * Read by createValidator. Only the text "true", in any letter case, turns the flag on,
     * because Boolean.parseBoolean gives false for null or any other value.
     */
    static final String constantIvProperty = "gradle-enterprise-admin.constant-iv";

    /**
     * Calls matches before fromString, so a malformed key ends the command with a plain failure
     * message rather than whatever fromString would raise.
     */
    static Aes256EncryptionKey parseKey(String key) {
        if (!Aes256EncryptionKey.matches(key)) {
           throw CliExitException.failure("The provided encryption key is invalid.");
        } else {
            return Aes256EncryptionKey.fromString(key);
        }
    }

    /**
     * Never returns normally: it prints a header and one " - " line per message, then throws. The
     * null and 0 returns after its callers are therefore reached by no path and only satisfy the
     * compiler.
     */
    private void reportConfigErrors(InvalidConfigException exception) {
        console.printLine("The config file content is invalid:");
        exception.messages.forEach(s -> console.printLine(String.format(" - %s", s)));
        throw CliExitException.defaultFailure();
    }

    EnterpriseConfig parseConfig(String config) {
        try {
            return getCodec().deserialize(config);
        } catch (InvalidConfigException exception) {
            reportConfigErrors(exception);
            return null;
        }
    }

    /**
     * Static, so it needs no command state. It returns the list produced by the codec's validate
     * for an already parsed config.
     */
    static List<String> listSecretFields(EnterpriseConfig config) {
        return getCodec().validate(config);
    }

    VersionedConfig parseValidated(String config) {
        try {
            return getCodec().readVersioned(config);
        } catch (InvalidConfigException exception) {
            reportConfigErrors(exception);
            return null;
        }
    }

    VersionedConfig parseJson(ObjectNode objectNode) {
        try {
            return getCodec().loadVersioned(objectNode);
        } catch (InvalidConfigException exception) {
            reportConfigErrors(exception);
            return null;
        }
    }

    static String toYaml(EnterpriseConfig config) {
        return getCodec().serialize(config);
    }

    static ObjectNode toJson(EnterpriseConfig config) {
        return getCodec().toObjectNode(config);
    }

    /**
     * Reads only the version number from the YAML text. Unreadable input exits through
     * reportConfigErrors instead of yielding 0.
     */
    int detectVersion(String yaml) {
        try {
            return getCodec().readVersion(yaml);
        } catch (InvalidConfigException exception) {
            reportConfigErrors(exception);
            return 0;
        }
    }

    int detectJsonVersion(ObjectNode objectNode) {
        try {
            return getCodec().detectVersion(objectNode);
        } catch (InvalidConfigException exception) {
            reportConfigErrors(exception);
            return 0;
        }
    }

    /**
     * Migrates the YAML text to targetVersion in one codec call. Pair it with toYamlAtVersion or
     * toJsonAtVersion to write the result at a chosen version.
     */
    EnterpriseConfigV0 upgradeYaml(String yaml, int targetVersion) {
        try {
            return getCodec().migrate(yaml, targetVersion);
        } catch (InvalidConfigException exception) {
            reportConfigErrors(exception);
            return null;
        }
    }

    EnterpriseConfigV0 upgradeJson(ObjectNode objectNode, int targetVersion) {
        try {
            return getCodec().migrateNode(objectNode, targetVersion);
        } catch (InvalidConfigException exception) {
            reportConfigErrors(exception);
            return null;
        }
    }

    static String toYamlAtVersion(EnterpriseConfigV0 config, int version) {
        return getCodec().serializeAs(config, version);
    }

    static ObjectNode toJsonAtVersion(EnterpriseConfigV0 config, int version) {
        return getCodec().toObjectNodeAs(config, version);
    }

    /**
     * Each call asks createProduction anew and no serializer is kept in a field, so the static
     * helpers can use it without an instance.
     */
    static ConfigSerializer getCodec() {
        return ConfigSerializer.createProduction();
    }

    /**
     * The parsed property flag is the first constructor argument, and the encryptor gets its own
     * codec from getCodec.
     */
    SecretEncryptor createValidator() {
        boolean parseBoolean = Boolean.parseBoolean(context.properties.getProperty(constantIvProperty));
        return new GcmSecretEncryptor(parseBoolean, getCodec());
    }

}
