/*
 * Builds the npm counterpart of the Maven registry. The constructor fixes NpmEventType2.class as
 * the key type, and registerSerializers pushes one (constant, new serializer) pair per line into
 * the given BiConsumer. No state is kept on the instance, so the list below is the whole of what
 * the class contributes.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.obfuscation.Keep;
import com.torronix.scan.agent.serialization.scan.events.NpmEventType2;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.function.BiConsumer;

@Keep
public final class KryoEventDataSerializerRegistryNpm extends SerializerRegistry<NpmEventType2> {

    /**
     * Hard-codes NpmEventType2.class, the same type given as the generic argument, so callers
     * cannot choose the key type.
     */
    public KryoEventDataSerializerRegistryNpm() {
        super(NpmEventType2.class);
    }

    /**
     * Delivers pairs in the order written, each with a freshly constructed serializer. Classes
     * here such as FlagSerializer2 or SingleStringSerializer3 are distinct from the similarly
     * named ones bound to Maven types, so the two registries share no instances.
     */
    @Override
    protected void registerSerializers(BiConsumer<NpmEventType2, EventSerializer<?>> callback) {
        callback.accept(NpmEventType2.NPM_BUILD_AGENT_1_0, new NamePairSerializer());
        callback.accept(NpmEventType2.NPM_BUILD_STARTED_1_0, new EmptySerializer());
        callback.accept(NpmEventType2.NPM_BUILD_FINISHED_1_0, new RefSerializer());
        callback.accept(NpmEventType2.NPM_BUILD_SCAN_UPLOAD_SETTINGS_1_0, new FlagSerializer2());
        callback.accept(NpmEventType2.NPM_REQUESTED_COMMANDS_1_0, new ListEventSerializer());
        callback.accept(NpmEventType2.NPM_USER_TAG_1_0, new SingleStringSerializer3());
        callback.accept(NpmEventType2.NPM_USER_LINK_1_0, new StringPairSerializer8());
        callback.accept(NpmEventType2.NPM_USER_NAMED_VALUE_1_0, new StringNullablePairSerializer());
        callback.accept(NpmEventType2.NPM_OUTPUT_TEXT_1_0, new OutputTextEventSerializer());
        callback.accept(NpmEventType2.NPM_OS_1_0, new ValueEventSerializer());
        callback.accept(NpmEventType2.NPM_HARDWARE_1_0, new CountEventSerializer());
        callback.accept(NpmEventType2.NPM_LOCALITY_1_0, new LocalityEventSerializer());
        callback.accept(NpmEventType2.NPM_PROCESS_VERSIONS_1_0, new PairEventSerializer2());
        callback.accept(NpmEventType2.NPM_PACKAGE_1_0, new PackageEventSerializer());
        callback.accept(NpmEventType2.NPM_PROCESS_STARTED_1_0, new TimedEntriesEventSerializer());
        callback.accept(NpmEventType2.NPM_PROCESS_FINISHED_1_0, new ProcessFinishedEventSerializer());
        callback.accept(NpmEventType2.NPM_FILE_REF_ROOTS_1_0, new AttributeMapEventSerializer());
        callback.accept(NpmEventType2.NPM_PARENT_BUILD_INVOCATION_1_0, new ParentBuildInvocationSerializer());
        callback.accept(NpmEventType2.NPM_TEST_STARTED_1_0, new DataEventSerializer());
        callback.accept(NpmEventType2.NPM_TEST_FINISHED_1_0, new MetricsEventSerializer());
        callback.accept(NpmEventType2.NPM_TEST_FAILURE_1_0, new NamedListEventSerializer2());
        // NPM_OUTPUT_TEXT has four constants, _1_0, _1_1, _1_2 and _2_0, bound in turn to
        // OutputTextEventSerializer, ConsoleOutputEventSerializer, ConsoleAnnotatedEventSerializer
        // and ConsoleSourcedEventSerializer, and each suffix is its own key.
        callback.accept(NpmEventType2.NPM_OUTPUT_TEXT_1_1, new ConsoleOutputEventSerializer());
        callback.accept(NpmEventType2.NPM_FAILURE_1_0, new SpanSerializer());
        callback.accept(NpmEventType2.NPM_DEPENDENCY_RESOLUTION_DATA_1_0, new ItemGroupEventSerializer());
        callback.accept(NpmEventType2.NPM_DEPENDENCY_DOWNLOAD_FINISHED_1_0, new DependencyDownloadFinishedSerializer());
        callback.accept(NpmEventType2.NPM_REGISTRY_1_0, new FlaggedEventSerializer3());
        callback.accept(NpmEventType2.NPM_DEPENDENCY_DOWNLOAD_FINISHED_1_1, new ProbeEventSerializer2());
        callback.accept(NpmEventType2.NPM_OUTPUT_TEXT_1_2, new ConsoleAnnotatedEventSerializer());
        callback.accept(NpmEventType2.NPM_OUTPUT_TEXT_2_0, new ConsoleSourcedEventSerializer());
        callback.accept(NpmEventType2.NPM_FAILURE_2_0, new RangeEventSerializer2());
        // NPM_PROCESS_STARTED_2_0 gets TimedEventSerializer3 while _1_0 keeps
        // TimedEntriesEventSerializer, so both constants stay registered side by side.
        callback.accept(NpmEventType2.NPM_PROCESS_STARTED_2_0, new TimedEventSerializer3());
    }

}
