/*
 * Lets a key transaction type opt in to timing measured from the request timestamp; by default it
 * does not.
 */
package com.torronix.ratpack.metrics.transactions.decorator;

import com.torronix.ratpack.metrics.keytransaction.KeyTransactionType;

public interface KeyTransaction extends KeyTransactionType {
    default boolean isKeyTransaction() {
        return false;
    }
}
