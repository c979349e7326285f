/*
 * Reads AzureBlobStorageConfig from JSON through Jackson and checks the credential rules: which
 * field combinations are refused, and how the connection string and blob endpoint are derived.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.torronix.enterprise.builder.config.ConfigJacksonModule;
import org.junit.jupiter.api.Test;

import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class AzureCredentialsConfigTest {

    /**
     * Jdk8Module is what lets the Optional fields bind.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModules(new Jdk8Module(), new ConfigJacksonModule());

    private static AzureBlobStorageConfig read(String credentials) throws Exception {
        // Wraps a credentials fragment in a fixed container name and a maxConcurrency of 4.
        return MAPPER.readValue("{\"container\":\"c\",\"maxConcurrency\":4,\"credentials\":{" + credentials + "}}", ImmutableAzureBlobStorageConfig.class);
    }

    @Test
    void boundCredentialsAreCheckedAndTheConnectionStringNormalized() throws Exception {
        AzureBlobStorageConfig config = read("\"type\":\"ACCOUNT_INFORMATION\",\"accountName\":\"acct\",\"connectionString\":\" B=2 ; A=1;\"");
        assertEquals(4, config.maxConcurrency());
        // The spaces are trimmed, the empty trailing entry is dropped, the entries read A=1;B=2,
        // and AccountName is appended.
        assertEquals(Optional.of("A=1;B=2;AccountName=acct"), config.credentials().derivedConnectionString());
        // The endpoint is derived from the account name alone.
        assertEquals(Optional.of("https://acct.blob.core.windows.net"), config.credentials().blobEndpoint());

        // An account key together with a connection string is refused during binding.
        assertThrows(JsonMappingException.class, () -> read("\"type\":\"ACCOUNT_INFORMATION\",\"accountName\":\"a\",\"accountKey\":\"k\",\"connectionString\":\"A=1\""));
        // A blank account name counts as missing.
        assertThrows(JsonMappingException.class, () -> read("\"type\":\"WORKLOAD_IDENTITY\",\"accountName\":\" \""));
        // Built directly with the builder, the failure is an IllegalArgumentException; "novalue"
        // is an entry with no equals sign.
        assertThrows(IllegalArgumentException.class, () -> ImmutableAzureCredentialsConfig.builder().type(AzureAuthMode.ACCOUNT_INFORMATION).accountName("a").connectionString("novalue").build());
    }

    @Test
    void blankConnectionStringCountsAsAbsent() throws Exception {
        AzureBlobStorageConfig config = read("\"type\":\"ACCOUNT_INFORMATION\",\"accountName\":\"acct\",\"accountKey\":\"k\",\"connectionString\":\"\"");
        // The empty connection string is ignored, so the connection string is built from the
        // account name and key.
        assertEquals(Optional.of("DefaultEndpointsProtocol=https;AccountName=acct;AccountKey=k;EndpointSuffix=core.windows.net"), config.credentials().derivedConnectionString());
        // An empty connection string does not stop workload identity from deriving its endpoint.
        assertEquals(Optional.of("https://acct.blob.core.windows.net"), read("\"type\":\"WORKLOAD_IDENTITY\",\"accountName\":\"acct\",\"connectionString\":\"\"").credentials().blobEndpoint());
    }
}
