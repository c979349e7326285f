/*
 * Serializes a StyledTextWithOwner as a header byte, then its list of OutputSpan entries through
 * NamedStringListCodec and its OutputOwner through TaskLongCodec, each only when its bit is clear.
 * Span entries share the visitedStrings table, but the owner codec is not given it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.output.OutputOwner;
import com.torronix.scan.sbt.output.OutputSpan;
import com.torronix.scan.sbt.output.StyledTextWithOwner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpanEventSerializer2 extends AbstractKryoSerializer {

  public StyledTextWithOwner readEvent(ScanInput kin) {
    return readEvent(kin, new ArrayList<>());
  }

  public void writeEvent(StyledTextWithOwner value, ScanOutput kout) {
    writeEvent(value, kout, new HashMap<>());
  }

  /**
   * Bit 0 gates spans and bit 1 gates owner, both tested with isNotNull. Unlike most serializers
   * here, a missing spans list reads back as null rather than an empty list, so readers of the
   * result must handle null in both fields.
   */
  public static void writeEvent(StyledTextWithOwner event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNotNull(event.spans),
      WireFormat.isNotNull(event.owner)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);

    if (BitPacker.isBitClear(bits, 0)) {
      writeSpans(event.spans, out, visitedStrings);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      TaskLongCodec.writeFields(event.owner, out);
    }
  }

  /**
   * Writes the span count, then each span in list order. In readEvent, readPlainList consumes the
   * count and calls NamedStringListCodec.readFields once per span.
   */
  private static void writeSpans(List<? extends OutputSpan> values, ScanOutput out, Map<String, Integer> visitedStrings) {
    WireFormat.writeVarInt(values.size(), out);
    for (OutputSpan v: values) {
      NamedStringListCodec.writeFields(v, out, visitedStrings);
    }
  }

  public static StyledTextWithOwner readEvent(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    List<OutputSpan> spans = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readPlainList(() -> NamedStringListCodec.readFields(in, visitedStrings), in) : null;

    OutputOwner owner = BitPacker.isBitClear(bits, 1)? TaskLongCodec.readFields(in) : null;

    return new StyledTextWithOwner(spans, owner);
  }

  /**
   * A value that is not a StyledTextWithOwner fails the cast with ClassCastException before
   * writing.
   */
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((StyledTextWithOwner) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
