/*
 * Immutable value holding the user name and public host name of the machine running an npm build,
 * either of which may be null. Jackson builds it through the annotated constructor, and equals,
 * hashCode and toString all compare or print the same two fields, so two agents with equal fields
 * are interchangeable as map keys or set members.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmBuildAgent implements ScanMarker {

    @Nullable(description = "when the username cannot be determined")
    public final String username;

    @Nullable(description = "when the public hostname cannot be resolved")
    public final String publicHostname;

    @JsonCreator
    public NpmBuildAgent(
            @Nullable String username,

            @Nullable String publicHostname) {
        this.username = username;
        this.publicHostname = publicHostname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmBuildAgent other = (NpmBuildAgent) o;
        return Objects.equals(username, other.username) && Objects.equals(publicHostname, other.publicHostname);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so an agent with both fields null hashes to 31 * (31 + 0) + 0 =
        // 961.
        return Objects.hash(username, publicHostname);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("NpmBuildAgent_1_0{")
                .append("username='").append(username).append('\'')
                .append(", publicHostname='").append(publicHostname).append('\'')
                .append('}')
                .toString();
    }
}
