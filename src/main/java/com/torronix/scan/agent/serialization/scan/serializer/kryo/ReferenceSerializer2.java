/*
 * Encodes and decodes a ProcessInfo as a one-byte presence header followed by processId,
 * processName, displayName and type, each only when its bit is clear. Only package-private static
 * methods exist, so an enclosing serializer calls them and supplies the string table. Skipped
 * fields decode as 0, "", null and ProcessRelation.SELF.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.resource.ProcessInfo;
import com.torronix.scan.telemetry.resource.ProcessRelation;

import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *       0                     id
 *       1                     name
 *       2                     commandLine
 *       3                     type
 */
public class ReferenceSerializer2 {

    static void writeEventFields(ProcessInfo event, ScanOutput output, Map<String, Integer> outputStrings) {
        byte presentFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.processId),
                WireFormat.isNonEmpty(event.processName),
                WireFormat.isNotNull(event.displayName),
                WireFormat.isNotFirstConstant(event.type)), output);

        if (BitPacker.isBitClear(presentFields, 0)) {
            // processId uses the var-length long form, unlike the fixed longs in the event
            // serializers, so the reader must pair it with readVarLong.
            WireFormat.writeVarLong(event.processId, output);
        }
        // processName is checked for emptiness but displayName for null, which is why the reader
        // defaults them to "" and null respectively.
        if (BitPacker.isBitClear(presentFields, 1)) {
            WireFormat.writeString(event.processName, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 2)) {
            WireFormat.writeString(event.displayName, output, outputStrings);
        }
        // The first ProcessRelation constant is omitted and read back as SELF, so that constant must
        // stay first.
        if (BitPacker.isBitClear(presentFields, 3)) {
            WireFormat.writeEnum(event.type, output);
        }
    }

    static ProcessInfo readEventFields(ScanInput input, List<String> inputStrings) {
        // Reads in the writer's order: header byte, then id, name, commandLine and type, each only
        // when its bit is clear.
        byte presentFields = KryoReadUtil.readByte(input);
        long id = BitPacker.isBitClear(presentFields, 0) ? KryoReadUtil.readVarLong(input) : 0L;
        String name = BitPacker.isBitClear(presentFields, 1) ? KryoReadUtil.readString(input, inputStrings) : "";
        String commandLine = BitPacker.isBitClear(presentFields, 2) ? KryoReadUtil.readString(input, inputStrings) : null;
        ProcessRelation type = BitPacker.isBitClear(presentFields, 3)
                ? KryoReadUtil.readEnum(ProcessRelation.values(), input)
                : ProcessRelation.SELF;
        // Values are passed by position, so the decoded fields must stay in the constructor's
        // order.
        return new ProcessInfo(id, name, commandLine, type);
    }
}
