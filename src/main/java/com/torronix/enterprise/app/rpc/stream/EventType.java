/*
 * Event kinds give their name and the payload type that StreamEvent2.of checks data against.
 */
package com.torronix.enterprise.app.rpc.stream;

import com.google.common.reflect.TypeToken;

public interface EventType {

    String name();

    TypeToken<?> getTypeToken();

}
