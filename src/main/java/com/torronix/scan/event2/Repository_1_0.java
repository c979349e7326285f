/*
 * Event value that describes a repository by a numeric id, a type string, a name and a map of
 * properties with values of any type. type and name pass through Preconditions2.checkNotNull and
 * properties through Preconditions2.checkMap; all four fields take part in equals, hashCode and
 * toString, and the map is printed through MapFormatter.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Map;
import java.util.Objects;

@ToolVersions(since = "4.10")
@PluginVersions(since = "1.16")
public class Repository_1_0 implements ScanMarker {

    /**
     * Set from the constructor's id parameter, which carries the ScanParameterMarker annotation.
     */
    public final long repositoryId;

    /**
     * The repository type.
     */
    public final String type;

    /**
     * The repository name.
     */
    public final String name;

    /**
     * Arbitrary properties of the repository.
     */
    public final Map<String, ?> properties;

    @JsonCreator
    public Repository_1_0(@ScanParameterMarker long id, String type, String name, Map<String, ?> properties) {
        this.repositoryId = id;
        this.type = Preconditions2.checkNotNull(type);
        this.name = Preconditions2.checkNotNull(name);
        this.properties = Preconditions2.checkMap(properties);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Repository_1_0 that = (Repository_1_0) o;
        // Map equality compares entries without regard to order, so two property maps built in
        // different insertion orders still match.
        return repositoryId == that.repositoryId &&
                Objects.equals(type, that.type) &&
                Objects.equals(name, that.name) &&
                Objects.equals(properties, that.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(repositoryId, type, name, properties);
    }

    @Override
    public String toString() {
        // The label prints this field as id, not as repositoryId.
        return "Repository_1_0{" +
                "id=" + repositoryId +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", properties=" + MapFormatter.format(properties) +
                '}';
    }

}
