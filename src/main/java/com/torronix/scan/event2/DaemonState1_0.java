/*
 * Captures a daemon snapshot of start time, build number, count of running daemons and idle
 * timeout, all primitives stored as given by the Jackson constructor. equals compares the four
 * fields directly, and hashCode combines them by hand with the multiply-by-31 scheme.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

@SinceVersion(version = "3.0")
@SinceRange(since = "1.0", until = "1.9")
public class DaemonState1_0 implements ScanMarker {

    public final long startTime;
    public final int buildNumber;
    public final int numberOfRunningDaemons;
    public final long idleTimeout;

    @JsonCreator
    public DaemonState1_0(long startTime, int buildNumber, int numberOfRunningDaemons, long idleTimeout) {
        this.startTime = startTime;
        this.buildNumber = buildNumber;
        this.numberOfRunningDaemons = numberOfRunningDaemons;
        this.idleTimeout = idleTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DaemonState1_0 that = (DaemonState1_0) o;
        return startTime == that.startTime
                && buildNumber == that.buildNumber
                && numberOfRunningDaemons == that.numberOfRunningDaemons
                && idleTimeout == that.idleTimeout;
    }

    /**
     * Each long is folded into 32 bits by XORing its high half into its low half, as Long.hashCode
     * does. For startTime 4294967301 (2^32+5), startTime>>>32 is 1, the XOR gives 2^32+4, and the
     * int cast keeps 4. With buildNumber 2, one running daemon and idleTimeout 0, this gives
     * 31*4+2=126, then 31*126+1=3907, then 31*3907+0=121117.
     */
    @Override
    public int hashCode() {
        int result = (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + buildNumber;
        result = 31 * result + numberOfRunningDaemons;
        result = 31 * result + (int) (idleTimeout ^ (idleTimeout >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "DaemonState_1_0{" +
                "startTime=" + startTime +
                ", buildNumber=" + buildNumber +
                ", numberOfRunningDaemons=" + numberOfRunningDaemons +
                ", idleTimeout=" + idleTimeout +
                '}';
    }

}
