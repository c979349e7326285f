/*
 * Error body with a numeric code and a message, which Ratpack renders as JSON with an HTTP status
 * derived from the code. ErrorType maps names to codes and a retry flag. create builds an error
 * from a type, while the JsonCreator constructor accepts any code during deserialization. getType
 * maps the code back and gives null for a code it does not know.
 */
package com.torronix.enterprise.app.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Iterables;
import com.google.common.reflect.TypeToken;
import com.torronix.obfuscation.KeepProperties;

import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;

import java.util.Arrays;

import ratpack.api.Nullable;
import ratpack.handling.Context;
import ratpack.jackson.Jackson;
import ratpack.render.Renderable;
import ratpack.util.Types;

@KeepProperties
public final class RpcError implements Renderable {

    public static final TypeToken<RpcError> TYPE = Types.token(RpcError.class);

    @KeepProperties
    public enum ErrorType {
        INVALID_REQUEST(1, false),
        INVALID_SESSION(2, false),
        SERVER_ERROR(3, true),
        UNAUTHORIZED(4, false),
        ;

        public final int code;
        public final boolean isRetryable;

        ErrorType(int code, boolean isRetryable) {
            this.code = code;
            this.isRetryable = isRetryable;
        }
    }

    public final int code;

    public final String message;

    @JsonCreator
    private RpcError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Nullable
    @JsonIgnore
    public ErrorType getType() {
        // A linear search over the constants; an unknown code such as 7 yields null.
        return Iterables.find(Arrays.asList(ErrorType.values()), errorType -> errorType.code == code, null);
    }

    public static RpcError create(ErrorType errorType, String message) {
        return new RpcError(errorType.code, message);
    }

    @Override
    public void render(Context context) throws Exception {
        // Only SERVER_ERROR (code 3) maps to 500. Every other type, and a null type from an
        // unknown code, maps to 400.
        int statusCode = getType() == ErrorType.SERVER_ERROR ? HttpResponseStatus.INTERNAL_SERVER_ERROR.code() : HttpResponseStatus.BAD_REQUEST.code();
        context.getResponse().status(statusCode)
            .contentType(HttpHeaderValues.APPLICATION_JSON);
        // Serializes the public fields code and message. getType is left out because of
        // JsonIgnore.
        context.render(Jackson.json(this));
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("code", code)
            .add("message", message)
            .toString();
    }

}
