/*
 * Holds a JSON string and a long id, which Jackson sets through the annotated constructor;
 * ProfileWithFailure extends it. Two instances are equal only when they have the same class, id
 * and string.
 */
package com.torronix.scan.a.a.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0",label = "1.0")
public class ProfileV1 implements ScanMarker {
    public final String profileJson;
    public final long id;

    @JsonCreator
    public ProfileV1(
        @ScanParameterMarker long id,
        String profileJson
    ) {
        this.id = id;
        // profileJson is stored as Preconditions2.checkNotNull returns it; the id is taken as
        // given.
        this.profileJson = Preconditions2.checkNotNull(profileJson);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ProfileV1 that = (ProfileV1) o;

        if (id != that.id) {
            return false;
        }
        return Objects.equals(profileJson, that.profileJson);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(profileJson);
        // Starts from Objects.hash(profileJson), which is 31 plus the string's hash h, then adds
        // the id folded by XOR of its high and low 32-bit halves. For id 5 the fold is 5, so the
        // result is 31 * (31 + h) + 5.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "BzlProfile_1_0{" +
            "profileJson='" + profileJson + '\'' +
            ", id=" + id +
            '}';
    }
}
