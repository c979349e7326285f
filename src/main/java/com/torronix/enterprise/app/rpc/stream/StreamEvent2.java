/*
 * Immutable event pairing an enum kind with its data. of checks the data's runtime class against
 * the type the kind declares before building the event.
 */
package com.torronix.enterprise.app.rpc.stream;

import com.google.common.reflect.TypeToken;

public final class StreamEvent2<E extends Enum<E> & EventType> {

    private final E type;
    private final Object data;

    private StreamEvent2(E type, Object data) {
        this.type = type;
        this.data = data;
    }

    public E getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * Throws ClassCastException when the data is not a T.
     */
    public <T> T dataAs(Class<T> type) {
        return type.cast(data);
    }

    public static <E extends Enum<E> & EventType> StreamEvent2<E> of(E type, Object data) {
        TypeToken<?> expectedDataType = type.getTypeToken();
        // Only the raw class is checked. A kind declaring List<String> accepts any List, and null
        // data fails because isInstance(null) is false.
        if (expectedDataType.getRawType().isInstance(data)) {
            return new StreamEvent2<E>(type, data);
        }
        throw new IllegalStateException(data + " is not a " + expectedDataType.getType().getTypeName());
    }

    @Override
    public String toString() {
        return "Event{" +
            "type=" + type +
            ", data=" + data +
            '}';
    }

}
