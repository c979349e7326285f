/*
 * Identifies the source of a console line by a process kind and a numeric id.
 * ConsoleAnnotatedEvent may hold one, and ConsoleSourcedEvent requires one. Instances are
 * immutable and compare by value.
 */
package com.torronix.scan.npm.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "3.0.0")
public class ConsoleAnnotation {

    /**
     * ProcessKind declares only PROCESS, so a non-null value here is always PROCESS.
     */
    public final ProcessKind type;

    public final long id;

    @JsonCreator
    public ConsoleAnnotation(ProcessKind type, @ScanParameterMarker long id) {
        this.type = Preconditions2.checkNotNull(type);
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsoleAnnotation that = (ConsoleAnnotation) o;
        // Enum constants are singletons, so == compares type correctly, and id is a primitive.
        return id == that.id && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }

    @Override
    public String toString() {
        return "NpmOutputOwnerRef_1_0{" +
            "type=" + type +
            ", id=" + id +
            '}';
    }

}
