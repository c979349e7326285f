/*
 * Credential settings that are checked and normalized whenever an immutable value is built. A type
 * must be set, SERVICE_ACCOUNT needs service account JSON, and any JSON that is present is
 * rewritten into canonical form. StorageClients reads only the JSON, not the type.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;

import org.immutables.value.Value;

@DefaultRuntimeValueStyle
@KeepNameAndProperties
public interface GoogleCloudStorageCredentialsConfig extends ImmutableValue<GoogleCloudStorageCredentialsConfig, CredentialsValue, CredentialsValue.Builder> {
    Optional<String> getServiceAccountJson();
    CredentialsType getType();

    @Value.Check
    default GoogleCloudStorageCredentialsConfig checkType() {
        Preconditions2.checkNotNull(getType(), () -> "type() should be populated with WORKLOAD_IDENTITY or SERVICE_ACCOUNT, currently null");
        // WORKLOAD_IDENTITY may be used without JSON. SERVICE_ACCOUNT with no JSON fails the
        // build.
        Preconditions2.checkArgument(getType() != CredentialsType.SERVICE_ACCOUNT || !getServiceAccountJson().isEmpty(), () -> "type() SERVICE_ACCOUNT requires serviceAccountJson() to be present");
        return this;
    }

    @Value.Check
    default GoogleCloudStorageCredentialsConfig normalizeServiceAccountJson() {
        // With no JSON there is nothing to normalize, so the instance is returned unchanged.
        if (getServiceAccountJson().isEmpty()) {
            return this;
        }

        String json = getServiceAccountJson().get();
        String canonicalJson;
        try {
            canonicalJson = JsonCanonicalizer.canonicalize(json);
        } catch (JsonProcessingException e) {
            // Malformed JSON fails the build here, rather than later when the client parses the
            // credentials.
            throw new IllegalStateException("serviceAccountJson is not valid JSON", e);
        }

        // An already canonical value is returned as is. Otherwise a copy holding the canonical
        // JSON is built; that copy passes through these checks again, and this time it matches.
        // For example, {"b": 1, "a": 2} is stored as {"a":2,"b":1}.
        return canonicalJson.equals(json)
            ? this
            : CredentialsValue.builder().from(this)
                .serviceAccountJson(canonicalJson)
                .build();
    }

    /**
     * A builder.
     */
    interface Builder extends ImmutableBuilder<GoogleCloudStorageCredentialsConfig, CredentialsValue.Builder> {
    }
}
