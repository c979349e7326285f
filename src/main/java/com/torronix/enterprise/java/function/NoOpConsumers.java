/*
 * One shared do-nothing consumer, cast to any type; the cast never fails since input is ignored.
 */
package com.torronix.enterprise.java.function;

import java.util.function.Consumer;

public final class NoOpConsumers {

    private static final Consumer<Object> NO_OP_CONSUMER = v -> {};

    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> noOpConsumer() {
        return (Consumer<T>) NO_OP_CONSUMER;
    }

}
