/*
 * Binds each npm build-scan event constant to its ScanMarker data class and provides the reverse
 * lookup from data class to constant, with NpmEventType as the descriptor's type argument. The
 * constants are constructed first. The static block then registers the enum with EventDescriptor
 * under BuildToolType.NPM, and byDataClass is built from values() after that. Descriptors live in
 * a mutable per-constant field that setDescriptor fills in.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.npm.NpmBuildAgent;
import com.torronix.scan.event.npm.NpmBuildStarted;
import com.torronix.scan.npm.NpmBuildFinished;
import com.torronix.scan.npm.NpmBuildScanUploadSettings;
import com.torronix.scan.npm.NpmFailureOptionalIds;
import com.torronix.scan.npm.NpmFailureRequiredIds;
import com.torronix.scan.npm.NpmHardware;
import com.torronix.scan.npm.NpmLocality;
import com.torronix.scan.npm.NpmOs;
import com.torronix.scan.npm.NpmPackage;
import com.torronix.scan.npm.NpmParentBuildInvocation;
import com.torronix.scan.npm.NpmProcessVersions;
import com.torronix.scan.npm.NpmRequestedCommands;
import com.torronix.scan.npm.NpmUserLink;
import com.torronix.scan.npm.NpmUserNamedValue;
import com.torronix.scan.npm.NpmUserTag;
import com.torronix.scan.npm.model.DependencyDownloadFinished;
import com.torronix.scan.npm.model.DependencyDownloadFinishedWithSize;
import com.torronix.scan.npm.model.DependencyResolutionData;
import com.torronix.scan.npm.model.NpmRegistry;
import com.torronix.scan.npm.fileref.FileRefRoots;
import com.torronix.scan.npm.output.ConsoleAnnotatedEvent;
import com.torronix.scan.npm.output.ConsoleOutputEvent;
import com.torronix.scan.npm.output.ConsoleSourcedEvent;
import com.torronix.scan.npm.output.NameEvent;
import com.torronix.scan.npm.process.TimedEntriesEvent;
import com.torronix.scan.npm.process.TimedEvent;
import com.torronix.scan.npm.process.TimestampEvent;
import com.torronix.scan.npm.test.MetricsEvent;
import com.torronix.scan.npm.test.NamedListEvent;
import com.torronix.scan.npm.test.TestStarted;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum NpmEventType2 implements VersionedEventType<NpmEventType> {

    NPM_BUILD_AGENT_1_0(NpmBuildAgent.class),

    NPM_BUILD_STARTED_1_0(NpmBuildStarted.class),

    NPM_BUILD_FINISHED_1_0(NpmBuildFinished.class),

    NPM_BUILD_SCAN_UPLOAD_SETTINGS_1_0(NpmBuildScanUploadSettings.class),

    NPM_REQUESTED_COMMANDS_1_0(NpmRequestedCommands.class),

    NPM_USER_TAG_1_0(NpmUserTag.class),
    NPM_USER_LINK_1_0(NpmUserLink.class),
    NPM_USER_NAMED_VALUE_1_0(NpmUserNamedValue.class),

    NPM_OUTPUT_TEXT_1_0(NameEvent.class),
    NPM_OS_1_0(NpmOs.class),

    NPM_HARDWARE_1_0(NpmHardware.class),

    NPM_LOCALITY_1_0(NpmLocality.class),

    NPM_PROCESS_VERSIONS_1_0(NpmProcessVersions.class),
    NPM_PACKAGE_1_0(NpmPackage.class),

    /**
     * Process started has two constants: 1_0 with TimedEntriesEvent and 2_0 with TimedEvent.
     * Output text has four, from 1_0 to 2_0, each with its own console event class. Each class
     * lookup therefore lands on one specific suffix.
     */
    NPM_PROCESS_STARTED_1_0(TimedEntriesEvent.class),
    NPM_PROCESS_FINISHED_1_0(TimestampEvent.class),

    NPM_FILE_REF_ROOTS_1_0(FileRefRoots.class),

    NPM_PARENT_BUILD_INVOCATION_1_0(NpmParentBuildInvocation.class),

    NPM_TEST_STARTED_1_0(TestStarted.class),
    NPM_TEST_FINISHED_1_0(MetricsEvent.class),
    NPM_TEST_FAILURE_1_0(NamedListEvent.class),

    NPM_OUTPUT_TEXT_1_1(ConsoleOutputEvent.class),
    NPM_FAILURE_1_0(NpmFailureOptionalIds.class),

    NPM_DEPENDENCY_RESOLUTION_DATA_1_0(DependencyResolutionData.class),
    NPM_DEPENDENCY_DOWNLOAD_FINISHED_1_0(DependencyDownloadFinished.class),
    NPM_REGISTRY_1_0(NpmRegistry.class),

    NPM_DEPENDENCY_DOWNLOAD_FINISHED_1_1(DependencyDownloadFinishedWithSize.class),

    NPM_OUTPUT_TEXT_1_2(ConsoleAnnotatedEvent.class),

    NPM_OUTPUT_TEXT_2_0(ConsoleSourcedEvent.class),

    NPM_FAILURE_2_0(NpmFailureRequiredIds.class),

    NPM_PROCESS_STARTED_2_0(TimedEvent.class),

    ;

    static {
        // Runs after every constant has been constructed and before byDataClass, which is declared
        // later in the file. The registration is keyed by this enum, NpmEventType and the npm
        // build tool type.
        EventDescriptor.registerDescriptors(NpmEventType2.class, NpmEventType.class, BuildToolType.NPM);
    }

    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * Left unset by the constructor, so getDescriptor returns null until setDescriptor is called
     * for this constant.
     */
    private EventDescriptor<NpmEventType> descriptor;

    NpmEventType2(Class<? extends ScanMarker> eventDataClass) {
        this.eventDataClass = eventDataClass;
    }

    @Override
    public void setDescriptor(EventDescriptor<NpmEventType> descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public EventDescriptor<NpmEventType> getDescriptor() {
        return descriptor;
    }

    @Override
    public Class<? extends ScanMarker> getEventDataClass() {
        return eventDataClass;
    }

    /**
     * collectingAndThen wraps the toMap result in an unmodifiable view in a single collect call.
     * toMap still throws IllegalStateException if two constants share a data class, and that would
     * stop the enum from loading.
     */
    private static final Map<? extends Class<? extends ScanMarker>, NpmEventType2> byDataClass =
        Arrays.stream(values()).collect(Collectors.collectingAndThen(
            Collectors.toMap(EventType3::getEventDataClass, Function.identity()),
            Collections::unmodifiableMap));

    /**
     * Matches by exact class, so an unlisted class, or a subclass of a listed one, gives null. For
     * example, NpmFailureRequiredIds.class yields NPM_FAILURE_2_0.
     */
    public static NpmEventType2 findByEventClass(Class<? extends ScanMarker> eventClass) {
        return byDataClass.get(eventClass);
    }

}
