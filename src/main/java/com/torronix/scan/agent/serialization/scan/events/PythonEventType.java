/*
 * Binds each Python build-scan event constant to its ScanMarker data class and offers the reverse
 * lookup, with PyEventType as the descriptor's type argument. The constants are constructed first,
 * then the static block registers the enum with EventDescriptor under BuildToolType.PYTHON, and
 * byDataClass is built last.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.python.events.PyBuildAgent;
import com.torronix.scan.python.events.PyBuildFinished;
import com.torronix.scan.python.events.PyBuildStarted;
import com.torronix.scan.python.events.PyHardware;
import com.torronix.scan.python.events.PyLocality;
import com.torronix.scan.python.events.PyOs;
import com.torronix.scan.python.events.PyParentBuildInvocation;
import com.torronix.scan.python.events.PyProject;
import com.torronix.scan.python.events.PyRequestedCommands;
import com.torronix.scan.event.python.PyTestFailure;
import com.torronix.scan.python.events.PyTestFinished;
import com.torronix.scan.python.events.PyTestStarted;
import com.torronix.scan.python.events.PyUserLink;
import com.torronix.scan.python.events.PyUserNamedValue;
import com.torronix.scan.python.events.PyUserTag;
import com.torronix.scan.python.NullableStringEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum PythonEventType implements VersionedEventType<PyEventType> {

    PY_BUILD_AGENT_1_0(PyBuildAgent.class),

    PY_BUILD_STARTED_1_0(PyBuildStarted.class),
    PY_BUILD_FINISHED_1_0(PyBuildFinished.class),
    PY_USER_TAG_1_0(PyUserTag.class),
    PY_USER_LINK_1_0(PyUserLink.class),
    PY_USER_NAMED_VALUE_1_0(PyUserNamedValue.class),
    PY_LOCALITY_1_0(PyLocality.class),
    PY_OUTPUT_TEXT_1_0(NullableStringEvent.class),

    PY_REQUESTED_COMMANDS_1_0(PyRequestedCommands.class),
    PY_HARDWARE_1_0(PyHardware.class),
    PY_OS_1_0(PyOs.class),
    PY_PROJECT_1_0(PyProject.class),

    PY_PARENT_BUILD_INVOCATION(PyParentBuildInvocation.class),

    PY_TEST_STARTED_1_0(PyTestStarted.class),
    PY_TEST_FINISHED_1_0(PyTestFinished.class),
    PY_TEST_FAILURE_1_0(PyTestFailure.class);

    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * Not set by the constructor, so it stays null until setDescriptor is called.
     */
    private EventDescriptor<PyEventType> descriptor;

    static {
        // Although it appears after the field declarations, it still runs only after all constants
        // exist and before byDataClass, because static initialization follows textual order.
        EventDescriptor.registerDescriptors(PythonEventType.class, PyEventType.class, BuildToolType.PYTHON);
    }

    PythonEventType(Class<? extends ScanMarker> eventDataClass) {
        this.eventDataClass = eventDataClass;
    }

    @Override
    public void setDescriptor(EventDescriptor<PyEventType> descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public EventDescriptor<PyEventType> getDescriptor() {
        return descriptor;
    }

    @Override
    public Class<? extends ScanMarker> getEventDataClass() {
        return eventDataClass;
    }

    /**
     * Built from values() during class loading. A data class repeated across two constants makes
     * toMap throw and prevents the enum from loading. The wrapper makes the map read-only.
     */
    private static final Map<? extends Class<? extends ScanMarker>, PythonEventType> byDataClass =
        Arrays.stream(values()).collect(Collectors.collectingAndThen(
            Collectors.toMap(EventType3::getEventDataClass, Function.identity()),
            Collections::unmodifiableMap));

    /**
     * Exact-class lookup that returns null for any class without an entry. For example,
     * PyTestFailure.class yields PY_TEST_FAILURE_1_0.
     */
    public static PythonEventType findByEventClass(Class<? extends ScanMarker> eventClass) {
        return byDataClass.get(eventClass);
    }

}
