/*
 * Builds one Netty SslContext at creation time and sets it on every request that passes through
 * execute. When untrusted SSL is allowed, any certificate is trusted and the PEM file is not read.
 * Otherwise a PEM file adds its certificates to the JVM defaults in a fresh in-memory key store.
 * The context is built once and shared by all requests.
 */
package com.torronix.ratpack.http.client;

import com.torronix.annotations.Nullable2;

import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.util.InsecureTrustManagerFactory;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Optional;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ratpack.http.client.RequestSpec;
import ratpack.util.Exceptions;

/**
 * Sets the TLS context of each request: trusting any certificate when untrusted SSL is allowed,
 * else the JVM's trusted CAs plus the certificates of the given PEM file, with the given endpoint
 * identification (hostname verification) algorithm. With none of these set, requests keep the
 * client's default context.
 */
public final class TlsConfigurer implements RequestSpecInterceptor {

    /**
     * Empty when create had nothing to configure, so execute leaves the request untouched.
     */
    private final Optional<SslContext> sslContext;

    private TlsConfigurer(Optional<SslContext> sslContext) {
        this.sslContext = sslContext;
    }

    public static TlsConfigurer create(boolean allowUntrustedSsl, Optional<Path> trustCertificatePath, @Nullable2 String endpointIdentificationAlgorithm) {
        if (!allowUntrustedSsl && trustCertificatePath.isEmpty() && endpointIdentificationAlgorithm == null) {
            return new TlsConfigurer(Optional.empty());
        }
        // Reading or parsing the PEM file and building the context can throw checked exceptions,
        // which are rethrown unchecked. So a bad PEM file fails at creation, not on a request.
        return Exceptions.uncheck(() -> {
            SslContextBuilder builder = SslContextBuilder.forClient();
            // Untrusted SSL takes precedence. With only an endpoint identification algorithm set,
            // no trust manager is given and the builder's default trust applies.
            if (allowUntrustedSsl) {
                builder.trustManager(InsecureTrustManagerFactory.INSTANCE);
            } else if (trustCertificatePath.isPresent()) {
                builder.trustManager(trustManagerFactory(trustCertificatePath.get()));
            }
            if (endpointIdentificationAlgorithm != null) {
                builder.endpointIdentificationAlgorithm(endpointIdentificationAlgorithm);
            }
            return new TlsConfigurer(Optional.of(builder.build()));
        });
    }

    @Override
    public void execute(RequestSpec requestSpec) {
        sslContext.ifPresent(requestSpec::sslContext);
    }

    private static TrustManagerFactory trustManagerFactory(Path pemFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null initialises an empty key store; entries can only be added after this.
        keyStore.load(null, null);
        // One counter runs through both loops so every alias is unique, because an entry with an
        // existing alias would be replaced. With 3 default CAs and 2 PEM certificates, the aliases
        // are default-0 to default-2, then configured-3 and configured-4.
        int index = 0;
        for (X509Certificate certificate : defaultTrustManager().getAcceptedIssuers()) {
            keyStore.setCertificateEntry("default-" + index++, certificate);
        }
        try (InputStream in = Files.newInputStream(pemFile)) {
            // Reads every certificate in the file, not just the first.
            for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                keyStore.setCertificateEntry("configured-" + index++, certificate);
            }
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        return factory;
    }

    private static X509TrustManager defaultTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory use the JVM's default trust store. The first X.509
        // trust manager it offers supplies the CAs that are copied.
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager x509TrustManager) {
                return x509TrustManager;
            }
        }
        throw new IllegalStateException("No default X.509 trust manager");
    }
}
