package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.IdEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IdEvent has no header byte: the id is always written as a fixed long, even when it is zero.
 */
public class IdSerializer extends AbstractKryoSerializer {
    public IdSerializer() {
    }

    public IdEvent readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(IdEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(IdEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.id, out);
    }

    /**
     * The string table is accepted to keep the signature shared with the other serializers; this
     * method never reads from it.
     */
    public static IdEvent readFields(ScanInput in, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(in);
        return new IdEvent(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((IdEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
