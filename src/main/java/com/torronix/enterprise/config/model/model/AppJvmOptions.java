/*
 * Describes heap, off-heap and extra option settings for a Java process, plus a self-typed builder
 * contract for producing them.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import jakarta.validation.constraints.Min;

import java.util.Optional;

@Keep
public interface AppJvmOptions {
    /**
     * Bean Validation rejects values below 100 when the owning object is validated. The same floor
     * applies to off-heap memory.
     */
    @Tags("The amount of heap memory allocated to the Java process")
    @Min(100)
    int getHeapMemory();

    @Tags("The amount of off-heap memory allocated to the Java process")
    @Min(100)
    int getOffHeapMemory();

    @Tags("Extra parameters and configuration for the Java process")
    Optional<String> getAdditionalOptions();

    /**
     * Base options are included unless this is explicitly set to false.
     */
    default boolean getIncludeBaseOptions() {
        return true;
    }

    /**
     * The self-referential B lets each setter return the concrete builder type, so chained calls
     * keep that subtype's methods. T is what build returns.
     */
    interface AppJvmOptionsBuilder<T, B extends AppJvmOptionsBuilder<T, B>> {
        B heapMemory(int heapMemory);

        B offHeapMemory(int offHeapMemory);

        B additionalOptions(String additionalOptions);

        /**
         * This overload accepts an absent value directly, so callers need not unwrap an Optional.
         */
        B additionalOptions(Optional<String> additionalOptions);

        B includeBaseOptions(boolean includeBaseOptions);

        T build();
    }
}
