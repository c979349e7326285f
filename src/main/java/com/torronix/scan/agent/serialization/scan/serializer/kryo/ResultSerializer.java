/*
 * Encodes and decodes DockerBuildStepFinished, made of a step id, an outcome and an optional
 * failure id, behind a one-byte presence header. Each field follows the header in bit order,
 * written only when its bit marks it present. readFields fills in defaults for the rest. A string
 * table is created and passed along as in the other serializers, but no field here is a string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.build.DockerBuildStepFinished;
import com.torronix.scan.docker.build.DockerBuildStepOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class ResultSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DockerBuildStepFinished) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DockerBuildStepFinished readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DockerBuildStepFinished event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DockerBuildStepFinished event, ScanOutput out, Map<String, Integer> strTbl) {
        // The outcome is tested with isNotFirstConstant and falls back to SUCCESS on read, so the
        // two stay consistent only while they name the same DockerBuildStepOutcome constant.
        // failureId is left out only when null, so a failure id of 0 is still written.
        byte bitfield = packBits(isNonZero(event.stepId), isNotFirstConstant(event.outcome), isNotNull(event.failureId));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) {
            writeLong(event.stepId, out);
        }
        if (isBitClear(presence, 1)) {
            writeEnum(event.outcome, out);
        }
        if (isBitClear(presence, 2)) {
            writeLong(event.failureId, out);
        }
    }

    public static DockerBuildStepFinished readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        // For example, step id 0 with an outcome the writer leaves out and no failure id sets all
        // three bits to absent. Only the header byte is written, and it reads back as 0, SUCCESS
        // and null.
        long stepId = isBitClear(presence, 0)
                ? readLong(in) : 0L;
        DockerBuildStepOutcome outcome = isBitClear(presence, 1)
                ? readEnum(DockerBuildStepOutcome.values(), in) : DockerBuildStepOutcome.SUCCESS;
        Long failureId = isBitClear(presence, 2)
                ? readLong(in) : null;
        return new DockerBuildStepFinished(stepId, outcome, failureId);
    }
}
