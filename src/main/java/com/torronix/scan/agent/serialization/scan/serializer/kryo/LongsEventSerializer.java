package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsSnapshottingFinishedV10;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongsEventSerializer extends AbstractKryoSerializer {
    public TaskInputsSnapshottingFinishedV10 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsSnapshottingFinishedV10 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsSnapshottingFinishedV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Six fields use bits 0 to 5 of one header. The long fields are omitted when they are 0,
        // while hash and fileInputs are omitted only when null.
        short header = HeaderBits.packBits(WireFormat.isNonZero(event.task), WireFormat.isNotNull(event.hash), WireFormat.isNonZero(event.implementation), WireFormat.isNonZero(event.propertyNames), WireFormat.isNonZero(event.valueInputs), WireFormat.isNotNull(event.fileInputs));
        header = WireFormat.writeByteHeader(header, out);
        if (HeaderBits.isBitClear(header, 0)) {
            WireFormat.writeLong(event.task, out);
        }
        if (HeaderBits.isBitClear(header, 1)) {
            WireFormat.writeBytes(event.hash, out);
        }
        if (HeaderBits.isBitClear(header, 2)) {
            WireFormat.writeLong(event.implementation, out);
        }
        if (HeaderBits.isBitClear(header, 3)) {
            WireFormat.writeLong(event.propertyNames, out);
        }
        if (HeaderBits.isBitClear(header, 4)) {
            WireFormat.writeLong(event.valueInputs, out);
        }
        if (HeaderBits.isBitClear(header, 5)) {
            // fileInputs is written as a size followed by each long, matching readPlainList of
            // readLong.
            writeLongs(event.fileInputs, out);
        }
    }

    private static void writeLongs(List<? extends Long> longs, ScanOutput out) {
        WireFormat.writeVarInt(longs.size(), out);
        for (Long lng : longs) {
            WireFormat.writeLong(lng, out);
        }
    }

    public static TaskInputsSnapshottingFinishedV10 readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = WireReader.readByte(in);
        long task = HeaderBits.isBitClear(header, 0) ? WireReader.readLong(in) : 0;
        // A null hash is restored as null; an empty array is written and restored as empty.
        byte[] hash = HeaderBits.isBitClear(header, 1) ? WireReader.readBytes(in) : null;
        long implementation = HeaderBits.isBitClear(header, 2) ? WireReader.readLong(in) : 0;
        long propertyNames = HeaderBits.isBitClear(header, 3) ? WireReader.readLong(in) : 0;
        long valueInputs = HeaderBits.isBitClear(header, 4) ? WireReader.readLong(in) : 0;
        // An absent fileInputs reads back as null rather than an empty list.
        List<Long> fileInputs = HeaderBits.isBitClear(header, 5) ? WireReader.readPlainList(() -> WireReader.readLong(in), in) : null;
        return new TaskInputsSnapshottingFinishedV10(
            task,
            hash,
            implementation,
            propertyNames,
            valueInputs,
            fileInputs
        );
    }

    @Override
    public void write(Object event, ScanOutput kout) {
        writeEvent((TaskInputsSnapshottingFinishedV10) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
