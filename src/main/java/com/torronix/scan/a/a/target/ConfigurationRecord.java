/*
 * An immutable record of a long id, three strings and a map of string pairs, which Jackson creates
 * through the annotated constructor. Each reference field passes through Preconditions2 at
 * construction. equals then calls the fields' own equals directly with no null handling, so it
 * depends on those fields holding objects. Hashing uses Objects.hash over the same five fields in
 * the same order.
 */
package com.torronix.scan.a.a.target;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Map;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class ConfigurationRecord implements ScanMarker {
    public final long id;
    public final String mnemonic;
    public final String platformName;
    public final String cpu;
    public final Map<String, String> makeVariables;

    @JsonCreator
    public ConfigurationRecord(
        @ScanParameterMarker long id,
        String mnemonic,
        String platformName,
        String cpu,
        Map<String, String> makeVariables
    ) {
        this.id = id;
        this.mnemonic = Preconditions2.checkNotNull(mnemonic);
        this.platformName = Preconditions2.checkNotNull(platformName);
        this.cpu = Preconditions2.checkNotNull(cpu);
        // The map goes through checkEntries, and that result goes through checkNotNull; the field
        // holds whatever comes back.
        this.makeVariables = Preconditions2.checkNotNull(Preconditions2.checkEntries(makeVariables));
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ConfigurationRecord that = (ConfigurationRecord) o;

        // The cheap long comparison comes first, so records with different ids return before any
        // string or map comparison runs.
        return id == that.id
               && mnemonic.equals(that.mnemonic)
               && platformName.equals(that.platformName)
               && cpu.equals(that.cpu)
               && makeVariables.equals(that.makeVariables);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, mnemonic, platformName, cpu, makeVariables);
    }

    @Override
    public String toString() {
        return "BzlConfiguration_1_0{" +
            "id=" + id +
            ", mnemonic='" + mnemonic + '\'' +
            ", platformName='" + platformName + '\'' +
            ", cpu='" + cpu + '\'' +
            ", makeVariables=" + makeVariables +
            '}';
    }
}
