/*
 * Deprecation notice extended with an optional documentation URL; the parent constructor builds
 * and checks the five inherited fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@VersionInfo(since = "4.10")
@SchemaVersion(added = "3.3")
public class DeprecationNoticeWithDocs extends DeprecationNotice {

    @Nullable2(description = "for < Gradle 6.2 and when the deprecation notice does not include a documentation URL")
    public final String documentationUrl;

    @JsonCreator
    public DeprecationNoticeWithDocs(@ScanParameterMarker long id, String message, String removalDetails, String type, @Nullable2 String advice, @Nullable2 String documentationUrl) {
        super(id, message, removalDetails, type, advice);
        this.documentationUrl = documentationUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The parent's equals runs first and repeats the class check, so a DeprecationNotice and
        // this subclass are never equal, even when all shared fields match.
        if (!super.equals(o)) {
            return false;
        }
        DeprecationNoticeWithDocs other = (DeprecationNoticeWithDocs) o;
        return Objects.equals(documentationUrl, other.documentationUrl);
    }

    @Override
    public int hashCode() {
        // With a null URL this becomes 31 * (31 + superHash), since Objects.hash counts null as 0.
        return Objects.hash(super.hashCode(), documentationUrl);
    }

    @Override
    public String toString() {
        // The _1_1 suffix lets printed output tell this type apart from the parent's _1_0 form.
        return "DeprecationNotice_1_1{" +
            "id=" + id +
            ", message='" + message + '\'' +
            ", removalDetails='" + removalDetails + '\'' +
            ", type='" + type + '\'' +
            ", advice='" + advice + '\'' +
            ", documentationUrl='" + documentationUrl + '\'' +
            '}';
    }
}
