/*
 * Describes an Azure blob store, bound from configuration under the /azureBlobStorage path. Only
 * containerName and credentials must be supplied; every other setting has a default. The factory
 * reads httpProtocol and the four timeouts when it builds the Netty HTTP client. type() marks this
 * config as the Azure object store kind.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.ConfigBound;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.Typed;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.bytes.ByteBufStreamBufferingConfig;

import java.time.Duration;

import reactor.netty.http.HttpProtocol;

@ConfigPath("/azureBlobStorage")
@DefaultRuntimeValueStyle
@ConfigBound
@KeepNameAndProperties
public interface AzureBlobStorageConfig extends ImmutableValue<AzureBlobStorageConfig, ImmutableAzureBlobStorageConfig, ImmutableAzureBlobStorageConfig.ImmutableAzureBlobStorageConfigBuilder>, Typed {

    /**
     * Identifies this config as the Azure store through the Typed contract.
     */
    @Override
    default ObjectStoreType type() {
        return AzureObjectStore.TYPE;
    }

    String containerName();

    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes, computed as a long.
     */
    default long blockSize() {
        return 5L * 1024 * 1024;
    }

    default int maxConcurrency() {
        return 3;
    }

    AzureCredentialsConfig credentials();

    default HttpProtocol httpProtocol() {
        return HttpProtocol.HTTP11;
    }

    /**
     * The four timeouts go straight to the Netty HTTP client builder: 20 s to connect, 1 min each
     * to read and respond, and 2 min to write.
     */
    default Duration connectTimeout() {
        return Duration.ofSeconds(20);
    }

    default Duration readTimeout() {
        return Duration.ofMinutes(1);
    }

    default Duration responseTimeout() {
        return Duration.ofMinutes(1);
    }

    default Duration writeTimeout() {
        return Duration.ofMinutes(2);
    }

    /**
     * Maximum number of BLOBs returned per page when listing.
     */
    default int listBlobsMaxResultsPerPage() {
        return 1000;
    }

    /**
     * Whether to create the container at startup when it does not exist.
     */
    default boolean createContainer() {
        return false;
    }

    default boolean readOnly() {
        return false;
    }

    /**
     * Falls back to the default ByteBufStreamBufferingConfig instance that ImmutableValue
     * provides.
     */
    default ByteBufStreamBufferingConfig streamBufferingConfig() {
        return ImmutableValue.getDefault(ByteBufStreamBufferingConfig.class);
    }

    interface AzureBlobStorageConfigSpec extends ImmutableBuilder<AzureBlobStorageConfig, ImmutableAzureBlobStorageConfig.ImmutableAzureBlobStorageConfigBuilder> {

    }

}
