/*
 * Encodes ExceptionData, three maps keyed by long ids, as a header byte followed by each present
 * map in a fixed order: throwables, stack traces, stack frames. Each map is a varint size followed
 * by pairs, each holding a long key and a value written by EntryCodec, CacheLongListCodec or
 * CacheKeyedEventCodec. The string table si is passed only to the throwable and frame values.
 * Because both sides share one table per call, the decoder must read maps and entries in exactly
 * the order they were written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ExceptionData;
import com.torronix.scan.exception.StackFrame;
import com.torronix.scan.exception.StackTrace;
import com.torronix.scan.exception.ThrowableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapTripleCodec extends AbstractKryoSerializer {

    public ExceptionData decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(ExceptionData p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(ExceptionData p, ScanOutput o, Map<String, Integer> si) {
        // All three maps are tested with isNonEmptyMap, which pairs with the decoder's empty-map
        // fallbacks.
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmptyMap(p.exceptions),
                                          WireFormat.isNonEmptyMap(p.stackTraces),
                                          WireFormat.isNonEmptyMap(p.stackFrames)), o);
        if (BitPacker.isBitClear(h, 0)) encodeExceptions(p.exceptions, o, si);
        if (BitPacker.isBitClear(h, 1)) encodeStackTraces(p.stackTraces, o);
        if (BitPacker.isBitClear(h, 2)) encodeStackFrames(p.stackFrames, o, si);
    }

    private static void encodeExceptions(Map<? extends Long, ? extends ThrowableInfo> m,
                                         ScanOutput o, Map<String, Integer> si) {
        WireFormat.writeVarInt(m.size(), o);
        // Keys come from WireFormat.sortedSet rather than the map's own iteration order, and each
        // value is written right after its long key.
        for (Long k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeLong(k, o);
            EntryCodec.encode(m.get(k), o, si);
        }
    }

    private static void encodeStackTraces(Map<? extends Long, ? extends StackTrace> m, ScanOutput o) {
        WireFormat.writeVarInt(m.size(), o);
        for (Long k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeLong(k, o);
            // Stack trace values are written without the string table, so this map never touches
            // si.
            CacheLongListCodec.encodeLongs(m.get(k), o);
        }
    }

    private static void encodeStackFrames(Map<? extends Long, ? extends StackFrame> m,
                                          ScanOutput o, Map<String, Integer> si) {
        WireFormat.writeVarInt(m.size(), o);
        for (Long k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeLong(k, o);
            CacheKeyedEventCodec.encodeKeyed(m.get(k), o, si);
        }
    }

    /**
     * Maps whose bit is set come back as Collections.emptyMap(), which is immutable. Callers that
     * want to add entries must copy it first.
     */
    public static ExceptionData decodeFields(ScanInput i, List<String> si) {
        byte h = KryoReadUtil.readByte(i);
        Map<Long, ThrowableInfo> exceptions = BitPacker.isBitClear(h, 0) ?
                KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(i),
                             () -> EntryCodec.decode(i, si), i) : Collections.emptyMap();
        Map<Long, StackTrace> stackTraces = BitPacker.isBitClear(h, 1) ?
                KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(i), () -> CacheLongListCodec.decodeLongs(i), i) : Collections.emptyMap();
        Map<Long, StackFrame> stackFrames = BitPacker.isBitClear(h, 2) ?
                KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(i),
                             () -> CacheKeyedEventCodec.decodeKeyed(i, si), i) : Collections.emptyMap();
        return new ExceptionData(exceptions, stackTraces, stackFrames);
    }

    @Override public void writeValue(Object v, ScanOutput o) { encode((ExceptionData) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}
