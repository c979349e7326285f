package com.torronix.enterprise.uibase;

import com.google.common.collect.Iterables;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.ratpack.rocker.RockerFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

@DefaultRuntimeValueStyle
public interface UiAssets extends ImmutableValue<UiAssets, ImmutableUiAssets, ImmutableUiAssets.Builder> {

    // The name of this collection of assets
    String name();

    Optional<String> getTitle();

    // JavaScript files that should be included in this collection
    List<RockerFragment> getScripts();

    // Styles that should be included from this local server
    List<RockerFragment> getStyles();

    // Styles loaded from remote URLs
    List<RockerFragment> getRemoteStyles();

    // Fonts
    List<RockerFragment> getFonts();

    interface AssetsBuilder extends ImmutableBuilder<UiAssets, ImmutableUiAssets.Builder> {

        /**
         * Each string is wrapped lazily by the transform view and added to the builder's
         * scripts list.
         */
        default ImmutableUiAssets.Builder scripts(String... asset) {
            return self().addAllScripts(Iterables.transform(
                    Arrays.asList(asset),
                    AssetScript::of
            ));
        }

        default ImmutableUiAssets.Builder styles(String... asset) {
            return self().addAllStyles(Iterables.transform(
                    Arrays.asList(asset),
                    AssetStyle::of
            ));
        }

        default ImmutableUiAssets.Builder remoteStyles(String... asset) {
            return self().addAllRemoteStyles(Iterables.transform(
                    Arrays.asList(asset),
                    RemoteStyle::of
            ));
        }

        /**
         * withLocalFonts and withDefaultFonts currently add the same LocalFonts fragment; calling
         * both adds it twice.
         */
        default ImmutableUiAssets.Builder withLocalFonts() {
            return self().addFont(LocalFonts.create());
        }

        default ImmutableUiAssets.Builder withDefaultFonts() {
            return self().addFont(LocalFonts.create());
        }

        /**
         * Lets builder steps be grouped in a lambda while keeping the chain; returns the same
         * builder that was passed to the consumer.
         */
        default AssetsBuilder configure(Consumer<ImmutableUiAssets.Builder> consumer) {
            consumer.accept(self());
            return self();
        }
    }
}
