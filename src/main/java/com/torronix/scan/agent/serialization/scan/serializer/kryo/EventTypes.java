/*
 * Holds one shared, ordered list of three event classes; the class has no instances.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import java.util.Arrays;
import java.util.List;

public final class EventTypes {

    /**
     * Arrays.asList gives a fixed-size list: entries can be replaced, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final List<Class<?>> eventClasses = Arrays.asList(
            com.torronix.scan.bazel.file.TaskEvent.class,
            com.torronix.scan.bazel.file.BzlFileContentUri.class,
            com.torronix.scan.bazel.file.BzlFileContentExecRootFile.class
    );

    private EventTypes() {}
}
