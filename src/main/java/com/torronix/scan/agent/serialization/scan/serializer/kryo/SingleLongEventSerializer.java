/*
 * Encodes the buildSrc build-finished event as its build id alone, written with writeLong and no
 * header byte, so the id is written even when it is zero. writeEvent and readEvent create a string
 * table per event that the field methods never use. writeValue and readValue cast the value and
 * delegate to the typed methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongEventSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.event2.BuildSrcBuildFinished readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildSrcBuildFinished value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.event2.BuildSrcBuildFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.buildId, out);
    }

    public static com.torronix.scan.event2.BuildSrcBuildFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        // Reads the long directly, because no header byte precedes it.
        long value = KryoReadUtil.readLong(in);
        return new com.torronix.scan.event2.BuildSrcBuildFinished(value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.event2.BuildSrcBuildFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
