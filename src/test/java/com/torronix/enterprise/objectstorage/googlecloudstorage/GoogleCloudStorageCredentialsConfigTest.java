package com.torronix.enterprise.objectstorage.googlecloudstorage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class GoogleCloudStorageCredentialsConfigTest {

    @Test
    void serviceAccountJsonIsRequiredAndCanonicalized() {
        assertThrows(IllegalArgumentException.class, () -> CredentialsValue.builder().type(CredentialsType.SERVICE_ACCOUNT).build());
        CredentialsValue credentials = CredentialsValue.builder().type(CredentialsType.SERVICE_ACCOUNT).serviceAccountJson("{ \"b\": 1, \"a\": 2 }").build();
        assertEquals("{\"a\":2,\"b\":1}", credentials.getServiceAccountJson().orElseThrow());
        GoogleCloudStorageConfig config = ImmutableGoogleCloudStorageConfig.builder().setBucket("b").setCredentials(credentials).build();
        assertEquals(credentials, config.getCredentials());
    }
}
