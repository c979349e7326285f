package com.torronix.enterprise.versioning.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * The ordered chain of the versions of a model, numbered from 1, with the migration from each
 * version to the next.
 *
 * @param <R> the root type that every version implements
 * @param <L> the model type of the latest version
 */
public final class VersionRegistry<R, L extends R> {

    /**
     * Index i holds version i + 1; latestNumber and find rely on the numbers running consecutively
     * from 1.
     */
    private final List<ModelVersion<R, ? extends R>> versions;
    /**
     * Entry i migrates a model of version i + 1 to version i + 2.
     */
    private final List<Function<R, R>> migrations;

    private VersionRegistry(List<ModelVersion<R, ? extends R>> versions, List<Function<R, R>> migrations) {
        this.versions = Collections.unmodifiableList(versions);
        this.migrations = Collections.unmodifiableList(migrations);
    }

    public static <R, F extends R> Builder<R, F> start(Class<R> rootType, Class<F> firstVersion) {
        // These lists are shared by every builder that then() returns along the chain.
        Builder<R, F> builder = new Builder<>(new ArrayList<>(), new ArrayList<>());
        builder.versions.add(new ModelVersion<>(1, firstVersion));
        return builder;
    }

    @SuppressWarnings("unchecked")
    public ModelVersion<R, L> latest() {
        // Never empty, since start always adds version 1.
        return (ModelVersion<R, L>) versions.get(versions.size() - 1);
    }

    public int latestNumber() {
        return versions.size();
    }

    public Optional<ModelVersion<R, ?>> find(int number) {
        // 0, negative numbers and numbers past the latest give empty.
        if (number < 1 || number > versions.size()) {
            return Optional.empty();
        }
        return Optional.of(versions.get(number - 1));
    }

    public List<Integer> versionNumbers() {
        List<Integer> numbers = new ArrayList<>();
        for (ModelVersion<R, ?> version : versions) {
            numbers.add(version.number());
        }
        return numbers;
    }

    /**
     * The version whose model type the given class is or implements.
     */
    @SuppressWarnings("unchecked")
    public <T extends R> ModelVersion<R, T> modelVersionFor(Class<T> type) {
        // Searching from the latest down maps a type that extends an earlier model type to the
        // latest version it matches.
        for (int i = versions.size() - 1; i >= 0; i--) {
            if (versions.get(i).modelClass().isAssignableFrom(type)) {
                return (ModelVersion<R, T>) versions.get(i);
            }
        }
        throw new IllegalArgumentException("No version has model type " + type.getName());
    }

    /**
     * Migrates the given model, of any version, step by step to the target version. A model already
     * at the target is returned as it is; a target below the model's version is refused.
     */
    @SuppressWarnings("unchecked")
    public <T extends R> T migrate(R model, ModelVersion<R, T> target) {
        int current = versionOf(model).number();
        // A model already at the target runs no step.
        if (target.number() < current) {
            throw new IllegalArgumentException("Cannot migrate from version " + current + " down to " + target.number());
        }
        R result = model;
        for (int number = current; number < target.number(); number++) {
            // Entry number - 1 takes version number to number + 1; migrating from 1 to 3 applies
            // entries 0 and 1.
            result = migrations.get(number - 1).apply(result);
        }
        return (T) result;
    }

    public L migrateToLatest(R model) {
        return migrate(model, latest());
    }

    private ModelVersion<R, ?> versionOf(R model) {
        // The latest matching version wins, as a later model type may extend an earlier one.
        for (int i = versions.size() - 1; i >= 0; i--) {
            if (versions.get(i).modelClass().isInstance(model)) {
                return versions.get(i);
            }
        }
        throw new IllegalArgumentException("Not a model of any version: " + model.getClass().getName());
    }

    public static final class Builder<R, C extends R> {
        private final List<ModelVersion<R, ? extends R>> versions;
        private final List<Function<R, R>> migrations;

        private Builder(List<ModelVersion<R, ? extends R>> versions, List<Function<R, R>> migrations) {
            this.versions = versions;
            this.migrations = migrations;
        }

        /**
         * Adds the next version, reached from the current last one through the given migration.
         */
        @SuppressWarnings("unchecked")
        public <N extends R> Builder<R, N> then(Class<N> nextVersion, Function<? super C, ? extends N> migration) {
            // The new version's number is its 1-based position in the chain.
            versions.add(new ModelVersion<>(versions.size() + 1, nextVersion));
            // The cast holds because migrate applies this entry only to a model of the previous
            // version.
            migrations.add(model -> migration.apply((C) model));
            // The new builder shares the same lists, so calling then() twice on one builder
            // appends both versions to the same chain.
            return new Builder<>(versions, migrations);
        }

        public VersionRegistry<R, C> build() {
            // The lists are copied, so anything added to the builder after build() does not reach
            // this registry.
            return new VersionRegistry<>(new ArrayList<>(versions), new ArrayList<>(migrations));
        }
    }
}
