/*
 * Exercises the config model directly through the production serializer: migration of old schema
 * versions, validation messages, AES-256 secret encryption and password hashing. PASSWORD supplies
 * the systemPassword line that every YAML sample needs, hashed from a fixed password.
 */
package com.torronix.enterprise.config.model;

import com.torronix.enterprise.config.model.encryption.Aes256EncryptionKey;
import com.torronix.enterprise.config.model.encryption.GcmSecretEncryptor;
import com.torronix.enterprise.config.model.model.EncryptedSecret;
import com.torronix.enterprise.config.model.model.HashedSecret;
import com.torronix.enterprise.config.model.serialization.ConfigSerializer;
import com.torronix.enterprise.config.model.serialization.InvalidConfigException;
import com.torronix.enterprise.config.model.serialization.VersionedConfig;

import java.util.Optional;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigModelTest {

    static final ConfigSerializer SERIALIZER = ConfigSerializer.createProduction();
    static final String PASSWORD = "systemPassword: \"" + HashedSecret.of("Str0ng-Passw0rd!").asString() + "\"\n";

    @Test
    void oldVersionsMigrateToLatestAndValidate() {
        // Each sample uses an old version together with a setting from that version, so both go
        // through migration.
        String v1 = "version: 1\n" + PASSWORD + "buildCache:\n  allowUntrustedNodeSsl: true\n";
        String v10 = "version: 10\n" + PASSWORD + "auth:\n  anonymousPermissions: [viewScan]\n";
        for (String yaml : new String[]{v1, v10}) {
            VersionedConfig read = SERIALIZER.readVersioned(yaml);
            // needsMigration is true because each version is below the current one.
            assertTrue(read.needsMigration());
            // serialize checks the result against the latest schema
            String latest = SERIALIZER.serialize(read.config());
            // The serialized text starts with the current version number, so the migrated config
            // is written out as the latest version.
            assertTrue(latest.startsWith("version: " + SERIALIZER.currentVersion() + "\n"), latest);
            // Reading the latest text back gives a config equal to the migrated one.
            assertEquals(read.config(), SERIALIZER.deserialize(latest));
        }
        // The v1 buildCache setting keeps its value of true through migration.
        assertTrue(SERIALIZER.deserialize(v1).getBuildCache().getAllowUntrustedNodeSsl());
    }

    @Test
    void invalidValuesAndUnknownPropertiesAreReportedWithTheirPath() {
        // The host contains a space, which the schema rejects.
        String badHost = "version: 17\n" + PASSWORD + "network:\n  proxy:\n    host: 'a b'\n";
        String unknown = "version: 17\n" + PASSWORD + "bogus: 1\n";
        // Several messages may come back; at least one must name the dotted path of the bad host.
        assertTrue(assertThrows(InvalidConfigException.class, () -> SERIALIZER.deserialize(badHost))
            .messages.stream().anyMatch(m -> m.contains("'network.proxy.host'")));
        // An unknown top-level key yields exactly this text as the first message, including the
        // schema version.
        assertEquals("Property 'bogus' is not a config property for schema version 17.",
            assertThrows(InvalidConfigException.class, () -> SERIALIZER.deserialize(unknown)).messages.get(0));
        // A version above any known version is refused outright.
        assertThrows(InvalidConfigException.class, () -> SERIALIZER.deserialize("version: 99\n" + PASSWORD));
    }

    @Test
    void secretsRoundTripOnlyWithTheirKey() {
        GcmSecretEncryptor encryptor = new GcmSecretEncryptor();
        // The key goes through its text encoding and back before use, so a successful decrypt also
        // shows that the encoding keeps the key intact.
        Aes256EncryptionKey key = Aes256EncryptionKey.fromString(Aes256EncryptionKey.generate().encode());
        // The encrypted secret is likewise round-tripped through its string form, and its
        // non-ASCII character comes back unchanged.
        EncryptedSecret secret = EncryptedSecret.fromString(EncryptedSecret.encrypted(encryptor.encrypt(key, "pässword")).asString());
        assertEquals(Optional.of("pässword"), encryptor.decrypt(key, secret.aes256()));
        // A freshly generated key yields an empty result rather than an exception.
        assertEquals(Optional.empty(), encryptor.decrypt(Aes256EncryptionKey.generate(), secret.aes256()));
        // same key id, other key material: the GCM tag check refuses it
        Aes256EncryptionKey sameId = new Aes256EncryptionKey(key.initVector, Aes256EncryptionKey.generate().secretKey);
        assertEquals(Optional.empty(), encryptor.decrypt(sameId, secret.aes256()));
    }

    @Test
    void hashedSecretsVerify() {
        // A hash read back from its string form still verifies.
        HashedSecret hashed = HashedSecret.fromString(HashedSecret.of("Str0ng-Passw0rd!").asString());
        assertTrue(hashed.test("Str0ng-Passw0rd!".toCharArray()));
        // Changing only the last character makes verification fail.
        assertFalse(hashed.test("Str0ng-Passw0rd?".toCharArray()));
    }
}
