/*
 * Holds and validates the Azure credential settings, and derives the endpoint and connection
 * string the client factory uses. Validation treats blank strings as absent. It enforces per-mode
 * rules: ACCOUNT_INFORMATION needs an account name and exactly one of key or connection string,
 * and WORKLOAD_IDENTITY needs an account name. It also swaps in a normalized connection string.
 * blobEndpoint and derivedConnectionString are Immutables derived attributes, so they are computed
 * when an instance is built, from the stored values.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.immutables.value.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface AzureCredentialsConfig extends ImmutableValue<AzureCredentialsConfig, ImmutableAzureCredentialsConfig, ImmutableAzureCredentialsConfig.Builder> {

    Logger LOGGER = LoggerFactory.getLogger(AzureCredentialsConfig.class);

    Optional<String> accountName();

    Optional<String> accountKey();

    Optional<String> connectionString();

    /**
     * Is the last part of both the blob endpoint host and the EndpointSuffix in the key-based
     * connection string.
     */
    default String endpointSuffix() {
        return "core.windows.net";
    }

    AzureAuthMode credentialsType();

    /**
     * Immutables runs this check on construction and uses the instance it returns. When the
     * normalized string differs, it returns a rebuilt copy. The copy's check then finds the string
     * already normalized and returns itself, so the rebuilding stops after one round.
     */
    @Value.Check
    default AzureCredentialsConfig validate() {
        Optional<String> accountName = accountName().filter(s -> !s.isBlank());
        Optional<String> accountKey = accountKey().filter(s -> !s.isBlank());
        Optional<String> connectionString = connectionString().filter(s -> !s.isBlank());

        switch (credentialsType()) {
            case ACCOUNT_INFORMATION:
                Preconditions2.checkArgument(accountName.isPresent(), () -> "accountName() must be set if credential type is CredentialsType.ACCOUNT_INFORMATION");
                Preconditions2.checkArgument(accountKey.isPresent() || connectionString.isPresent(), () -> "One of connectionString() or accountKey() must be set if credential type is CredentialsType.ACCOUNT_INFORMATION");
                // Exclusive or. A key with no connection string, or a connection string with no
                // key, passes; both set fails.
                Preconditions2.checkArgument(accountKey.isPresent() && connectionString.isEmpty() || accountKey.isEmpty() && connectionString.isPresent(), () -> "Only one of connectionString() or accountKey() must be set if credential type is CredentialsType.ACCOUNT_INFORMATION");
                break;
            case WORKLOAD_IDENTITY:
                Preconditions2.checkArgument(accountName.isPresent(), () -> "accountName() must be set if credential type is CredentialsType.WORKLOAD_IDENTITY");
                break;
            // Any other mode gets no checks.
            default:
                break;
        }

        // Replaces the connection string with its normalized form when that differs.
        if (connectionString.isPresent()) {
            String normalizedConnectionString = normalizeConnectionString(connectionString.get());
            // Compares against the raw, unfiltered value, so a string differing only in spacing or
            // key order still triggers a rebuild.
            if (!normalizedConnectionString.equals(connectionString().orElse(null))) {
                return ImmutableAzureCredentialsConfig.builder()
                    .from(this)
                    .connectionString(normalizedConnectionString)
                    .build();
            }
        }

        return this;
    }

    // Trims the key=value segments and joins them again sorted by key.
    private static String normalizeConnectionString(String raw) {
        TreeMap<String, String> map = new TreeMap<>();
        // Empty segments, such as one after a trailing ';', are skipped.
        for (String part : raw.split(";")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                // Splits at the first '=', so a value that itself contains '=' (such as base64
                // padding) is kept whole.
                int j = trimmed.indexOf('=');
                Preconditions2.checkArgument(j >= 0, () -> "Azure connectionString segment has no '=': " + trimmed);
                String key = trimmed.substring(0, j).trim();
                String value = trimmed.substring(j + 1).trim();
                Preconditions2.checkArgument(!key.isEmpty(), () -> "Azure connectionString segment has blank key: " + trimmed);

                // For a duplicate key, the later segment's value wins.
                map.put(key, value);
            }
        }
        // TreeMap orders the keys in case-sensitive natural order, so the output is the same for
        // any input order.
        return map.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(";"));
    }

    @Value.Derived
    default Optional<String> blobEndpoint() {
        return accountName().map(accountName -> "https://" + accountName + ".blob." + endpointSuffix());
    }

    @Value.Derived
    default Optional<String> derivedConnectionString() {
        // Empty when there is no account name, or when there is neither a key nor a non-blank
        // connection string.
        if (accountName().isEmpty() || (accountKey().isEmpty() && connectionString().filter(s -> !s.isBlank()).isEmpty())) {
            return Optional.empty();
        }
        // A non-blank connection string takes precedence over the key and gets
        // ";AccountName=<name>" appended.
        if (connectionString().filter(s -> !s.isBlank()).isPresent()) {
            return connectionString()
                .map(connectionString -> connectionString + ";AccountName=" + accountName().orElseThrow());
        }

        // Otherwise it assembles a connection string from the protocol, account name, account key
        // and endpoint suffix.
        return Optional.of(
            "DefaultEndpointsProtocol=https"
                + ";AccountName=" + accountName().orElseThrow()
                + ";AccountKey=" + accountKey().orElseThrow()
                + ";EndpointSuffix=" + endpointSuffix()
        );
    }

    interface AzureCredentialsConfigSpec extends ImmutableBuilder<AzureCredentialsConfig, ImmutableAzureCredentialsConfig.Builder> {

    }

}
