/*
 * Builds the streams JSON document incrementally: the constructor writes the opening, each
 * writeStream appends one JSON node with a comma before all but the first, and close writes the
 * closing brackets, so the object is complete only after close.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.logs;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import ratpack.util.Exceptions;

/**
 * Writes log streams as a JSON object of the form {"streams":[...]}.
 */
class LogStreamWriter implements AutoCloseable {

    private final OutputStream out;
    private final AtomicBoolean firstEntry = new AtomicBoolean(true);

    LogStreamWriter(OutputStream out) {
        this.out = out;
        this.writeHeader();
    }

    private static void writeString(OutputStream out, String value) {
        // Write failures are rethrown unchecked, so callers need no IOException handling.
        Exceptions.uncheck(() -> out.write(value.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The flag flips on the first call, so two streams produce {"streams":[A,B]} and none produce
     * {"streams":[]}.
     */
    private static void writeSeparator(OutputStream out, AtomicBoolean isFirstEntry) {
        // if we have written any entries - just add comma
        if (isFirstEntry.get()) {
            isFirstEntry.set(false);
        } else {
            writeString(out, ",");
        }
    }

    private void writeHeader() {
        writeString(out, "{" + "\"streams\":");
        writeString(out, "[");
    }

    void writeFooter() {
        writeString(out, "]");
        writeString(out, "}");
    }

    void writeStream(JsonNode singleLogStream) {
        writeSeparator(out, firstEntry);
        writeString(out, singleLogStream.toString());
    }

    @Override
    public void close() {
        writeFooter();
    }
}
