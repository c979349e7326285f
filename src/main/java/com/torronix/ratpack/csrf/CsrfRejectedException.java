/*
 * Client error thrown when CSRF verification fails. It reports HTTP 400, and isCsrfFailure tests
 * whether a throwable is of this type.
 */
package com.torronix.ratpack.csrf;

import io.netty.handler.codec.http.HttpResponseStatus;

import ratpack.http.ClientErrorException;

public final class CsrfRejectedException extends ClientErrorException {

    public CsrfRejectedException() {
        super("CSRF token verification");
    }

    @Override
    public int getClientErrorCode() {
        return HttpResponseStatus.BAD_REQUEST.code();
    }

    public static boolean isCsrfFailure(Throwable th) {
        return th instanceof CsrfRejectedException;
    }

}
