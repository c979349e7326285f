/*
 * Serializes a build-finished record made of an optional exit-code record and optional failure
 * details, handing each part to IntStringRecordSerializerHelper and BlobEventSerializer. A header
 * byte with two not-null flags comes first, and a part's bytes follow only when its bit is clear.
 * On reading, a part whose bit is set stays null. The same string table is passed down to both
 * nested writers and readers, so both parts use one table and must be read back in the order they
 * were written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.BzlBuildFinishedExitCode;
import com.torronix.scan.bazel.event.BzlBuildFinishedWithDetails;
import com.torronix.scan.bazel.failure.BzlFailureDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeEventSerializer extends AbstractKryoSerializer {

    public BzlBuildFinishedWithDetails readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(BzlBuildFinishedWithDetails value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(BzlBuildFinishedWithDetails event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header byte flags which of the fields follow
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
                        WireFormat.isNotNull(event.exitCode), WireFormat.isNotNull(event.buildFailureDetails)
                ), out);

        if (BitPacker.isBitClear(header, 0)) {
            IntStringRecordSerializerHelper.writeRecord(event.exitCode, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            BlobEventSerializer.writeFields(event.buildFailureDetails, out, visitedStrings);
        }
    }

    /**
     * Reads the exit code before the failure details because the writer emits them in that order.
     * Swapping the two blocks would make each nested reader consume the other's bytes.
     */
    public static BzlBuildFinishedWithDetails readFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        BzlBuildFinishedExitCode exitCode = null;
        if (BitPacker.isBitClear(header, 0)) {
            exitCode = IntStringRecordSerializerHelper.readRecord(in, visitedStrings);
        }
        BzlFailureDetails buildFailureDetails = null;
        if (BitPacker.isBitClear(header, 1)) {
            buildFailureDetails = BlobEventSerializer.readFields(in, visitedStrings);
        }

        return new BzlBuildFinishedWithDetails(exitCode, buildFailureDetails);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BzlBuildFinishedWithDetails) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
