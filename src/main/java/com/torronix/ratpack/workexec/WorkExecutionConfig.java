/*
 * Per-call settings passed to WorkExecutor.execute, holding the cancellation token for one
 * execution.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.java.cancellation.CancellationToken;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface WorkExecutionConfig extends ImmutableValue<WorkExecutionConfig, ImmutableWorkExecutionConfig, ImmutableWorkExecutionConfig.Builder> {

    /**
     * ImmutableWorkExecutionConfig calls this default for its default instance and whenever a
     * builder leaves the token null. It rejects a null result with NullPointerException.
     */
    default CancellationToken cancellationToken() {
        return CancellationToken.defaultToken();
    }

    interface Builder extends ImmutableBuilder<WorkExecutionConfig, ImmutableWorkExecutionConfig.Builder> {
    }
}
