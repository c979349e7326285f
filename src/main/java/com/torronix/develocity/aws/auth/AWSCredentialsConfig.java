package com.torronix.develocity.aws.auth;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Value type whose generated implementation runs validate() on every build and every with-copy, so
 * an instance breaking the per-type rules cannot exist.
 */
@DefaultRuntimeValueStyle
@KeepNameAndProperties
public interface AWSCredentialsConfig extends ImmutableValue<AWSCredentialsConfig, ImmutableCredentialsConfig, ImmutableCredentialsConfig.ImmutableBuilder> {

    /**
     * Obtains the access key from the credentials.
     *
     * @return the access key, or an empty Optional if not set
     */
    Optional<String> accessKey();

    /**
     * Obtains the secret key from the credentials.
     *
     * @return the secret key, or an empty Optional if not set
     */
    Optional<String> secretKey();

    /**
     * Obtains the session token from the credentials.
     * <p>
     * This is optional; when set together with the keys, session credentials are used.
     *
     * @return the session token, or an empty Optional if not set
     */
    Optional<String> sessionToken();

    /**
     * Obtains the profile name for the credentials.
     *
     * @return the profile name, or an empty Optional if not set
     */
    Optional<String> profile();

    /**
     * Required; the builder throws IllegalStateException if it is never set. It picks which other
     * attributes must or must not be present.
     */
    AuthType type();

    /**
     * Obtains the optional IMDS endpoint to use instead of the default instance metadata endpoint.
     * Only used when {@code type} is {@link AuthType#INSTANCE_PROFILE}.
     *
     * @return the IMDS endpoint, or an empty {@link Optional} if not set
     */
    Optional<String> instanceProfileEndpoint();

    /**
     * Runs after construction; a failed check rejects the whole instance, not one attribute.
     */
    @Value.Check
    default AWSCredentialsConfig validate() {
        if (type() == AuthType.KEYS) {
            // Both keys are needed together; a session token alone, or one key without the other,
            // fails here.
            Preconditions2.check(accessKey().isPresent() && secretKey().isPresent(), () -> "both accessKey() and secretKey() must be set");
        }

        if (type() == AuthType.PROFILE) {
            Preconditions2.check(profile().isPresent(), () -> "profile() must be set");
        }

        // PROFILE appears in this list even though the message names only the other two types, so
        // keys set alongside a profile are rejected too. POD_IDENTITY is absent and accepts keys,
        // which are then ignored.
        if (type() == AuthType.INSTANCE_PROFILE || type() == AuthType.IRSA || type() == AuthType.PROFILE) {
            Preconditions2.check(accessKey().isEmpty() && secretKey().isEmpty(), () -> "accessKey() and secretKey() must not be set for type `instanceProfile` and `irsa`");
        }

        return this;
    }

    interface Builder extends ImmutableBuilder<AWSCredentialsConfig, ImmutableCredentialsConfig.ImmutableBuilder> {
    }

}
