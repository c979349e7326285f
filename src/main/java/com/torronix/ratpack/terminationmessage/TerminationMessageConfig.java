/*
 * Configuration read from the /terminationMessage config path, holding the file that the
 * termination message is written to; the generated ImmutableTerminationMessageConfig uses the
 * default below whenever no path is set.
 */
package com.torronix.ratpack.terminationmessage;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.nio.file.Path;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/terminationMessage")
public interface TerminationMessageConfig extends ImmutableValue<TerminationMessageConfig, ImmutableTerminationMessageConfig, ImmutableTerminationMessageConfig.Builder> {
    default Path getPath() {
        // The file Kubernetes reads as a container's termination message.
        return Path.of("/dev/termination-log");
    }

    interface Builder extends ImmutableBuilder<TerminationMessageConfig, ImmutableTerminationMessageConfig.Builder> {}
}
