/*
 * Encodes an SbtIndexedSamples as a header byte followed by its indices (a list of int lists), its
 * samples (a list of byte arrays) and its max, each only when its header bit is clear, and decodes
 * the same layout. It takes no string table, so callers invoke it without visitedStrings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.SbtIndexedSamples;
import java.util.Collections;
import java.util.List;

public class RecordListSerializer {

  /**
   * Bits 0, 1 and 2 gate indices, samples and max in that order, and read must test them the same
   * way. The calling serializers write this block with no presence bit of their own, so event must
   * be non-null.
   */
  static void write(SbtIndexedSamples event, ScanOutput out) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNonEmptyCollection(event.indices),
      WireFormat.isNonEmptyCollection(event.samples),
      WireFormat.isNonZero(event.max)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);


    if (BitPacker.isBitClear(bits, 0)) {
      writeIntListList(event.indices, out);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      writeByteArrayList(event.samples, out);
    }

    if (BitPacker.isBitClear(bits, 2)) {
      WireFormat.writeVarLong(event.max, out);
    }
  }

  private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
    WireFormat.writeVarInt(values.size(), out);
    for (Integer v: values) {
      WireFormat.writeVarInt(v, out);
    }
  }

  /**
   * Writes the outer count and then each inner list as a count plus its values. For example, [[1,
   * 2]] becomes writeVarInt calls with 1, 2, 1, 2.
   */
  private static void writeIntListList(List<? extends List<Integer>> values, ScanOutput out) {
    WireFormat.writeVarInt(values.size(), out);
    for (List<Integer> v: values) {
      writeIntList(v, out);
    }
  }

  /**
   * Writes a count, then each byte array with writeBytes, matching the readPlainList over
   * readBytes in read.
   */
  private static void writeByteArrayList(List<? extends byte[]> values, ScanOutput out) {
    WireFormat.writeVarInt(values.size(), out);
    for (byte[] v: values) {
      WireFormat.writeBytes(v, out);
    }
  }

  static SbtIndexedSamples read(ScanInput in) {
    byte bits = KryoReadUtil.readByte(in);

    // Missing lists come back as immutable empty lists, and a missing max comes back as 0.
    List<List<Integer>> indices = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readPlainList(() -> KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in), in) : Collections.emptyList();

    List<byte[]> samples = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readPlainList(() -> KryoReadUtil.readBytes(in), in) : Collections.emptyList();

    long max = BitPacker.isBitClear(bits, 2)? KryoReadUtil.readVarLong(in) : 0;

    SbtIndexedSamples result = new SbtIndexedSamples(indices, samples, max);

    return result;
  }
}
