/*
 * A cancellation token whose shared INSTANCE forwards checks to the default token.
 */
package com.torronix.ratpack.exec.cancel;

import com.torronix.enterprise.java.cancellation.CancellationToken;

public interface Cancellable extends CancellationToken {

    Cancellable INSTANCE = CancellationToken.defaultToken()::isCancelled;

}
