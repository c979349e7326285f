/*
 * Encodes a TimedEvent as a long followed by a script reference through AttributeEventCodec, with
 * no flag byte, so both fields are written and read on every call. The string table created by
 * read and write is passed only to the codec.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.fileref.FileRef;
import com.torronix.scan.npm.process.TimedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedEventSerializer3 extends AbstractKryoSerializer {

    public TimedEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(TimedEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TimedEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The long always comes first, even when zero, because readFields reads it before the file
        // reference without any flag check.
        WireFormat.writeLong(event.id, out);
        AttributeEventCodec.write(event.script, out, visitedStrings);
    }

    public static TimedEvent readFields(ScanInput in, List<String> visitedStrings) {

        // The long written from id becomes the constructor's first argument, and the codec then
        // consumes the rest of the record.
        long timestamp = KryoReadUtil.readLong(in);
        FileRef fileRef = AttributeEventCodec.read(in, visitedStrings);

        return new TimedEvent(timestamp, fileRef);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((TimedEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }
}
