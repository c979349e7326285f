/*
 * Immutable description of how a test-target attempt was executed, held as the optional
 * executionInfo of BzlTestTargetAttemptFinished. It is versioned but, unlike the event records,
 * implements no marker interface and carries no id of its own.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class BzlTestTargetAttemptExecutionInfo {

    public final String strategy;
    public final boolean cachedRemotely;
    public final int exitCode;
    @Nullable
    public final String hostname;

    @JsonCreator
    public BzlTestTargetAttemptExecutionInfo(String strategy,
                                             boolean cachedRemotely,
                                             int exitCode,
                                             @Nullable String hostname) {
        this.strategy = strategy;
        this.cachedRemotely = cachedRemotely;
        this.exitCode = exitCode;
        this.hostname = hostname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BzlTestTargetAttemptExecutionInfo that = (BzlTestTargetAttemptExecutionInfo) o;
        // strategy must be non-null since it is dereferenced; hostname, being nullable, is matched
        // null-to-null explicitly before falling back to String.equals.
        return cachedRemotely == that.cachedRemotely && exitCode == that.exitCode && strategy.equals(that.strategy)&& ((hostname == null)? (that.hostname == null):hostname.equals(that.hostname));
    }

    @Override
    public int hashCode() {
        int result = strategy.hashCode();
        // The boolean contributes 1 for true and 0 for false to the running 31-based hash.
        result = 31 * result + (cachedRemotely ? 1 : 0);
        result = 31 * result + exitCode;
        result = 31 * result + (hostname != null ? hostname.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null hostname prints as 'null' inside quotes, the same text a hostname holding the
        // word null would give.
        return "BzlTestTargetAttemptExecutionInfo_1_0{" +
                "strategy='" + strategy + '\'' +
                ", cachedRemotely=" + cachedRemotely +
                ", exitCode=" + exitCode +
                ", hostname='" + hostname + '\'' +
                '}';
    }
}
