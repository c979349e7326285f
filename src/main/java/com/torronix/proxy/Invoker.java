/*
 * A callback that runs one call given an argument array, which may be null.
 */
package com.torronix.proxy;

import com.torronix.annotations.Nullable;

public interface Invoker {
    @Nullable
    Object invoke(@Nullable Object[] args) throws Throwable;
}
