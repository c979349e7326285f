/*
 * Settings from the "/assets" configuration section, each with a default. ManifestProvider
 * resolves the prefix against the application path to build asset URLs. Setting compressed to true
 * makes unscanned asset paths resolve to prefix plus path instead of failing.
 */
package com.torronix.ratpack.asset;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepProperties;

@ConfigPath(value = "/assets")
@KeepName
@KeepProperties
@RuntimeValueStyle
public interface AssetsConfig extends ImmutableValue<AssetsConfig, ImmutableAssetsConfig, ImmutableAssetsConfig.Builder> {

    default String getAssetsDirName() {
        return "gradle-assets";
    }

    default String getPrefix() {
        return "assets";
    }

    default boolean isCompressed() {
        return false;
    }

    interface Builder extends ImmutableBuilder<AssetsConfig, ImmutableAssetsConfig.Builder> {
    }

}
