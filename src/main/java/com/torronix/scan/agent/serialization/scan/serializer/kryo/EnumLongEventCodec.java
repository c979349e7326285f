/*
 * Encodes an ApplicationParent as one header byte followed by only the fields the header asks for:
 * the BuildPhase under bit 0 and the long id under bit 1. The writer builds the header from one
 * predicate per field, and the reader tests the same bits, substituting BuildPhase.BUILD_SRC_BUILD
 * and 0 for any field that was not written. Writer and reader must therefore keep the same bit
 * order and the same field sequence.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotFirstConstant;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.configcache.ApplicationParent;
import com.torronix.scan.model.configcache.BuildPhase;

public class EnumLongEventCodec {

    static void writeEvent(ApplicationParent event, ScanOutput out) {
        // Header bits select which fields follow.
        byte headerByte = writeByteHeader(packBits(
                isNotFirstConstant(event.phase),
                isNonZero(event.id)
        ), out);
        // Bit 0 holds the result of isNotFirstConstant for the phase, and the enum bytes follow
        // only when that bit is clear.
        if (isBitClear(headerByte, 0)) {
            writeEnum(event.phase, out);
        }
        if (isBitClear(headerByte, 1)) {
            writeLong(event.id, out);
        }
    }

    static ApplicationParent readEvent(ScanInput in) {
        byte headerByte = readByte(in);
        // When bit 0 is set, no bytes are consumed and the phase defaults to BUILD_SRC_BUILD.
        // readEnum is given BuildPhase.values() to turn the stored value back into a constant.
        BuildPhase phase = isBitClear(headerByte, 0) ? KryoReadUtil.readEnum(BuildPhase.values(), in) : BuildPhase.BUILD_SRC_BUILD;
        // When bit 1 is set, no long is read and id becomes 0. For example, if bit 0 is clear and
        // bit 1 is set, the reader consumes the enum and then stops.
        long id = isBitClear(headerByte, 1) ? readLong(in) : 0;
        return new ApplicationParent(phase, id);
    }
}
