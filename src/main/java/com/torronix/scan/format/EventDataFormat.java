package com.torronix.scan.format;

/**
 * The wire format of event payloads. SerializationVersion pairs each constant with a version
 * number.
 */
public enum EventDataFormat {
    // V1
    JSON,

    // V2
    KRYO,
}
