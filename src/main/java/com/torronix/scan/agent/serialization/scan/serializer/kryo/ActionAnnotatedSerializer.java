/*
 * Encodes and decodes CacheConfigurationV12 as one header byte followed only by those of its four
 * fields whose header bit is clear. The static write and read take a shared string table, so other
 * serializers can nest them. The instance overloads start a fresh table for a standalone value,
 * and writeValue/readValue adapt them to the untyped AbstractKryoSerializer contract. Read must
 * consume fields in the same order, 0 to 3, that write emits them, because nothing in the stream
 * marks where one field ends.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheConfigurationV12;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.RemoteConnectorWithFlags;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheConfigurationV12; it is like ActionRecord, but bit 2 holds an origin instead of a
 * config.
 */
public class ActionAnnotatedSerializer extends AbstractKryoSerializer {

    /**
     * Starts with an empty string list, so strings read earlier in the stream are not visible to
     * this value.
     */
    public CacheConfigurationV12 read(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(CacheConfigurationV12 value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(CacheConfigurationV12 event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.local),
                WireFormat.isNotNull(event.remote)
        ), out);
        // Fields go out strictly in bit order. If bits 0 and 2 are clear and bits 1 and 3 are set,
        // the stream is header, enum, local store, and read returns null for label and source.
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeEnum(event.disabledReasonCategory, out);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.disabledReason, out, visitedStrings);
        // local is cast to LocalConnectorWithStore; a value of another type throws
        // ClassCastException here, after the header byte has already been written.
        if (BitPacker.isBitClear($b, 2)) BuildEventCodec.writeFields((LocalConnectorWithStore) event.local, out, visitedStrings);
        if (BitPacker.isBitClear($b, 3)) FlaggedReferenceSerializer.writeFlaggedReference((RemoteConnectorWithFlags) event.remote, out, visitedStrings);
    }

    public static CacheConfigurationV12 read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final DisabledReasonCategory type = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String label = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final LocalConnectorWithStore origin = BitPacker.isBitClear($b, 2) ? BuildEventCodec.readFields(in, visitedStrings) : null;
        final RemoteConnectorWithFlags source = BitPacker.isBitClear($b, 3) ? FlaggedReferenceSerializer.readFlaggedReference(in, visitedStrings) : null;
        return new CacheConfigurationV12(type, label, origin, source);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
       // Casts the untyped value; anything other than CacheConfigurationV12 throws
       // ClassCastException before a byte is written.
       write((CacheConfigurationV12) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
       return read(kin);
    }
}
