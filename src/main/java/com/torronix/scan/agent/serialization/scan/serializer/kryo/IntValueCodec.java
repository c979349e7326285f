/*
 * Encodes SbtHardware as a single varint holding numProcessors, with no header byte, because its
 * one int field is always written. serialize and deserialize wrap the static methods with a fresh
 * string table, as the other codecs do.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtHardware;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntValueCodec extends AbstractKryoSerializer {

    public SbtHardware deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(SbtHardware value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(SbtHardware event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        // There is no presence flag, so zero is written like any other count, and a reader must
        // always expect exactly one varint here.
        WireFormat.writeVarInt(event.numProcessors, out);
    }

    /**
     * Reads exactly one varint; there is no header to consult.
     */
    public static SbtHardware readFields(ScanInput in, List<String> visitedStrings) {
        final int value = KryoReadUtil.readVarInt(in);
        return new SbtHardware(value);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        serialize((SbtHardware) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
