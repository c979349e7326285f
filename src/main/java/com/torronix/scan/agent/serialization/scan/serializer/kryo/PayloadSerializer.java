/*
 * Writes and reads a FingerprintingResult that is nested inside another record.
 * LinkEventSerializer uses it for its result field. The layout is a header byte with bits 0 to 4
 * for hash, implementation, propertyNames, valueInputs and fileInputs, followed by the fields
 * whose bit is clear, in that order. ResourceEventSerializer lays out the same five fields in the
 * same order, at bits 1 to 5.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.fingerprint.FingerprintingResult;
import java.util.List;

public class PayloadSerializer {

    static void writePayload(FingerprintingResult event, ScanOutput out) {
        byte flag = BitPacker.packBits(
            WireFormat.isNotNull(event.hash),
            WireFormat.isNonZero(event.implementation),
            WireFormat.isNonZero(event.propertyNames),
            WireFormat.isNonZero(event.valueInputs),
            WireFormat.isNotNull(event.fileInputs)
        );
        // Every body field below is written only when its bit in the returned byte is clear.
        byte flags = WireFormat.writeByteHeader(flag, out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeBytes(event.hash, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.implementation, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeLong(event.propertyNames, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeLong(event.valueInputs, out);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            writeLongs(event.fileInputs, out);
        }
    }

    /**
     * The layout is a var-int count, then each value written by writeLong.
     */
    private static void writeLongs(List<? extends Long> events, ScanOutput out) {
        WireFormat.writeVarInt(events.size(), out);
        for (Long event : events) {
            WireFormat.writeLong(event, out);
        }
    }

    static FingerprintingResult readPayload(ScanInput in) {
        byte flag = KryoReadUtil.readByte(in);
        // With this header byte, an absent hash and fileInputs come back as null, and the three
        // longs come back as 0.
        byte[] hash = BitPacker.isBitClear(flag, 0) ? KryoReadUtil.readBytes(in) : null;
        long implementation = BitPacker.isBitClear(flag, 1) ? KryoReadUtil.readLong(in) : 0;
        long propertyNames = BitPacker.isBitClear(flag, 2) ? KryoReadUtil.readLong(in) : 0;
        long valueInputs = BitPacker.isBitClear(flag, 3) ? KryoReadUtil.readLong(in) : 0;
        List<Long> fileInputs = BitPacker.isBitClear(flag, 4) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : null;
        return new FingerprintingResult(hash, implementation, propertyNames, valueInputs, fileInputs);
    }

}
