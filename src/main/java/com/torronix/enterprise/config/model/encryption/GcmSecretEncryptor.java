/*
 * Encrypts and decrypts config secrets with AES in GCM mode and rewrites the EncryptedSecret
 * values inside an EnterpriseConfig. The constructor copies the serializer's mapper and wraps its
 * EncryptedSecret deserializer. After the normal read, each secret and its JSON pointer go to
 * whatever transformer the current thread holds in TRANSFORMER. transformSecrets sets a
 * transformer, round-trips the config through that mapper, then clears it, so the four
 * config-level methods differ only in their transformer. The key's 12 stored bytes act as a key
 * id: encrypt writes them into each secret, and decrypt refuses secrets whose id differs.
 */
package com.torronix.enterprise.config.model.encryption;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.config.model.serialization.ConfigSerializer;
import com.torronix.enterprise.config.model.model.EncryptedSecret;
import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.java.crypto.SecureBytes;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.enterprise.java.result.ConfigResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

@Singleton
public class GcmSecretEncryptor implements SecretEncryptor {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int TAG_BITS = 128;

    private final boolean nullInitVector;

    private final ObjectMapper mapper;

    public GcmSecretEncryptor() {
        this(ConfigSerializer.createProduction());
    }

    @Inject
    public GcmSecretEncryptor(ConfigSerializer serialization) {
        this(false, serialization);
    }

    public GcmSecretEncryptor(boolean useNullInitVector, ConfigSerializer serialization) {
        this.nullInitVector = useNullInitVector;
        // The copy keeps the module below off the serializer's own mapper, so ordinary serializer
        // reads are not routed through TRANSFORMER.
        this.mapper = serialization.copyMapper()
            .registerModule(new SimpleModule() {
                {
                    setDeserializerModifier(new BeanDeserializerModifier() {
                        @Override
                        public JsonDeserializer<?> modifyDeserializer(
                            DeserializationConfig config,
                            BeanDescription beanDesc,
                            JsonDeserializer<?> delegate
                        ) {
                            // Only EncryptedSecret and its subclasses get the wrapping
                            // deserializer; every other type keeps the deserializer Jackson built.
                            if (EncryptedSecret.class.isAssignableFrom(beanDesc.getBeanClass())) {
                                return new StdDeserializer<EncryptedSecret>(EncryptedSecret.class) {
                                    public EncryptedSecret readSecret(JsonParser p, DeserializationContext ctxt) throws IOException {
                                        EncryptedSecret init = (EncryptedSecret) delegate.deserialize(p, ctxt);
                                        SecretTransformer transformer = TRANSFORMER.get();
                                        if (transformer == null) {
                                            return init;
                                        }
                                        // The pointer comes from the parser's current path after
                                        // the secret has been read. It becomes the field
                                        // description in decryptSecrets failures.
                                        return transformer.apply(p.getParsingContext().pathAsPointer(), init);
                                    }

                                    @Override
                                    public EncryptedSecret deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
                                        return readSecret(p, ctxt);
                                    }
                                };
                            }
                            return delegate;
                        }
                    });
                }
            });
    }

    @Override
    public Optional<String> decrypt(Aes256EncryptionKey key, EncryptedSecret.Aes256Secret value) {
        // A secret written under a different key carries a different id, so it is reported as
        // undecryptable without running the cipher.
        if (!Arrays.equals(key.initVector, value.keyId)) {
            return Optional.empty();
        }
        final Cipher cipher = newCipher();
        try {
            cipher.init(Cipher.DECRYPT_MODE, key.secretKey, gcmSpec(value.initVector));
            // doFinal verifies the tag added at encryption. A wrong key or altered bytes raise
            // AEADBadTagException, which maps to empty; any other crypto error is unexpected and
            // is rethrown unchecked.
            byte[] decryptedText = cipher.doFinal(value.encrypted);
            return Optional.of(new String(decryptedText, StandardCharsets.UTF_8));
        } catch (AEADBadTagException ex) {
            //bad password while trying to decrypt
            return Optional.empty();
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException("Decryption of secret failed", ex);
        }
    }

    private static GCMParameterSpec gcmSpec(byte[] initVector) {
        return new GCMParameterSpec(TAG_BITS, initVector);
    }

    /**
     * Creates a new Cipher on each call because a Cipher keeps state between init and doFinal, and
     * this class is bound as a singleton.
     */
    private static Cipher newCipher() {
        try {
            return Cipher.getInstance(TRANSFORMATION);
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException("Could not create cipher", ex);
        }
    }

    @Override
    public EncryptedSecret.Aes256Secret encrypt(Aes256EncryptionKey key, String plainText) {
        final Cipher cipher = newCipher();
        try {
            // The nonce is stored in the result so decrypt can rebuild the same GCMParameterSpec.
            byte[] initVector = newInitVector();
            cipher.init(Cipher.ENCRYPT_MODE, key.secretKey, gcmSpec(initVector));
            byte[] encryptedText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Arguments are the key id, this secret's nonce, and the ciphertext with the 16-byte
            // GCM tag appended.
            return new EncryptedSecret.Aes256Secret(key.initVector, initVector, encryptedText);
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException("Encryption of secret failed", ex);
        }
    }

    private interface SecretTransformer extends BiFunction<JsonPointer, EncryptedSecret, EncryptedSecret> {}

    /**
     * Per-thread, so conversions running on different threads through the shared mapper each see
     * only their own transformer.
     */
    private static final ThreadLocal<SecretTransformer> TRANSFORMER = new ThreadLocal<>();

    @Override
    public boolean containsSecrets(EnterpriseConfig config) {
        Deferred<Boolean> found = DeferredFactory.create(false);
        // The transformer runs once for each secret deserialized, so found turns true for any
        // secret, plain or encrypted. A config with no secrets keeps the initial false.
        transformSecrets(config, (p, s) -> {
            found.set(true);
            return s;
        });
        return found.get();
    }

    @Override
    public boolean hasNoEncryptedSecrets(EnterpriseConfig config) {
        // Starts true, so a config without any secrets counts as having no encrypted ones.
        Deferred<Boolean> allPlain = DeferredFactory.create(true);
        transformSecrets(config, (p, s) -> {
            if (s.isEncrypted()) {
                //any encrypted secrets will result in 'not all plain'
                allPlain.set(false);
            }
            return s;
        });
        return allPlain.get();
    }

    @Override
    public ConfigResult<EnterpriseConfig, SecretEncryptor.DecryptionFailures> decryptSecrets(EnterpriseConfig config, Aes256EncryptionKey key) {
        List<String> failures = new ArrayList<>();
        // Decrypted secrets become plain; a secret that fails stays encrypted and its pointer is
        // recorded. For example, if two secrets exist and only the second was written under
        // another key, the failure lists just the second's path, and the partly decrypted config
        // is discarded.
        EnterpriseConfig transformed = transformSecrets(config, (p, s) -> {
            if (s.isEncrypted()) {
                Optional<String> plainValue = decrypt(key, s.aes256());
                if (plainValue.isPresent()) {
                    return EncryptedSecret.plain(plainValue.get());
                } else {
                    failures.add(p.toString());
                }
            }
            return s;
        });
        if (failures.isEmpty()) {
            return ConfigResult.success(transformed);
        } else {
            // The lambda implements DecryptionFailures, whose single method returns the collected
            // paths as a read-only view.
            return ConfigResult.failure(() -> Collections.unmodifiableList(failures));
        }
    }

    @Override
    public EnterpriseConfig encryptPlainSecrets(EnterpriseConfig config, Aes256EncryptionKey key) {
        return transformSecrets(config, (p, s) -> {
            // Only plain secrets are encrypted; already encrypted secrets pass through unchanged,
            // whichever key they were written under.
            if (!s.isEncrypted()) {
                EncryptedSecret.Aes256Secret encrypted = encrypt(key, s.plainValue());
                return EncryptedSecret.encrypted(encrypted);
            }
            return s;
        });
    }

    private EnterpriseConfig transformSecrets(EnterpriseConfig config, SecretTransformer transformer) {
        try {
            // Set before converting because the wrapped deserializer reads it during convertValue.
            // It is removed in finally so a failed conversion cannot leave this transformer active
            // for later conversions on the same thread.
            TRANSFORMER.set(transformer);
            return mapper.convertValue(config, EnterpriseConfig.class);
        } finally {
            TRANSFORMER.remove();
        }
    }

    private byte[] newInitVector() {
        if (nullInitVector) {
            byte[] initVector = new byte[Aes256EncryptionKey.IV_LENGTH];
            Arrays.fill(initVector, (byte) 0);
            return initVector;
        } else {
            return SecureBytes.randomBytes(Aes256EncryptionKey.IV_LENGTH);
        }
    }
}
