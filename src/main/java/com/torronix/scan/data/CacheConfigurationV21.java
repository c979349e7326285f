/*
 * Extends CacheConfigurationV20 with the nullable Boolean storeDisabledDueToRequireClean and
 * includes it in equality, hashing and toString. The constructor first passes the four inherited
 * values to the super constructor, then assigns the flag.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.RemoteConnectorSetting;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(since = "2.5")
public class CacheConfigurationV21 extends CacheConfigurationV20 {

    @Nullable(when = "when build caching is globally disabled")
    public final Boolean storeDisabledDueToRequireClean;

    @JsonCreator
    public CacheConfigurationV21(@Nullable DisabledReasonCategory disabledReasonCategory, @Nullable String disabledReason, @Nullable LocalConnectorWithStore local, @Nullable RemoteConnectorSetting remote, @Nullable Boolean storeDisabledDueToRequireClean) {
        super(disabledReasonCategory, disabledReason, local, remote);
        this.storeDisabledDueToRequireClean = storeDisabledDueToRequireClean;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && this.getClass() == o.getClass()) {
            // super.equals repeats the class check and compares the four inherited fields. The
            // flag is compared only if those match, using Objects.equals, so two nulls match.
            if (!super.equals(o)) {
                return false;
            } else {
                CacheConfigurationV21 other = (CacheConfigurationV21)o;
                return Objects.equals(this.storeDisabledDueToRequireClean, other.storeDisabledDueToRequireClean);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Objects.hash of two values equals 961 + 31*a + b, with int overflow wrapping. With a
        // null flag the result is 961 + 31 * super.hashCode(). Boolean.TRUE adds 1231 and
        // Boolean.FALSE adds 1237.
        return Objects.hash(new Object[]{super.hashCode(), this.storeDisabledDueToRequireClean});
    }

    @Override
    public String toString() {
        return "MvnBuildCacheConfiguration_2_1{disabledReasonCategory=" + this.disabledReasonCategory + ", disabledReason='" + this.disabledReason + '\'' + ", local=" + this.local + ", remote=" + this.remote + ", storeDisabledDueToRequireClean=" + this.storeDisabledDueToRequireClean + '}';
    }
}
