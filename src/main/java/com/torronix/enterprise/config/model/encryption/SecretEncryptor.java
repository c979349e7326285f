/*
 * Contract for encrypting single secrets with an Aes256EncryptionKey and for inspecting or
 * rewriting all secrets in an EnterpriseConfig; GcmSecretEncryptor implements it with AES-GCM.
 */
package com.torronix.enterprise.config.model.encryption;

import com.torronix.enterprise.config.model.model.EncryptedSecret;
import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.java.result.ConfigResult;

import java.util.List;
import java.util.Optional;

public interface SecretEncryptor {
    Optional<String> decrypt(Aes256EncryptionKey key, EncryptedSecret.Aes256Secret value);

    EncryptedSecret.Aes256Secret encrypt(Aes256EncryptionKey key, String plainText);

    boolean containsSecrets(EnterpriseConfig config);

    boolean hasNoEncryptedSecrets(EnterpriseConfig config);

    ConfigResult<EnterpriseConfig, DecryptionFailures> decryptSecrets(EnterpriseConfig config, Aes256EncryptionKey key);

    EnterpriseConfig encryptPlainSecrets(EnterpriseConfig config, Aes256EncryptionKey key);

    /**
     * Failure result of decryptSecrets, giving a description of each secret that could not be
     * decrypted.
     */
    interface DecryptionFailures {
        List<String> fieldDescriptions();
    }
}
