/*
 * Immutable user link made of a label and a URL string, both passed through checkNotNull before
 * being stored; equals, hashCode and toString use the two together.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmUserLink implements ScanMarker {

    public final String label;
    public final String url;

    @JsonCreator
    public NpmUserLink(String label, String url) {
        this.label = checkNotNull(label);
        this.url = checkNotNull(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmUserLink other = (NpmUserLink) o;
        // Two links with the same URL but different labels are different values, as are the same
        // label with different URLs.
        return Objects.equals(label, other.label) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, url);
    }

    @Override
    public String toString() {
        // Neither string is escaped, so a quote inside the label or URL appears verbatim inside
        // the quoted text.
        return new StringBuilder()
                .append("NpmUserLink_1_0{")
                .append("label='").append(label).append('\'')
                .append(", url='").append(url).append('\'')
                .append('}')
                .toString();
    }
}
