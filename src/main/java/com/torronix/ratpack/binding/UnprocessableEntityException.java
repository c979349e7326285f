/*
 * Client error reporting HTTP 422 for binding, parsing and validation failures, together with a
 * promise transformer that brings back the underlying constraint violation before the promise
 * reaches the validating handler.
 */
package com.torronix.ratpack.binding;

import com.torronix.ratpack.validation.Validator2;

import io.netty.handler.codec.http.HttpResponseStatus;

import jakarta.validation.ConstraintViolationException;

import ratpack.exec.Promise;
import ratpack.func.Function;
import ratpack.handling.Context;
import ratpack.http.ClientErrorException;

public final class UnprocessableEntityException extends ClientErrorException {

    UnprocessableEntityException(String message) {
        super(message);
    }

    UnprocessableEntityException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public int getClientErrorCode() {
        return HttpResponseStatus.UNPROCESSABLE_ENTITY.code();
    }

    /**
     * Rethrowing the ConstraintViolationException cause lets Validator2.validatingHandler see the
     * violations themselves; other 422 errors pass through unchanged.
     */
    public static <T> Function<Promise<T>, Promise<T>> mapViolations(Context ctx) {
        return p -> p.onError(UnprocessableEntityException.class, e -> {
            if (e.getCause() instanceof ConstraintViolationException cve) {
                throw cve;
            } else {
                throw e;
            }
        }).apply(
            Validator2.validatingHandler(ctx)
        );
    }
}
