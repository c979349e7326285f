/*
 * Encodes a TimestampEvent as a single long with no flag byte, so each event costs exactly one
 * long on the wire and reads back from that long alone.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.process.TimestampEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimestampEventSerializer2 extends AbstractKryoSerializer {

    public TimestampEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(TimestampEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TimestampEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Written even when zero, since readFields always reads one long and has no bit to tell it
        // otherwise.
        WireFormat.writeLong(event.id, out);
    }

    /**
     * The string table argument is accepted for the same signature as the other readFields methods
     * but no string is read here.
     */
    public static TimestampEvent readFields(ScanInput in, List<String> visitedStrings) {
        long timestamp = KryoReadUtil.readLong(in);

        return new TimestampEvent(timestamp);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((TimestampEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
