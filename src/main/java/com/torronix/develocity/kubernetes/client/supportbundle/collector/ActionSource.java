/*
 * Supplies a stream of support bundle items through one abstract method, so a lambda can implement
 * it; empty() yields a fresh empty stream on each call.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;

import java.util.stream.Stream;

public interface ActionSource {
    Stream<SupportBundleItem> getActions();

    static ActionSource empty() {
        return Stream::empty;
    }
}
