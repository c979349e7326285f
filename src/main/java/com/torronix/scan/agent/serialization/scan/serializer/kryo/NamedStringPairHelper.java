/*
 * Writes a LogEventCommon's name and value as a header byte plus whichever strings are non-empty,
 * and reads them back in that order, using "" for skipped ones. Its bytes sit inline right after
 * the enclosing event's own header and carry their own header byte. A reader must therefore call
 * readFields at the same point where the writer called writeFields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.outputowner.LogEventCommon;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes a LogEventCommon as two optional strings; used inline by the output log
 * serializers.
 */
public class NamedStringPairHelper {
    /**
     * Bit 0 is name and bit 1 is value. The enclosing event's string table is reused, so repeated
     * strings are shared across the whole event.
     */
    static void writeFields(LogEventCommon event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.name), WireFormat.isNonEmpty(event.value)), out);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.name, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) WireFormat.writeString(event.value, out, visitedStrings);
    }

    static LogEventCommon readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        // A skipped string reads as "", which is the value the writer's emptiness test drops.
        String name = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String value = BitPacker.isBitClear(publishDatasize, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new LogEventCommon(name, value);
    }
}
