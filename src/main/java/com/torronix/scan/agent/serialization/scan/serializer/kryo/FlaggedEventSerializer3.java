/*
 * Encodes an NpmRegistry as a flag byte holding four bits followed by up to three payloads: the id
 * as a long, the scope and the url as strings. The fourth bit stores the boolean fromPublishConfig
 * directly and has no payload. The reader walks the bits in the same order and supplies a fixed
 * default for each field whose bit is set. read and write begin with an empty string table per
 * registry.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.NpmRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlaggedEventSerializer3 extends AbstractKryoSerializer {

    public NpmRegistry read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NpmRegistry value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NpmRegistry event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits are assigned in argument order: 0 for the id, 1 for the scope, 2 for the url and 3
        // for fromPublishConfig; only bits 0 to 2 decide whether bytes follow.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.id),
                                                                   WireFormat.isNotNull(event.scope),
                                                                   WireFormat.isNonEmpty(event.url),
                                                                   WireFormat.isTrue(event.fromPublishConfig)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.scope, out, visitedStrings);
        }
        // The scope is written before the url and both share the one string table, so their
        // relative order must match readFields.
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.url, out, visitedStrings);
        }
    }

    public static NpmRegistry readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // Defaults differ by field: a skipped id reads as 0, a skipped scope as null and a skipped
        // url as an empty string rather than null.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        String scope = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String url = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // bit 3 carries the value itself; no further data follows for it
        boolean fromPublishConfig = BitPacker.isBitClear(flags, 3);

        return new NpmRegistry(id, scope, url, fromPublishConfig);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NpmRegistry) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
