/*
 * Builds an event writer from tool version information and a target stream, and offers a one-call
 * path that creates a writer, writes all events and closes it.
 */
package com.torronix.scan.agent.serialization.scan.serializer;

import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.scan.agent.serialization.scan.events.Event;
import com.torronix.scan.event.ScanMarker;

import java.io.OutputStream;

/**
 * Makes {@link EventWriter}s.
 *
 */
public interface EventWriterFactory {

    /**
     * The default factory creates a binary writer with a header and gzip compression.
     */
    EventWriterFactory FACTORY = BinaryEventWriter::new;

    EventWriter create(BuildAgentToolVersion buildAgentToolInfo, OutputStream output);

    /**
     * For the binary writer, create already writes the header. writeEvents then writes every event
     * and closes the writer, which closes the stream.
     */
    default void writeEvents(BuildAgentToolVersion buildAgentToolInfo, Iterable<? extends Event<? extends ScanMarker>> events, OutputStream output) {
        create(buildAgentToolInfo, output).writeEvents(events);
    }

}
