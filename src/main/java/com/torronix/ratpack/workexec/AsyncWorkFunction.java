/*
 * Asynchronous work contract that turns a request plus a cancellation token into a Ratpack promise
 * of the output.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.java.cancellation.CancellationToken;

import ratpack.exec.Promise;

public interface AsyncWorkFunction<I, O> {
    Promise<O> execute(I request, CancellationToken cancellationToken) throws Exception;
}
