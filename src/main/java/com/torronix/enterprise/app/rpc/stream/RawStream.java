/*
 * A body delivered as chunks, each pairing a byte-length and a ByteBuf publisher with typed
 * content T. A reader function receives a Chunk and returns a promise of its result. EMPTY applies
 * the reader once to EMPTY_CHUNK. TYPE is the raw token that RpcDescriptor checks against, and
 * payloadTypeOf recovers T from a parameterized token. Chunk can write itself to a Ratpack
 * response, setting Content-Length first and then sending the body or nothing.
 */
package com.torronix.enterprise.app.rpc.stream;

import com.google.common.reflect.TypeToken;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.http.HttpHeaderNames;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.reactivestreams.Publisher;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.func.Function;
import ratpack.handling.Context;
import ratpack.http.Response;
import ratpack.stream.Streams;
import ratpack.util.Types;

public interface RawStream<T> {

    /**
     * Content marker for chunks that carry no typed content. The private constructor makes
     * INSTANCE the only instance.
     */
    final class Empty {
        public static final Empty INSTANCE = new Empty();
        public static final TypeToken<Empty> TYPE = Types.token(Empty.class);

        private Empty() {
        }
    }

    @SuppressWarnings("rawtypes")
    TypeToken<RawStream> TYPE = new TypeToken<RawStream>(RawStream.class) {
    };

    <R> Promise<R> read(Function<? super Chunk<T>, ? extends Promise<R>> reader);

    RawStream<Empty> EMPTY = new RawStream<Empty>() {
        @Override
        public <R> Promise<R> read(Function<? super Chunk<Empty>, ? extends Promise<R>> reader) {
            // flatten defers calling the reader until the promise runs, and an exception thrown by
            // the reader becomes a failed promise.
            return Promise.flatten(() -> reader.apply(Chunk.EMPTY_CHUNK));
        }
    };

    static <T> TypeToken<T> payloadTypeOf(TypeToken<? extends RawStream<T>> streamType) {
        if (streamType.getType() instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) streamType.getType();
            if (type.getRawType() == RawStream.class) {
                Type[] typeArguments = type.getActualTypeArguments();
                if (typeArguments.length == 1) {
                    // For RawStream<String> this gives TypeToken<String>; the token of a subtype
                    // of RawStream fails the raw-type check and throws.
                    return Types.cast(Types.token(typeArguments[0]));
                }
            }
        }
        throw new IllegalArgumentException(streamType + " is not a RawStream type");
    }

    interface Chunk<T> {

        T getContent();

        long getLength();

        Publisher<? extends ByteBuf> getBody();

        static Chunk<Empty> of(long contentLength, Publisher<ByteBuf> body) {
            return of(contentLength, Empty.INSTANCE, body);
        }

        static <T> Chunk<T> of(long contentLength, T content, Publisher<? extends ByteBuf> body) {
            return new Chunk<T>() {
                @Override
                public T getContent() {
                    return content;
                }

                @Override
                public long getLength() {
                    return contentLength;
                }

                @Override
                public Publisher<? extends ByteBuf> getBody() {
                    return body;
                }
            };
        }

        /**
         * Has length 0 and an empty publisher, so respond sends no body for it.
         */
        Chunk<Empty> EMPTY_CHUNK = Chunk.of(0, Empty.INSTANCE, Streams.empty());

        default Operation respond(Context ctx) {
            // The operation completes only when ctx.onClose fires after the response has finished,
            // not when sending starts.
            return Promise.<Void>async(downstream -> {
                ctx.onClose(requestOutcome -> downstream.success(null));
                long length = getLength();
                // The header is set before sending, so the body publisher has to produce exactly
                // getLength bytes for the HTTP response to be well formed.
                ctx.header(HttpHeaderNames.CONTENT_LENGTH, length);
                Response response = ctx.getResponse();
                // With zero length the body publisher is never subscribed.
                if (length == 0) {
                    response.send();
                } else {
                    sendBody(response);
                }
            }).operation();
        }

        default void sendBody(Response response) {
            // bindExec binds the publisher to the current Ratpack execution before the response
            // streams it.
            response.sendStream(Streams.bindExec(getBody()));
        }

    }

}
