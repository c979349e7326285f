/*
 * Wires the Kubernetes settings and client into Guice: it installs the config module, binds
 * KubernetesConfiguration as a config value, and binds one shared KubernetesClient instance for
 * injection.
 */
package com.torronix.enterprise.kubernetes.client;

import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.enterprise.java.function.MemoizedSupplier;
import com.torronix.guice.GuiceModule;

import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClientBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class KubernetesClientModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new ConfigModule());

        ConfigValue.bind(binder(), KubernetesConfiguration.class);

        // the bound instance is a proxy; the real client is created lazily on first use and then reused
        bind(KubernetesClient.class)
            .toInstance(KubernetesClientModule.createKubernetesClient());
    }

    /**
     * Each call on the returned proxy, including toString, equals and hashCode, is forwarded with
     * its arguments to the client held by the MemoizedSupplier, which builds it once with
     * KubernetesClientBuilder defaults. method.invoke wraps any exception from the real client in
     * InvocationTargetException, and the proxy rethrows that inside an
     * UndeclaredThrowableException.
     */
    private static KubernetesClient createKubernetesClient() {
        final MemoizedSupplier<KubernetesClient> client = MemoizedSupplier
            .of(() -> new KubernetesClientBuilder().build());

        final InvocationHandler clientHandler = (o, method, os) -> method.invoke(client.get(), os);

        return (KubernetesClient) Proxy.newProxyInstance(
            Thread.currentThread().getContextClassLoader(),
            new Class<?>[] { KubernetesClient.class },
            clientHandler
        );
    }
}
