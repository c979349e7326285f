/*
 * Immutable record of a started npm process: an id, the script it ran as a FileRef, and an
 * optional argument list. The constructor checks script with Preconditions2.checkNotNull but
 * leaves args optional. Equality and hashing cover all three fields, and toString prints them
 * under a fixed label.
 */
package com.torronix.scan.npm.process;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.npm.fileref.FileRef;

import java.util.List;
import java.util.Objects;

/**
 * Represents npm process started event
 */
@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "0.10.0", until = "3.0.0")
public class TimedEntriesEvent implements ScanMarker {

    public final long id;

    public final FileRef script;

    @Nullable2(description = "when script did not have any arguments")
    public final List<String> args;

    @JsonCreator
    public TimedEntriesEvent(@ScanParameterMarker long id, FileRef script, @Nullable2 List<String> args) {
        this.id = id;
        this.script = Preconditions2.checkNotNull(script);
        // args goes through Preconditions2.copyOrNull rather than checkNotNull, since a script
        // without arguments is allowed.
        this.args = Preconditions2.copyOrNull(args);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimedEntriesEvent that = (TimedEntriesEvent) o;
        // id is a primitive and compared with ==. script and args use Objects.equals, so args
        // lists match element by element in order, per the List contract, or are both null.
        return id == that.id && Objects.equals(script, that.script) && Objects.equals(args, that.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, script, args);
    }

    @Override
    public String toString() {
        return "NpmProcessStarted_1_0{" +
            "id=" + id +
            ", script=" + script +
            ", args=" + args +
            '}';
    }
}
