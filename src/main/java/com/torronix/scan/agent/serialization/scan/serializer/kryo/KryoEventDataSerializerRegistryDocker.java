/*
 * Pairs each Docker build event type with the serializer for its data, in the same way as the
 * Bazel registry but keyed by DockerEventType2. The constructor gives the enum class to
 * SerializerRegistry, and registerSerializers makes 17 calls to the callback, each with a new
 * serializer instance. Every constant shown is a _1_0 version.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.obfuscation.Keep;
import com.torronix.scan.agent.serialization.scan.events.DockerEventType2;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.function.BiConsumer;

@Keep
public final class KryoEventDataSerializerRegistryDocker extends SerializerRegistry<DockerEventType2> {

    /**
     * Takes no arguments; it only fixes the enum type this registry covers.
     */
    public KryoEventDataSerializerRegistryDocker() {
        super(DockerEventType2.class);
    }

    @Override
    protected void registerSerializers(BiConsumer<DockerEventType2, EventSerializer<?>> callback) {
        // DOCKER_BUILD_STARTED_1_0 is paired with EmptyEventSerializer2.
        callback.accept(DockerEventType2.DOCKER_BUILD_STARTED_1_0, new EmptyEventSerializer2());
        callback.accept(DockerEventType2.DOCKER_BUILD_FINISHED_1_0, new DockerBuildFinishedSerializer());
        callback.accept(DockerEventType2.DOCKER_BUILD_AGENT_1_0, new DockerBuildAgentSerializer());
        callback.accept(DockerEventType2.DOCKER_PROJECT_IDENTITY_1_0, new TextPairSerializer());
        callback.accept(DockerEventType2.DOCKER_BUILD_NAME_1_0, new DockerBuildNameSerializer());
        callback.accept(DockerEventType2.DOCKER_OUTPUT_STYLED_TEXT_1_0, new DockerOutputStyledTextSerializer());
        callback.accept(DockerEventType2.DOCKER_BUILD_STEP_ID_1_0, new DockerBuildStepIdSerializer());
        callback.accept(DockerEventType2.DOCKER_BUILD_STEP_STARTED_1_0, new DockerBuildStepStartedSerializer());
        // DOCKER_BUILD_STEP_FINISHED_1_0 uses ResultSerializer rather than a Docker-named
        // serializer.
        callback.accept(DockerEventType2.DOCKER_BUILD_STEP_FINISHED_1_0, new ResultSerializer());
        callback.accept(DockerEventType2.DOCKER_FAILURE_1_0, new DockerFailureSerializer());
        callback.accept(DockerEventType2.DOCKER_BUILD_WARNING_1_0, new DockerBuildWarningSerializer());
        callback.accept(DockerEventType2.DOCKER_OS_1_0, new DockerOsSerializer());
        callback.accept(DockerEventType2.DOCKER_USER_TAG_1_0, new SingleStringSerializer());
        callback.accept(DockerEventType2.DOCKER_USER_NAMED_VALUE_1_0, new OptionalTextSerializer());
        callback.accept(DockerEventType2.DOCKER_USER_LINK_1_0, new StringPairSerializer5());
        callback.accept(DockerEventType2.DOCKER_IMAGE_RESOLUTION_DATA_1_0, new DockerImageResolutionDataSerializer());
        callback.accept(DockerEventType2.DOCKER_PACKAGE_RESOLUTION_DATA_1_0, new DockerPackageResolutionDataSerializer());
    }
}
