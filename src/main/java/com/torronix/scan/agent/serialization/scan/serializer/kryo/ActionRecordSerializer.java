/*
 * Writes a CacheConfigurationV11 as a header byte and the payloads of the fields whose bit is
 * clear, and reads it back in the same field order. Bits 0 to 3 cover the disabled-reason
 * category, its text, the local connector config and the remote connector. Each field whose bit is
 * set is omitted on write and becomes null on read. The static methods thread one string table
 * through nested codecs, while the instance overloads and the writeValue/readValue adapters each
 * start from an empty one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheConfigurationV11;
import com.torronix.scan.buildcache.connector.LocalConnectorConfig;
import com.torronix.scan.buildcache.connector.RemoteConnectorWithFlags;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheConfigurationV11; its layout matches ActionDescriptor except bit 3, which carries a
 * flagged source reference.
 */
public class ActionRecordSerializer extends AbstractKryoSerializer {

    /**
     * readValue ends up here, so each top-level read gets its own empty string list.
     */
    public CacheConfigurationV11 read(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(CacheConfigurationV11 value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(CacheConfigurationV11 event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.local),
                WireFormat.isNotNull(event.remote)
        ), out);
        // The enum is read back against DisabledReasonCategory.values(), so the reader's enum must
        // list the same constants in the same order as the writer's.
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeEnum(event.disabledReasonCategory, out);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.disabledReason, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) ExtendedEventCodec.writeFields(event.local, out, visitedStrings);
        // The source is cast to RemoteConnectorWithFlags before writing; a value of another type fails here
        // with ClassCastException.
        if (BitPacker.isBitClear($b, 3)) FlaggedReferenceSerializer.writeFlaggedReference((RemoteConnectorWithFlags) event.remote, out, visitedStrings);
    }

    public static CacheConfigurationV11 read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        // The header is read before any payload. For a header with only bit 1 set, the stream then
        // holds category, config and source, and label comes back null.
        final byte $b = KryoReadUtil.readByte(in);
        final DisabledReasonCategory type = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String label = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final LocalConnectorConfig config = BitPacker.isBitClear($b, 2) ? ExtendedEventCodec.readFields(in, visitedStrings) : null;
        final RemoteConnectorWithFlags source = BitPacker.isBitClear($b, 3) ? FlaggedReferenceSerializer.readFlaggedReference(in, visitedStrings) : null;
        // Constructor argument order is type, label, config, source, matching bits 0 to 3.
        return new CacheConfigurationV11(type, label, config, source);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
       // Casts the untyped value; anything other than CacheConfigurationV11 throws
       // ClassCastException before a byte is written.
       write((CacheConfigurationV11) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
       return read(kin);
    }
}
