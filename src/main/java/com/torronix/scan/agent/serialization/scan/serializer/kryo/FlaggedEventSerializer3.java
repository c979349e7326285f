package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.NpmRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Four flag bits: non-zero id, non-null scope, non-empty url and fromPublishConfig true.
 */
public class FlaggedEventSerializer3 extends BaseEventSerializer {

    public NpmRegistry read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NpmRegistry value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NpmRegistry event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 3 holds the boolean outright, so no payload is written for it after the url.
        byte flags = ValueWriter.writeByteHeader(BitFlags.packBits(ValueWriter.isNonZero(event.id),
                                                                   ValueWriter.isNotNull(event.scope),
                                                                   ValueWriter.isNonEmpty(event.url),
                                                                   ValueWriter.isTrue(event.fromPublishConfig)), out);
        if (BitFlags.isBitSet(flags, 0)) {
            ValueWriter.writeLong(event.id, out);
        }
        if (BitFlags.isBitSet(flags, 1)) {
            ValueWriter.writeString(event.scope, out, visitedStrings);
        }
        if (BitFlags.isBitSet(flags, 2)) {
            ValueWriter.writeString(event.url, out, visitedStrings);
        }
    }

    public static NpmRegistry readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = ValueReader.readByte(in);
        long id = BitFlags.isBitSet(flags, 0) ? ValueReader.readLong(in) : 0L;
        // Scope keeps null distinct from set, while a missing url reads back as "", losing any
        // null url.
        String scope = BitFlags.isBitSet(flags, 1) ? ValueReader.readString(in, visitedStrings) : null;
        String url = BitFlags.isBitSet(flags, 2) ? ValueReader.readString(in, visitedStrings) : "";
        // bit 3 carries the value itself; no further data follows for it
        boolean fromPublishConfig = BitFlags.isBitSet(flags, 3);

        return new NpmRegistry(id, scope, url, fromPublishConfig);
    }

    @Override
    public void writeEvent(Object value, ScanOutput kout) {
        write((NpmRegistry) value, kout);
    }

    @Override
    public Object readEvent(ScanInput kin) {
        return read(kin);
    }

}
