/*
 * Builds the asset manifest by walking every asset root. Each visible regular file becomes an
 * AssetEntry with its request URL path and, where its name allows, an un-hashed fallback path. The
 * entries are wrapped together with a delegate: a prefix-based one when assets are compressed,
 * otherwise one that knows no assets. As a provider, each get() scans the file system again.
 */
package com.torronix.ratpack.asset;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.ratpack.apppath.AppPath;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ratpack.util.Exceptions;

final class ManifestProvider implements Provider<AssetManifest> {

    /**
     * A 4 to 32 character lowercase hash containing a digit, plus a dot, e.g. "ab12cd34.app.js".
     */
    private static final Pattern HASHED_NAME_PATTERN = Pattern.compile("(?=[a-z]*[0-9])[a-z0-9]{4,32}\\..+");

    /**
     * Also captures the part after the hash as name, which needs a further dot and extension:
     * "ab12cd34.app.js" gives name "app.js".
     */
    private static final Pattern HASHED_FILE_PATTERN = Pattern.compile("(?=[a-z]*[0-9])[a-z0-9]{4,32}\\.(?<name>.+(?:\\.\\w+))");

    /**
     * Names with two dots after the hash, e.g. "abcd..x", are skipped entirely.
     */
    private static final Pattern DOUBLE_DOT_PATTERN = Pattern.compile("[a-z0-9]{4,32}\\.\\..+");

    private final AssetRoots roots;

    private final AssetsConfig config;

    private final AppPath appPath;

    @Inject
    ManifestProvider(AssetRoots assetsRoots, AssetsConfig config, AppPath appPath) {
        this.roots = assetsRoots;
        this.config = config;
        this.appPath = appPath;
    }

    public AssetManifest createManifest() {
        String prefix = appPath.resolve(config.getPrefix());
        // The trailing slash lets relative file paths be appended directly.
        if (!prefix.endsWith("/")) {
            prefix += "/";
        }
        List<AssetEntry> entries = scanAssets(prefix);
        // The compressed delegate maps any path to prefix plus path. The other delegate rejects
        // every toUrl call.
        AssetManifest delegate = config.isCompressed() ? new PrefixedAssetManifest(prefix) : new UnknownAssetManifest();
        return new ScannedAssetManifest(entries, delegate);
    }

    private List<AssetEntry> scanAssets(String requestPathPrefix) {
        ImmutableList.Builder<AssetEntry> builder = ImmutableList.builder();
        for (Path path : roots.paths) {
            // Files.walk recurses into subdirectories and is rethrown unchecked on IOException.
            // Dot-prefixed names are skipped.
            Exceptions.uncheck(() -> Files.walk(path))
                .filter(Files::isRegularFile)
                .filter(file -> !file.getFileName().toString().startsWith("."))
                .filter(file -> !DOUBLE_DOT_PATTERN.matcher(file.getFileName().toString()).matches())
                .forEach(file -> {
                    String fileName = file.getFileName().toString();
                    Matcher matcher = HASHED_FILE_PATTERN.matcher(fileName);
                    // The file's directory relative to its root, e.g. css for root/css/site.css;
                    // it is empty for files directly in the root.
                    Path relativeDir = path.relativize(file.getParent());
                    boolean fingerprinted;
                    Optional<String> relativeName;
                    if (matcher.matches()) {
                        fingerprinted = true;
                        // css/ab12cd34.site.css gets the fallback css/site.css.
                        relativeName = Optional.of(matcher.group("name"));
                    } else if (HASHED_NAME_PATTERN.matcher(fileName).matches()) {
                        fingerprinted = true;
                        // opaque, no fallback available
                        relativeName = Optional.empty();
                    } else {
                        fingerprinted = false;
                        relativeName = Optional.of(fileName);
                    }
                    Optional<String> fallback = relativeName.map(name -> toUrlPath(relativeDir.resolve(name)));
                    // urlPath uses the real file name plus the request prefix, while the fallback
                    // has no prefix.
                    builder.add(ImmutableValue.newBuilderInstance(AssetEntry.class)
                        .path(file)
                        .fingerprinted(fingerprinted)
                        .fallback(fallback)
                        .urlPath(requestPathPrefix + toUrlPath(relativeDir.resolve(fileName)))
                        .build());
                });
        }
        return builder.build();
    }

    private static String toUrlPath(Path path) {
        // Joins the path's name elements with '/', so URLs use forward slashes on any platform.
        return String.join("/", Iterables.transform(path, Path::toString));
    }

    @Override
    public AssetManifest get() {
        return createManifest();
    }

    private static final class UnknownAssetManifest implements AssetManifest {

        @Override
        public String toUrl(String assetPath) {
            throw new IllegalArgumentException("unknown asset: " + assetPath);
        }

        @Override
        public Optional<AssetEntry> find(String requestPath) {
            return Optional.empty();
        }
    }

    private static final class PrefixedAssetManifest implements AssetManifest {

        private final String prefix;

        PrefixedAssetManifest(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public String toUrl(String assetPath) {
            // Existence is not checked: "app.js" with prefix "/assets/" gives "/assets/app.js".
            return prefix + assetPath;
        }

        @Override
        public Optional<AssetEntry> find(String requestPath) {
            return Optional.empty();
        }
    }
}
