/*
 * Describes one scanned static asset: the file to serve, the URL path it answers to, an optional
 * un-hashed relative fallback path, and whether its name carries a hash. ManifestProvider builds
 * one per scanned file.
 */
package com.torronix.ratpack.asset;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;

import java.nio.file.Path;
import java.util.Optional;

@DefaultRuntimeValueStyle
interface AssetEntry extends ImmutableValue<AssetEntry, AppHolder, AppHolder.AppHolderBuilder> {

    Path getPath();

    String getUrlPath();

    Optional<String> getFallback();

    boolean isFingerprinted();

    interface Builder extends ImmutableBuilder<AssetEntry, AppHolder.AppHolderBuilder> {
    }

}
