package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.multibindings.Multibinder;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.objectstorage.MissingKeyException;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreUseModule;
import com.torronix.ratpack.exec.support.ExecutionSupport;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import ratpack.exec.Promise;
import ratpack.stream.Streams;
import ratpack.stream.bytebuf.ByteBufStreams;

import stubs.objectstorage.CloudStorageStandIn;

import static com.torronix.enterprise.objectstorage.ObjectStoreUse.BUILD_SCANS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GoogleCloudStorageStoreTest {

    @Test
    void storesReadsListsAndDeletesObjectsThroughTheJsonApi() throws Exception {
        byte[] content = new byte[300_000];
        new Random(1).nextBytes(content);
        try (CloudStorageStandIn standIn = new CloudStorageStandIn()) {
            GoogleCloudStorageConfig config = ImmutableGoogleCloudStorageConfig.builder()
                .setProjectId("project")
                .setEndpoint(standIn.url())
                .setBucket("scans")
                .setCredentials(CredentialsValue.builder().type(CredentialsType.SERVICE_ACCOUNT).serviceAccountJson(serviceAccountJson(standIn.tokenUri())).build())
                // the size of the chunks that streamed reads take (the default, 0, would read nothing and never end)
                .configureStreamBufferingConfig(streamBufferingConfig -> streamBufferingConfig.setSize(StorageSize.ofBytes(64 * 1024)))
                .build();

            // the store as GoogleCloudStorageModule builds it for a use that has a config
            try (ExecutionSupport exec = new ExecutionSupport(new ObjectStoreUseModule(BUILD_SCANS), binder ->
                Multibinder.newSetBinder(binder, ObjectStore.class, BUILD_SCANS.getAnnotation()).addBinding()
                    .toProvider(() -> new GoogleCloudStorageStore(new ConfiguredStorageProvider(config))))) {
                ObjectStore store = exec.run(Injector.class, injector -> Promise.value(injector.getInstance(Key.get(ObjectStore.class, BUILD_SCANS.getAnnotation()))));

                run(exec, () -> store.put("scans/a", Unpooled.wrappedBuffer(content)).promise());
                run(exec, () -> store.put("scans/b", Unpooled.wrappedBuffer(content, 0, 10)).promise());
                run(exec, () -> store.put("other/c", Unpooled.wrappedBuffer(content, 0, 10)).promise());

                assertArrayEquals(content, run(exec, () -> store.read("scans/a").map(GoogleCloudStorageStoreTest::bytes)));
                assertArrayEquals(content, run(exec, () -> ByteBufStreams.toByteArray(store.readStream("scans/a"))));
                assertEquals(List.of("scans/a", "scans/b"), run(exec, () -> keys(store, "scans/")));

                assertTrue(run(exec, () -> store.delete("scans/a")));
                assertFalse(run(exec, () -> store.exists("scans/a")));
                assertEquals(List.of("scans/b"), run(exec, () -> keys(store, "scans/")));
                assertThrows(MissingKeyException.class, () -> run(exec, () -> store.read("scans/a")));
            }
        }
    }

    // a service account of a new key pair, whose tokens the stand-in grants
    private static String serviceAccountJson(String tokenUri) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String key = "-----BEGIN PRIVATE KEY-----\n"
            + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(generator.generateKeyPair().getPrivate().getEncoded())
            + "\n-----END PRIVATE KEY-----\n";
        return new ObjectMapper().createObjectNode()
            .put("type", "service_account")
            .put("project_id", "project")
            .put("private_key_id", "key-1")
            .put("private_key", key)
            .put("client_email", "store@project.example")
            .put("client_id", "1")
            .put("token_uri", tokenUri)
            .toString();
    }

    private static <T> T run(ExecutionSupport exec, Supplier<Promise<T>> work) {
        return exec.run(Injector.class, injector -> work.get());
    }

    private static Promise<List<String>> keys(ObjectStore store, String prefix) {
        return Streams.toList(store.listKeys(prefix)).map(pages -> pages.stream().flatMap(List::stream).sorted().toList());
    }

    private static byte[] bytes(ByteBuf buf) {
        try {
            return ByteBufUtil.getBytes(buf);
        } finally {
            buf.release();
        }
    }
}
