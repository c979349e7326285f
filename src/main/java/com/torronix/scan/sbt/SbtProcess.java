/*
 * Immutable description of one process: a long id, a required name, an optional display name and
 * its ProcessRelation. The constructor passes name and type through Preconditions2.checkNotNull,
 * and equals and hashCode call methods on those two fields directly.
 */
package com.torronix.scan.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

@JavaVersionSince("1.7.0")
@ApiVersion("1.1")
public class SbtProcess {

    public final long id;

    public final String name;

    /**
     * May be null, so equals and hashCode use the null-tolerant Objects helpers, and toString
     * prints null between the quotes.
     */
    @Nullable2("if no suitable display name is available")
    public final String displayName;

    public final ProcessRelation type;

    @JsonCreator
    public SbtProcess(long id, String name, @Nullable2 String displayName, ProcessRelation type) {
        this.id = id;
        this.name = Preconditions2.checkNotNull(name);
        this.displayName = displayName;
        this.type = Preconditions2.checkNotNull(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SbtProcess that = (SbtProcess) o;
        // Enum constants are singletons, so type is compared with ==; displayName is the only
        // field that needs Objects.equals, because it can be null.
        return id == that.id &&
                name.equals(that.name) &&
                Objects.equals(displayName, that.displayName) &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + name.hashCode();
        result = 31 * result + Objects.hashCode(displayName);
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SbtProcess_1_0{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", type=" + type +
                '}';
    }

}
