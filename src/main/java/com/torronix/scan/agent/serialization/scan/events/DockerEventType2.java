/*
 * Maps each Docker event-data class to a versioned constant and attaches an EventDescriptor to
 * each one. Constants are constructed first. The static block then hands them all to
 * EventDescriptor.registerDescriptors with the DOCKER tool, and the class-to-constant map used by
 * fromEventDataClass is built last.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.docker.DockerBuildStarted_1_0;
import com.torronix.scan.event.docker.DockerBuildFinished_1_0;
import com.torronix.scan.docker.DockerBuildAgent;
import com.torronix.scan.docker.DockerProjectIdentity;
import com.torronix.scan.docker.DockerBuildName;
import com.torronix.scan.docker.output.DockerOutputStyledText;
import com.torronix.scan.docker.build.DockerBuildStepId;
import com.torronix.scan.docker.build.DockerBuildStepStarted;
import com.torronix.scan.docker.build.DockerBuildStepFinished;
import com.torronix.scan.docker.build.TimestampedLabelEvent;
import com.torronix.scan.docker.DockerBuildWarning;
import com.torronix.scan.docker.PairOfDetailEvents;
import com.torronix.scan.docker.DockerUserTag;
import com.torronix.scan.docker.DockerUserNamedValue;
import com.torronix.scan.docker.DockerUserLink;
import com.torronix.scan.event.docker.model.DockerImageResolutionData_1_0;
import com.torronix.scan.docker.model.DockerPackageResolutionData;
import com.torronix.scan.event.ScanMarker;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Declaration order fixes the version ordinals among constants that resolve to one base type, and
 * with them their ids, so reordering constants changes ids.
 */
public enum DockerEventType2 implements VersionedEventType<DockerEventType> {
    DOCKER_BUILD_STARTED_1_0(DockerBuildStarted_1_0.class),
    DOCKER_BUILD_FINISHED_1_0(DockerBuildFinished_1_0.class),
    DOCKER_BUILD_AGENT_1_0(DockerBuildAgent.class),
    DOCKER_PROJECT_IDENTITY_1_0(DockerProjectIdentity.class),
    DOCKER_BUILD_NAME_1_0(DockerBuildName.class),
    DOCKER_OUTPUT_STYLED_TEXT_1_0(DockerOutputStyledText.class),
    DOCKER_BUILD_STEP_ID_1_0(DockerBuildStepId.class),
    DOCKER_BUILD_STEP_STARTED_1_0(DockerBuildStepStarted.class),
    DOCKER_BUILD_STEP_FINISHED_1_0(DockerBuildStepFinished.class),
    DOCKER_FAILURE_1_0(TimestampedLabelEvent.class),
    DOCKER_BUILD_WARNING_1_0(DockerBuildWarning.class),
    DOCKER_OS_1_0(PairOfDetailEvents.class),
    DOCKER_USER_TAG_1_0(DockerUserTag.class),
    DOCKER_USER_NAMED_VALUE_1_0(DockerUserNamedValue.class),
    DOCKER_USER_LINK_1_0(DockerUserLink.class),
    DOCKER_IMAGE_RESOLUTION_DATA_1_0(DockerImageResolutionData_1_0.class),
    DOCKER_PACKAGE_RESOLUTION_DATA_1_0(DockerPackageResolutionData.class);

    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * Set by registerDescriptors during class initialisation; still null while the constructors
     * run.
     */
    private EventDescriptor<DockerEventType> descriptor;

    DockerEventType2(final Class<? extends ScanMarker> eventDataClass) {
        this.eventDataClass = eventDataClass;
    }

    @Override
    public void setDescriptor(EventDescriptor<DockerEventType> descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public EventDescriptor<DockerEventType> getDescriptor() {
        return descriptor;
    }

    @Override
    public Class<? extends ScanMarker> getEventDataClass() {
        return eventDataClass;
    }

    static {
        // Resolves each constant's base DockerEventType from its data class name. For example,
        // DockerBuildStarted_1_0 gives type DockerBuildStarted, version 1.0 and a lookup of
        // DOCKER_BUILD_STARTED, which must report DOCKER as its build agent.
        EventDescriptor.registerDescriptors(DockerEventType2.class, DockerEventType.class, com.torronix.enterprise.version.buildagent.BuildToolType.DOCKER);
    }

    /**
     * Keyed by exact data class, and collectingAndThen wraps the finished map read-only. A data
     * class used by two constants makes toMap throw during class initialisation.
     */
    private static final Map<? extends Class<? extends ScanMarker>, DockerEventType2> eventTypesByClass =
            Arrays.stream(values())
                    .collect(Collectors.collectingAndThen(Collectors.toMap(
                            EventType3::getEventDataClass,
                            Function.identity()),
                            Collections::unmodifiableMap));

    /**
     * Returns null for any class not listed above, including subclasses of listed ones.
     */
    public static DockerEventType2 fromEventDataClass(Class<? extends ScanMarker> eventDataClass) {
        return eventTypesByClass.get(eventDataClass);
    }
}
