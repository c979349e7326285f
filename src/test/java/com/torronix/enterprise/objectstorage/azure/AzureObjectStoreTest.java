/*
 * Runs AzureObjectStore against a local Azurite emulator, putting, reading, listing and deleting
 * blobs and checking each result. The store is built the way production wiring builds it for a use
 * with a config, and is bound into a Multibinder set under the BUILD_SCANS annotation.
 * ExecutionSupport hosts the injector and runs each promise to completion, and run wraps that
 * step. The container is created before any call to the store.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.multibindings.Multibinder;
import com.torronix.enterprise.objectstorage.MissingKeyException;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreUseModule;
import com.torronix.ratpack.exec.support.ExecutionSupport;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.buffer.UnpooledByteBufAllocator;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import ratpack.exec.ExecController;
import ratpack.exec.Promise;
import ratpack.stream.Streams;
import ratpack.stream.bytebuf.ByteBufStreams;

import stubs.objectstorage.LocalAzurite;

import static com.torronix.enterprise.objectstorage.ObjectStoreUse.BUILD_SCANS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AzureObjectStoreTest {

    @Test
    void storesReadsListsAndDeletesBlobsInAzurite() throws Exception {
        // A fixed seed produces the same 300,000 bytes on every run.
        byte[] content = new byte[300_000];
        new Random(1).nextBytes(content);
        // Closing the resource stops the emulator even if an assertion fails.
        try (LocalAzurite azurite = LocalAzurite.start()) {
            // The connection string points at the emulator's own account key and its plain-http
            // blob endpoint.
            AzureBlobStorageConfig config = ImmutableAzureBlobStorageConfig.builder()
                .setContainer("scans")
                .setCredentials(ImmutableAzureCredentialsConfig.builder()
                    .type(AzureAuthMode.ACCOUNT_INFORMATION)
                    .accountName(LocalAzurite.ACCOUNT)
                    .connectionString("DefaultEndpointsProtocol=http;AccountKey=" + azurite.accountKey() + ";BlobEndpoint=" + azurite.blobEndpoint())
                    .build())
                .build();
            // block waits for the call to finish; true means the container was newly created.
            assertTrue(AzureBlobStorageClientFactory.createClient(config).createIfNotExists().block());

            try (ExecutionSupport exec = new ExecutionSupport(new ObjectStoreUseModule(BUILD_SCANS), binder -> {
                // the store as AzureModule builds it for a use that has a config
                Provider<ExecController> execController = binder.getProvider(ExecController.class);
                // Guice calls the provider only when the store is requested, so the ExecController
                // is fetched at that point.
                Multibinder.newSetBinder(binder, ObjectStore.class, BUILD_SCANS.getAnnotation()).addBinding().toProvider(() ->
                    new AzureObjectStore(new ConfiguredAzureClientProvider(execController.get(), config), Optional.of(config), UnpooledByteBufAllocator.DEFAULT));
            })) {
                // The store is looked up from the injector under the same annotation it was bound
                // with.
                ObjectStore store = exec.run(Injector.class, injector -> Promise.value(injector.getInstance(Key.get(ObjectStore.class, BUILD_SCANS.getAnnotation()))));

                run(exec, () -> store.put("scans/a", Unpooled.wrappedBuffer(content)).promise());
                run(exec, () -> store.put("scans/b", Unpooled.wrappedBuffer(content, 0, 10)).promise());
                // A key outside the scans/ prefix shows that listing filters by prefix.
                run(exec, () -> store.put("other/c", Unpooled.wrappedBuffer(content, 0, 10)).promise());

                assertArrayEquals(content, run(exec, () -> store.read("scans/a").map(AzureObjectStoreTest::bytes)));
                // Streaming the blob must give the same bytes as the single read.
                assertArrayEquals(content, run(exec, () -> ByteBufStreams.toByteArray(store.readStream("scans/a"))));
                // Only the two scans/ keys come back.
                assertEquals(List.of("scans/a", "scans/b"), run(exec, () -> keys(store, "scans/")));

                assertTrue(run(exec, () -> store.delete("scans/a")));
                // After the delete, exists reports false and read throws MissingKeyException.
                assertFalse(run(exec, () -> store.exists("scans/a")));
                assertEquals(List.of("scans/b"), run(exec, () -> keys(store, "scans/")));
                assertThrows(MissingKeyException.class, () -> run(exec, () -> store.read("scans/a")));
            }
        }
    }

    /**
     * Runs the promise inside the execution and returns its value, so errors such as
     * MissingKeyException reach the caller.
     */
    private static <T> T run(ExecutionSupport exec, Supplier<Promise<T>> work) {
        return exec.run(Injector.class, injector -> work.get());
    }

    private static Promise<List<String>> keys(ObjectStore store, String prefix) {
        // listKeys emits pages of keys; they are flattened and sorted, so the assertion does not
        // depend on page or listing order.
        return Streams.toList(store.listKeys(prefix)).map(pages -> pages.stream().flatMap(List::stream).sorted().toList());
    }

    private static byte[] bytes(ByteBuf buf) {
        try {
            return ByteBufUtil.getBytes(buf);
        } finally {
            // The buffer is released after copying, even if the copy throws.
            buf.release();
        }
    }
}
