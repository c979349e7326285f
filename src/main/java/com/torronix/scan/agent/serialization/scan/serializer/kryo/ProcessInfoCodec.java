/*
 * Encodes a ConsoleAnnotation, a process kind enum and a process id, as a one-byte header followed
 * by the present fields, and decodes it back. It takes no string table because neither field is a
 * string. Its id goes out through writeLong rather than a variable-length form.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.output.ConsoleAnnotation;
import com.torronix.scan.npm.output.ProcessKind;

public class ProcessInfoCodec {
    static void write(ConsoleAnnotation payload, ScanOutput out) {
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotFirstConstant(payload.type),
                WireFormat.isNonZero(payload.id)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeEnum(payload.type, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            WireFormat.writeLong(payload.id, out);
        }
    }

    static ConsoleAnnotation read(ScanInput in) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        // A set bit 0 decodes to ProcessKind.PROCESS and a set bit 1 to id 0L; these defaults must
        // match what the writer omits.
        ProcessKind kind = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readEnum(ProcessKind.values(), in) : ProcessKind.PROCESS;
        long processId = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readLong(in) : 0L;
        return new ConsoleAnnotation(kind, processId);
    }
}
