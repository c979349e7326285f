/*
 * Encodes a PluginApplicationFinished event as its id alone, written as a long with no header
 * byte, so a zero id still occupies the stream. decodeEvent reads that one long back. The string
 * table created by readEvent and writeEvent is unused.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.PluginApplicationFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongEventSerializer3 extends AbstractKryoSerializer {
    public PluginApplicationFinished readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(PluginApplicationFinished value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(PluginApplicationFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        {
            // The id is always written, unlike the other serializers that skip a zero id behind a
            // header bit.
            WireFormat.writeLong(event.id, out);
        }
    }

    /**
     * Reads exactly one long per event, because the writer emits nothing else for it.
     */
    public static PluginApplicationFinished decodeEvent(ScanInput in, List<String> visitedStrings) {
        {
            //read from stream
            long id = KryoReadUtil.readLong(in);

            //construct the object
            return new PluginApplicationFinished(id);
        }
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((PluginApplicationFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
