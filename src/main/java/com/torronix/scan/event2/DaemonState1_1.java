/*
 * Adds an optional single-use flag to the daemon snapshot, null when that information is not
 * available. Construction, equality and hashing extend DaemonState1_0 field by field.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;

@SinceVersion(version = "3.0")
@SinceRange(since = "1.10")
public class DaemonState1_1 extends DaemonState1_0 {

    /**
     * A boxed Boolean rather than a boolean, so true, false and unknown can be kept apart.
     */
    @Nullable2(description = "when information not available from Gradle < 4.3")
    public final Boolean singleUse;

    @JsonCreator
    public DaemonState1_1(long startTime, int buildNumber, int numberOfRunningDaemons, long idleTimeout, @Nullable2 Boolean singleUse) {
        super(startTime, buildNumber, numberOfRunningDaemons, idleTimeout);
        this.singleUse = singleUse;
    }

    /**
     * super.equals handles the class check and the four inherited fields. singleUse is compared
     * null-safely, so two nulls match, while null never matches true or false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DaemonState1_1 that = (DaemonState1_1) o;
        return singleUse != null ? singleUse.equals(that.singleUse) : that.singleUse == null;
    }

    /**
     * Continues the parent's multiply-by-31 chain, where null adds 0, true adds 1231 and false
     * adds 1237. A parent hash of 10 therefore gives 310, 1541 or 1547.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (singleUse != null ? singleUse.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DaemonState_1_1{" +
                "singleUse=" + singleUse +
                ", startTime=" + startTime +
                ", buildNumber=" + buildNumber +
                ", numberOfRunningDaemons=" + numberOfRunningDaemons +
                ", idleTimeout=" + idleTimeout +
                '}';
    }
}
