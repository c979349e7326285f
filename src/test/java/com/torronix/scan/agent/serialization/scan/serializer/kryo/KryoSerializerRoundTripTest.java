package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ConfigurationResolutionResult_2_0;
import com.torronix.scan.data.InputsValueProperties;
import com.torronix.scan.event2.BuildAgent;
import com.torronix.scan.event2.ConfigurationResolutionFinishedV2_0;
import com.torronix.scan.event2.OsV1_0;
import com.torronix.scan.event2.TaskInputsSnapshottingFinishedV20;
import com.torronix.scan.event2.TestFinished;
import com.torronix.scan.npm.core.agent.BuildAgentCheckInFinishedV1_0;
import com.torronix.scan.npm.output.ConsoleAnnotation;
import com.torronix.scan.npm.output.ProcessKind;
import com.torronix.scan.telemetry.network.TripleString;
import com.torronix.scan.telemetry.taskinputs.TaskInputsSnapshot;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * What a Kryo event serializer writes, the same serializer reads back as an equal event: header
 * bits, list sizes, string back-references and omitted fields line up on both sides.
 */
class KryoSerializerRoundTripTest {

    @Test
    void writtenEventsReadBackEqual() {
        BuildAgent agent = new BuildAgent("dev", "host", null, List.of("10.1.2.3", "host", "10.1.2.3"));
        assertEquals(agent, roundTrip(new StringListEventSerializer5(), agent));

        ConsoleAnnotation annotation = new ConsoleAnnotation(ProcessKind.PROCESS, 4711);
        ScanOutput out = new ScanOutput(64, -1);
        ProcessInfoCodec.write(annotation, out);
        assertEquals(annotation, ProcessInfoCodec.read(new ScanInput(out.toByteArray())));
    }

    @Test
    void taskInputsSnapshotReadsBackThroughTheNestedBlobFields() {
        TaskInputsSnapshot snapshot = new TaskInputsSnapshot(new byte[]{1, 2, 3}, 11, 0, 13, List.of(21L, 22L));
        TaskInputsSnapshottingFinishedV20 finished = new TaskInputsSnapshottingFinishedV20(7, snapshot, null);
        assertEquals(finished, roundTrip(new LongFlagEventSerializer(), finished));
    }

    @Test
    void checkInFinishedReadsBackWithItsServerAndTime() {
        BuildAgentCheckInFinishedV1_0 checkIn = new BuildAgentCheckInFinishedV1_0(new TripleString("edge-1", "", "eu-west"), 1_700_000_000_000L);
        assertEquals(checkIn, roundTrip(new IdentifiedValueSerializer(), checkIn));
    }

    @Test
    void testFinishedReadsBackWithItsTaskAndTestId() {
        TestFinished finished = new TestFinished(12, 34, true, false, null);
        assertEquals(finished, roundTrip(new FlaggedEventSerializer5(), finished));
    }

    @Test
    void osReadsBackWithEachOfItsFourStrings() {
        OsV1_0 os = new OsV1_0("unix", "Linux", "6.8", "amd64");
        assertEquals(os, roundTrip(new QuadStringSerializer(), os));
    }

    @Test
    void byteArrayHashesReadBackEqualByContent() {
        InputsValueProperties properties = new InputsValueProperties(5, List.of(new byte[]{1, 2}, new byte[]{3}));
        assertEquals(properties, roundTrip(new AttachmentEventSerializer(), properties));
    }

    @Test
    void resolutionResultWithoutFailuresReadsBack() {
        ConfigurationResolutionFinishedV2_0 finished = new ConfigurationResolutionFinishedV2_0(3, new ConfigurationResolutionResult_2_0(true, 1, Map.of(1L, 2L), null));
        assertEquals(finished, roundTrip(new IdPropertiesSerializer(), finished));
    }

    @SuppressWarnings("unchecked")
    private static Object roundTrip(AbstractKryoSerializer serializer, Object event) {
        ScanOutput out = new ScanOutput(64, -1);
        serializer.write(event, out);
        return serializer.read(new ScanInput(out.toByteArray()));
    }
}
