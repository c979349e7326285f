/*
 * Serializes EmptyPayload as zero bytes: the write path emits nothing, and the read path consumes
 * nothing and returns a new instance each time.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.EmptyPayload;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer5 extends AbstractKryoSerializer {
    public EmptyEventSerializer5() {
        super();
    }

    public EmptyPayload readEvent(
        final ScanInput kin
    ) {
        List<String> stringsInY = new ArrayList<>();
        return readEventFields(kin, stringsInY);
    }

    public void writeEvent(
        final EmptyPayload value,
        final ScanOutput kout
    ) {
        Map<String, Integer> stringsInY = new HashMap<>();
        writeEventFields(value, kout, stringsInY);
    }

    /**
     * Writes no bytes, so readEventFields must consume none; the string map goes unused.
     */
    public static void writeEventFields(
        final EmptyPayload E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
    }

    public static EmptyPayload readEventFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        // No header byte is read because none was written.
        return new EmptyPayload();
    }

    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeEvent((EmptyPayload)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
