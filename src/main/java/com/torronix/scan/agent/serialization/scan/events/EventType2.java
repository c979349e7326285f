package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.version.buildagent.BuildToolType;

/**
 * An event type tied to one build agent. It is identified by a literal whose ASCII bytes are
 * exposed so callers can write them directly.
 */
public interface EventType2 {
    /**
     * @return The {@link BuildToolType} to which this event type belongs.
     */
    BuildToolType getBuildAgent();

    /**
     * Matches Enum.ordinal() in the enum implementations, so reordering their constants changes
     * this value.
     */
    int ordinal();

    /**
     * Returns the unique event literal identifying the event type.
     *
     * @return The unique event literal identifying the event type
     */
    String getLiteral();

    /**
     * Returns the event literal as bytes.
     *
     * @return The {@link #getLiteral()} encoded using {@link java.nio.charset.StandardCharsets#US_ASCII}
     */
    byte[] getLiteralBytes();
}
