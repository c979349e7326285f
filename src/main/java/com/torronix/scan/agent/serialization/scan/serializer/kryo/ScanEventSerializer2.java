/*
 * Encodes and decodes CacheConfigurationV13 as a header byte followed by up to four fields, each
 * written only when it is not null. The local connector is nested through BuildEventCodec. The
 * remote connector goes through ExtendedReferenceSerializer as a RemoteConnectorWithAuth, unlike
 * the V20 and V21 serializers, which use HolderWithAuthSerializer. Nested values share one string
 * table, created empty by readEvent or writeEvent for each top-level value. readValue and
 * writeValue cast and delegate to those methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheConfigurationV13;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.RemoteConnectorWithAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheConfigurationV13: one header byte, then only the fields whose bit is clear, in bit
 * order.
 */
public class ScanEventSerializer2 extends AbstractKryoSerializer {

    /**
     * A new table per event keeps string state from leaking between events.
     */
    public CacheConfigurationV13 readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(CacheConfigurationV13 event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Bits 0 to 3 are category, reason, local and remote, written in that order only when not
     * null.
     */
    public static void writeFields(CacheConfigurationV13 event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.local),
                WireFormat.isNotNull(event.remote)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.disabledReason, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // Precondition: a non-null event.local must be a LocalConnectorWithStore, or the cast
            // throws ClassCastException.
            BuildEventCodec.writeFields((LocalConnectorWithStore) event.local, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            // The same rule holds for event.remote, which must be a RemoteConnectorWithAuth. Its
            // encoding comes from ExtendedReferenceSerializer and is mirrored by
            // readExtendedReference at bit 3.
            ExtendedReferenceSerializer.writeExtendedReference((RemoteConnectorWithAuth) event.remote, out, stringTable);
        }
    }

    /**
     * Reads the header and then each present field in bit order, returning null for absent ones.
     * The nested connector must be consumed completely before the remote reference can be read.
     */
    public static CacheConfigurationV13 readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        // Enums are read by index into DisabledReasonCategory.values(), so reordering DisabledReasonCategory changes what
        // stored events decode to.
        final DisabledReasonCategory kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        // BuildEventCodec reads its own header and fields from the current position with the
        // shared table.
        final LocalConnectorWithStore buildEvent = BitPacker.isBitClear(flags, 2) ? BuildEventCodec.readFields(in, stringTable) : null;
        // Decoded with ExtendedReferenceSerializer, the counterpart of writeExtendedReference.
        final RemoteConnectorWithAuth reference = BitPacker.isBitClear(flags, 3) ? ExtendedReferenceSerializer.readExtendedReference(in, stringTable) : null;
        return new CacheConfigurationV13(kind, name, buildEvent, reference);
    }

    /**
     * Precondition: obj must be a CacheConfigurationV13, or the cast throws ClassCastException.
     */
    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((CacheConfigurationV13) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
