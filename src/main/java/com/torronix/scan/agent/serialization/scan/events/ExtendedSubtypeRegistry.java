/*
 * Supplies, through a single shared INSTANCE, the groups of event classes from
 * com.torronix.scan.data, event.data and model.test that registerHierarchies passes to
 * addHierarchy, one leading class per call followed by its related classes. Several simple names
 * clash with classes grouped by CoreSubtypeRegistry, so the imports here pick which one each call
 * means.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.data.BuildModes;
import com.torronix.scan.data.BuildModesWithDaemon;
import com.torronix.scan.data.BuildModesWithRerunGoals;
import com.torronix.scan.data.BuildModesWithResume;
import com.torronix.scan.data.CaptureSettingsBase;
import com.torronix.scan.event.data.DetailEventV1_0;
import com.torronix.scan.event.data.DetailEventV1_1;
import com.torronix.scan.data.GoalExecutionFinished;
import com.torronix.scan.data.GoalExecutionFinishedWithStore;
import com.torronix.scan.data.GoalExecutionFinishedWithTime;
import com.torronix.scan.data.InputsFileProperty;
import com.torronix.scan.data.InputsFilePropertyWithAttributes;
import com.torronix.scan.data.InputsFingerprintingFinished;
import com.torronix.scan.data.InputsFingerprintingFinishedDetailed;
import com.torronix.scan.event.data.RecordEventV1_0;
import com.torronix.scan.event.data.RecordEventV1_1;
import com.torronix.scan.event.data.RecordEventV1_2;
import com.torronix.scan.event.data.RecordEventV1_3;
import com.torronix.scan.event.data.StateEventV1_0;
import com.torronix.scan.event.data.StateEventV1_1;
import com.torronix.scan.data.TestStarted;
import com.torronix.scan.data.TestStartedWithDisplayName;
import com.torronix.scan.data.TestStartedWithParent;
import com.torronix.scan.data.TestStartedWithSelection;
import com.torronix.scan.data.UserCaptureSettings;
import com.torronix.scan.model.test.ModeTestSelectionStarted;
import com.torronix.scan.model.test.ProfiledTestSelectionFinished;
import com.torronix.scan.event.data.test.TestSelectionFinished;
import com.torronix.scan.event.data.test.TestSelectionStarted;

import java.util.List;
import java.util.Map;

/**
 * Final with a private constructor, so the class itself creates only INSTANCE.
 */
public final class ExtendedSubtypeRegistry extends EventHierarchy {

    public static final ExtendedSubtypeRegistry INSTANCE = new ExtendedSubtypeRegistry();

    private ExtendedSubtypeRegistry() {
    }

    @Override
    void registerHierarchies(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap) {
        addHierarchy(localMap, InputsFingerprintingFinished.class, InputsFingerprintingFinishedDetailed.class);
        addHierarchy(localMap, GoalExecutionFinished.class, GoalExecutionFinishedWithTime.class, GoalExecutionFinishedWithStore.class);
        addHierarchy(localMap, DetailEventV1_0.class, DetailEventV1_1.class);
        addHierarchy(localMap, InputsFileProperty.class, InputsFilePropertyWithAttributes.class);
        // Four RecordEvent versions, listed with rising suffixes from 1_0 to 1_3.
        addHierarchy(localMap, RecordEventV1_0.class, RecordEventV1_1.class, RecordEventV1_2.class, RecordEventV1_3.class);
        addHierarchy(localMap, StateEventV1_0.class, StateEventV1_1.class);
        // This BuildModes is the com.torronix.scan.event.data class, not the event2 one grouped in
        // CoreSubtypeRegistry; its variants come from com.torronix.scan.data.
        addHierarchy(localMap, BuildModes.class, BuildModesWithRerunGoals.class, BuildModesWithDaemon.class, BuildModesWithResume.class);
        // TestStarted leads three variants from the same data package.
        addHierarchy(localMap, TestStarted.class, TestStartedWithSelection.class, TestStartedWithParent.class, TestStartedWithDisplayName.class);
        // TestSelectionStarted and TestSelectionFinished come from
        // com.torronix.scan.event.data.test, while the classes grouped under them come from
        // com.torronix.scan.model.test.
        addHierarchy(localMap, TestSelectionStarted.class, ModeTestSelectionStarted.class);
        addHierarchy(localMap, TestSelectionFinished.class, ProfiledTestSelectionFinished.class);
        // CaptureSettingsBase leads and UserCaptureSettings follows, the only group here whose
        // leading class carries the Base suffix.
        addHierarchy(localMap, CaptureSettingsBase.class, UserCaptureSettings.class);
    }
}
