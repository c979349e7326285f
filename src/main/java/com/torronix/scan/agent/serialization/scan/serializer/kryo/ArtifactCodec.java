/*
 * Encodes and decodes a GoalExecutionStarted as one header byte followed only by the fields that
 * header marks as present. The writer builds the header from one predicate per field and writes
 * it. It then tests each bit index of the returned byte to decide whether that field's bytes
 * follow. The reader walks the same indices in the same order and fills skipped fields with
 * defaults. Strings go through a table that is passed down from the typed entry points, which
 * create a fresh one on each call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.GoalExecutionStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtifactCodec extends AbstractKryoSerializer {

  /**
   * Passes a new empty list as the string table, so nothing read by an earlier call is visible to
   * readString here.
   */
  public GoalExecutionStarted readArtifact(ScanInput input) {
    return readArtifactFields(input, new ArrayList<>());
  }

  public void writeArtifact(GoalExecutionStarted object, ScanOutput output) {
    writeArtifactFields(object, output, new HashMap<>());
  }


  /**
   * Bit index i belongs to the i-th predicate given to packBits. A field is written only when
   * isBitClear reports true for its index, so these blocks and readArtifactFields must keep the
   * same index-to-field order.
   */
  public static void writeArtifactFields(GoalExecutionStarted value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNonZero(value.id),
      isNonEmpty(value.name),
      isNonEmpty(value.executionId),
      isNonZero(value.projectId),
      isNonEmpty(value.mojoClassName),
      isNonZero(value.pluginId),
      isNotNull(value.buildPhase)
    ), out);
    if (BitPacker.isBitClear(bits, 0)) {
      writeLong(value.id, out);
    }
    if (BitPacker.isBitClear(bits, 1)) {
      writeString(value.name, out, strings);
    }
    if (BitPacker.isBitClear(bits, 2)) {
      writeString(value.executionId, out, strings);
    }
    if (BitPacker.isBitClear(bits, 3)) {
      writeLong(value.projectId, out);
    }
    if (BitPacker.isBitClear(bits, 4)) {
      writeString(value.mojoClassName, out, strings);
    }
    if (BitPacker.isBitClear(bits, 5)) {
      writeLong(value.pluginId, out);
    }
    if (BitPacker.isBitClear(bits, 6)) {
      writeString(value.buildPhase, out, strings);
    }
  }

  /**
   * Defaults follow the write predicate: 0 for fields tested with isNonZero, an empty string for
   * isNonEmpty, and null for buildPhase, which is tested with isNotNull. Fields must be read in
   * the writer's order and with matching encodings, such as readLong for writeLong.
   */
  public static GoalExecutionStarted readArtifactFields(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    long id = BitPacker.isBitClear(bits, 0) ? readLong(in) : 0;
    String name = BitPacker.isBitClear(bits, 1) ? readString(in, strings) : "";
    String executionId = BitPacker.isBitClear(bits, 2) ? readString(in, strings) : "";
    long projectId = BitPacker.isBitClear(bits, 3) ? readLong(in) : 0;
    String mojoClassName = BitPacker.isBitClear(bits, 4) ? readString(in, strings) : "";
    long pluginId = BitPacker.isBitClear(bits, 5) ? readLong(in) : 0;
    String buildPhase = BitPacker.isBitClear(bits, 6) ? readString(in, strings) : null;
    return new GoalExecutionStarted(id, name, executionId, projectId, mojoClassName, pluginId, buildPhase);
  }

  /**
   * Adapts the untyped serializer entry point by casting. A value of any other type throws
   * ClassCastException before any byte is written.
   */
  @Override
  public void writeValue(Object object, ScanOutput output) {
    writeArtifact((GoalExecutionStarted) object, output);
  }

  @Override
  public Object readValue(ScanInput input) {
    return readArtifact(input);
  }
}
