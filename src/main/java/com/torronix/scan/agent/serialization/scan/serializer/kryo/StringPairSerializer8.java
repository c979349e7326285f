/*
 * Encodes an NpmUserLink as a header byte followed by its label and url, each only when non-empty.
 * readFields reads the header and then whichever strings its bits say follow, in the same order.
 * Empty and skipped strings both come back as empty strings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmUserLink;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes a NpmUserLink as two optional strings behind a header byte.
 */
public class StringPairSerializer8 extends AbstractKryoSerializer {
    public NpmUserLink readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(NpmUserLink value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(NpmUserLink event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is the label and bit 1 the url. Changing either order here without the same change
        // in readFields would put the url into the label.
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.label), WireFormat.isNonEmpty(event.url)), out);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.label, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) WireFormat.writeString(event.url, out, visitedStrings);
    }

    public static NpmUserLink readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        // The "" defaults mirror the writer's isNonEmpty tests.
        String label = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String url = BitPacker.isBitClear(publishDatasize, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new NpmUserLink(label, url);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmUserLink) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
