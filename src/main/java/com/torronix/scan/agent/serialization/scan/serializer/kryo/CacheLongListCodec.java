/*
 * Writes a StackTrace as its list of frame values: a var-int count followed by one writeLong per
 * entry. There is no header byte, since the list is always written. decodeLongs reads it back with
 * readPlainList over readLong.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.exception.StackTrace;

import java.util.List;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheLongListCodec {
    static void encodeLongs(StackTrace eventToEncode, ScanOutput output) {
        encodeLongList(eventToEncode.stackFrames, output);
    }

    /**
     * Example: [10, 20] is written as var-int 2 followed by two writeLong values; each entry uses
     * writeLong, not the var-long writer used elsewhere.
     */
    private static void encodeLongList(List<? extends Long> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (Long val : list) {
            writeLong(val, output);
        }
    }

    static StackTrace decodeLongs(ScanInput input) {
        List<Long> stackFrames = readPlainList(() -> readLong(input), input);
        return new StackTrace(stackFrames);
    }
}
