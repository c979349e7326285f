/*
 * Single shared hierarchy with one chain: ProfileV1 maps to ProfileWithFailure and
 * CompressedProfile, and ProfileWithFailure maps to CompressedProfile. INSTANCE builds this map
 * once when the class loads.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.a.a.profile.CompressedProfile;
import com.torronix.scan.a.a.profile.ProfileV1;
import com.torronix.scan.a.a.profile.ProfileWithFailure;

import java.util.List;
import java.util.Map;

public final class SimpleEventHierarchy extends EventHierarchy {

    public static final SimpleEventHierarchy INSTANCE = new SimpleEventHierarchy();

    @Override
    void registerHierarchies(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap) {
        addHierarchy(localMap, ProfileV1.class, ProfileWithFailure.class, CompressedProfile.class);
    }

    private SimpleEventHierarchy() {
    }

}
