/*
 * Configuration for the path the application is served under, bound from "/appPath" by
 * AppPathModule. The base defaults to the root "/" when configuration omits it.
 */
package com.torronix.ratpack.apppath;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AppPathConfig extends ImmutableValue<AppPathConfig, ImmutableAppPathConfig, ImmutableAppPathConfig.Builder> {

    interface Builder extends ImmutableBuilder<AppPathConfig, ImmutableAppPathConfig.Builder> {

    }

    default String getBase() {
        return "/";
    }

}
