/*
 * A consumer that takes three arguments and returns nothing.
 */
package com.torronix.enterprise.java.function;

public interface TriConsumer<K, V, S> {

    void accept(K k, V v, S s);

}
