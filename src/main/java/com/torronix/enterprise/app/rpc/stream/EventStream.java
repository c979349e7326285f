/*
 * Stream of typed events whose kind is an enum E implementing EventType, and read hands a
 * Publisher of StreamEvent2 to the consumer. EVENT_STREAM_TOKEN is the raw token that
 * RpcDescriptor uses to detect event-stream types. eventTypeOf recovers the enum class from a
 * parameterized token.
 */
package com.torronix.enterprise.app.rpc.stream;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.reactivestreams.Publisher;

import ratpack.func.Action;

public interface EventStream<E extends Enum<E> & EventType> {

    @SuppressWarnings("rawtypes")
    TypeToken<EventStream> EVENT_STREAM_TOKEN = new TypeToken<EventStream>() {
    };

    static <E extends Enum<E> & EventType> Class<E> eventTypeOf(TypeToken<? extends EventStream<E>> streamType) {
        if (streamType.getType() instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) streamType.getType();
            // Requires EventStream itself as the raw type, so a token for a subinterface of
            // EventStream fails and throws.
            if (type.getRawType() == EventStream.class) {
                Type[] typeArguments = type.getActualTypeArguments();
                if (typeArguments.length == 1) {
                    // For EventStream<MyKinds> this returns MyKinds.class.
                    @SuppressWarnings("unchecked") Class<E> result = (Class<E>) typeArguments[0];
                    return result;
                }
            }
        }
        throw new IllegalArgumentException(streamType + " is not a EventStream type");
    }

    void read(Action<? super Publisher<? extends StreamEvent2<E>>> consumer) throws Exception;

}
