package com.torronix.enterprise.objectstorage.s3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.adobe.testing.s3mock.S3MockApplication;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.assistedinject.FactoryModuleBuilder;
import com.torronix.develocity.aws.auth.AuthType;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.objectstorage.MissingKeyException;
import com.torronix.enterprise.objectstorage.ObjectStoreUse;
import com.torronix.ratpack.bytes.BufferAllocatorModule;
import com.torronix.ratpack.exec.cancel.CancellationModule;
import com.torronix.ratpack.exec.support.ExecutionSupport;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.retry.RetryModule;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.catalina.connector.Connector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import ratpack.exec.Promise;
import ratpack.stream.Streams;

import software.amazon.awssdk.services.s3.model.S3Exception;

/**
 * The S3 store against s3mock, started in-process on free loopback ports, with the store's endpoint and credentials
 * settings pointing at it.
 */
class S3ObjectStorageTest {

    private static final String BUCKET = "build-scans";
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @TempDir
    static Path s3Root;

    private static S3MockApplication s3Mock;
    private static ExecutionSupport execution;

    @BeforeAll
    static void startS3Mock() {
        // s3mock is a Spring Boot application; the build's log4j stays in charge of logging.
        System.setProperty("org.springframework.boot.logging.LoggingSystem", "none");
        Map<String, Object> properties = new HashMap<>();
        properties.put(S3MockApplication.PROP_HTTPS_PORT, S3MockApplication.RANDOM_PORT);
        properties.put(S3MockApplication.PROP_HTTP_PORT, S3MockApplication.RANDOM_PORT);
        properties.put("server.address", LOOPBACK.getHostAddress());
        properties.put("spring.main.sources", LoopbackHttpConnector.class.getName());
        properties.put(S3MockApplication.PROP_INITIAL_BUCKETS, BUCKET);
        properties.put(S3MockApplication.PROP_ROOT_DIRECTORY, s3Root.toString());
        properties.put(S3MockApplication.PROP_SILENT, true);
        s3Mock = S3MockApplication.start(properties);

        S3Config config = ImmutableValue.create(S3Config.class, s3 -> s3
            .configureConnection(connection -> connection
                .setBucket(BUCKET)
                .setRegion("us-east-1")
                .setEndpoint("http://" + LOOPBACK.getHostAddress() + ":" + s3Mock.getHttpPort())
                .credentialsBuilder()
                .type(AuthType.KEYS)
                .accessKey("test-access-key")
                .secretKey("test-secret-key")));
        execution = new ExecutionSupport(new S3StoreModule(config));
    }

    @AfterAll
    static void stopS3Mock() {
        if (execution != null) {
            execution.close();
        }
        if (s3Mock != null) {
            s3Mock.stop();
        }
    }

    private static <T> T withStore(ratpack.func.Function<S3ObjectStorage, Promise<T>> work) {
        return execution.run(S3ObjectStorage.class, work);
    }

    private static byte[] read(String key) {
        return withStore(store -> store.read(key).map(buf -> {
            try {
                byte[] bytes = new byte[buf.readableBytes()];
                buf.readBytes(bytes);
                return bytes;
            } finally {
                buf.release();
            }
        }));
    }

    @Test
    void storesReadsListsAndDeletesObjects() {
        byte[] large = new byte[11 * 1024 * 1024];
        for (int i = 0; i < large.length; i++) {
            large[i] = (byte) i;
        }
        withStore(store -> store.put("scans/1", Unpooled.copiedBuffer("first scan", StandardCharsets.UTF_8)).promise());
        // Larger than the 5 MiB part size: a multipart upload of three parts.
        withStore(store -> store.write("scans/2", Streams.publish(List.<ByteBuf>of(Unpooled.wrappedBuffer(large)))).promise());
        withStore(store -> store.put("other/3", Unpooled.copiedBuffer("other", StandardCharsets.UTF_8)).promise());

        assertEquals("first scan", new String(read("scans/1"), StandardCharsets.UTF_8));
        assertArrayEquals(large, read("scans/2"));
        assertEquals(List.of(List.of("scans/1", "scans/2")), withStore(store -> Streams.toList(store.listKeys("scans/"))));

        assertEquals(true, withStore(store -> store.delete("scans/1")));
        assertEquals(Map.of("scans/2", true, "other/3", true), withStore(store -> store.deleteAll(List.of("scans/2", "other/3"))));
        assertEquals(List.of(), withStore(store -> Streams.toList(store.listKeys(""))));

        MissingKeyException missing = assertThrows(MissingKeyException.class, () -> read("scans/1"));
        assertEquals("Object store does not contain key: 'scans/1'.", missing.getMessage());
        assertEquals(404, assertInstanceOf(S3Exception.class, missing.getCause()).statusCode());
    }

    /**
     * The store as the S3 storage module builds it for one use: a client provider from the factory, the use's metrics
     * and error health checks.
     */
    private static final class S3StoreModule extends AbstractModule {
        private final S3Config config;

        S3StoreModule(S3Config config) {
            this.config = config;
        }

        @Override
        protected void configure() {
            install(new ConfigModule());
            install(new MetricsModule());
            install(new RetryModule());
            install(new BufferAllocatorModule());
            install(new CancellationModule());
            install(new FactoryModuleBuilder().build(DefaultS3ClientProvider.S3ClientProviderFactory.class));
            install(new FactoryModuleBuilder().build(S3Metrics.Factory.class));
            bind(S3Config.class).toInstance(config);
        }

        @Provides
        @Singleton
        S3ClientProvider clientProvider(DefaultS3ClientProvider.S3ClientProviderFactory factory) {
            return factory.create(config, false);
        }

        @Provides
        @Singleton
        S3Metrics metrics(S3Metrics.Factory factory) {
            return factory.create(ObjectStoreUse.BUILD_SCANS);
        }

        @Provides
        @Singleton
        S3ErrorHealthChecks healthChecks() {
            return new S3ErrorHealthChecks(true, config.getHealthCheckConfig(), "-buildScans");
        }
    }

    /**
     * s3mock serves plain HTTP on a connector of its own beside Spring Boot's, which {@code server.address} does not
     * reach: this binds it to the loopback address too.
     */
    @Configuration
    static class LoopbackHttpConnector {
        @Bean
        WebServerFactoryCustomizer<TomcatServletWebServerFactory> loopbackHttpConnector() {
            return factory -> {
                for (Connector connector : factory.getAdditionalTomcatConnectors()) {
                    connector.setProperty("address", LOOPBACK.getHostAddress());
                }
            };
        }
    }
}
