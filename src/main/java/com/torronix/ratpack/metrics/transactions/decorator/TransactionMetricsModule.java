/*
 * Installs the key transaction and Ratpack services modules and binds KeyTransactionDecorator,
 * which records key transaction durations and outcomes as each request closes.
 */
package com.torronix.ratpack.metrics.transactions.decorator;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.metrics.keytransaction.KeyTransactionModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class TransactionMetricsModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new KeyTransactionModule());
        install(new RatpackServicesModule());

        bind(KeyTransactionDecorator.class);
    }
}
