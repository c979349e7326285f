package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

/**
 * Immutable implementation of {@link EdgeConfig_1}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableEdgeConfig2.builder()}.
 */
@SuppressFBWarnings
@Generated(from = "EdgeConfig_1", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableEdgeConfig2 implements EdgeConfig_1 {

    private final ImmutableList<Edge_1> edgesField;
    private final ImmutableList<HashedSecret> registrationKeysField;
    private final String develocityLocationName;

    private ImmutableEdgeConfig2(Builder builder) {
        this.edgesField = ImmutableList.copyOf(buildEdges(builder.edgesBuilder.build()));
        this.registrationKeysField = builder.registrationKeysBuilder.build();
        this.develocityLocationName = builder.develocityLocationName != null
                ? builder.develocityLocationName
                : Objects.requireNonNull(EdgeConfig_1.super.getDevelocityLocationName(), "develocityLocationName");
    }

    private ImmutableEdgeConfig2(
            ImmutableList<Edge_1> edges,
            ImmutableList<HashedSecret> registrationKeys,
            String develocityLocationName) {
        this.edgesField = edges;
        this.registrationKeysField = registrationKeys;
        this.develocityLocationName = develocityLocationName;
    }

    /**
     * @return The value of the {@code edges} attribute
     */
    @JsonIgnore
    public ImmutableList<Edge_1> getEdgeList() {
        return edgesField;
    }

    /**
     * @return The value of the {@code registrationKeys} attribute
     */
    @JsonIgnore
    public ImmutableList<HashedSecret> getRegistrationKeyList() {
        return registrationKeysField;
    }

    /**
     * @return The value of the {@code develocityLocationName} attribute
     */
    @JsonProperty("develocityLocationName")
    @Override
    public String getDevelocityLocationName() {
        return develocityLocationName;
    }

    /**
     * Copy current immutable object with elements that replace content of {@link EdgeConfig_1#getEdges() edges}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEdgeConfig2 withEdges(Edge_1... elements) {
        ImmutableList<Edge_1> newValue = ImmutableList.copyOf(elements);
        return new ImmutableEdgeConfig2(newValue, this.registrationKeysField, this.develocityLocationName);
    }

    /**
     * Copy current immutable object with elements that replace content of {@link EdgeConfig_1#getEdges() edges}.
     * A shallow reference equality check is used on unboxed value of {@code edges} to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of edges elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEdgeConfig2 withEdges(Iterable<? extends Edge_1> elements) {
        if (this.edgesField == elements) return this;
        ImmutableList<Edge_1> newValue = ImmutableList.copyOf(elements);
        return new ImmutableEdgeConfig2(newValue, this.registrationKeysField, this.develocityLocationName);
    }

    /**
     * Copy current immutable object with elements that replace content of {@link EdgeConfig_1#getRegistrationKeys() registrationKeys}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEdgeConfig2 withRegistrationKeys(HashedSecret... elements) {
        ImmutableList<HashedSecret> newValue = ImmutableList.copyOf(elements);
        return new ImmutableEdgeConfig2(this.edgesField, newValue, this.develocityLocationName);
    }

    /**
     * Copy current immutable object with elements that replace content of {@link EdgeConfig_1#getRegistrationKeys() registrationKeys}.
     * A shallow reference equality check is used on unboxed value of {@code registrationKeys} to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of registrationKeys elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEdgeConfig2 withRegistrationKeys(Iterable<? extends HashedSecret> elements) {
        if (this.registrationKeysField == elements) return this;
        ImmutableList<HashedSecret> newValue = ImmutableList.copyOf(elements);
        return new ImmutableEdgeConfig2(this.edgesField, newValue, this.develocityLocationName);
    }

    /**
     * Copy current immutable object by setting a value for the {@link EdgeConfig_1#getDevelocityLocationName() develocityLocationName} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for develocityLocationName
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEdgeConfig2 withDevelocityLocationName(String value) {
        String newValue = Objects.requireNonNull(value, "develocityLocationName");
        if (this.develocityLocationName.equals(newValue)) return this;
        return new ImmutableEdgeConfig2(this.edgesField, this.registrationKeysField, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableEdgeConfig2} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableEdgeConfig2
                && sameAs((ImmutableEdgeConfig2) another);
    }

    private boolean sameAs(ImmutableEdgeConfig2 another) {
        return edgesField.equals(another.edgesField)
                && registrationKeysField.equals(another.registrationKeysField)
                && develocityLocationName.equals(another.develocityLocationName);
    }

    /**
     * Computes a hash code from attributes: {@code edges}, {@code registrationKeys}, {@code develocityLocationName}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + edgesField.hashCode();
        h += (h << 5) + registrationKeysField.hashCode();
        h += (h << 5) + develocityLocationName.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code EdgeConfig_1} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("EdgeConfig_1")
                .omitNullValues()
                .add("edges", edgesField)
                .add("registrationKeys", registrationKeysField)
                .add("develocityLocationName", develocityLocationName)
                .toString();
    }

    /**
     * Construct a new immutable {@code EdgeConfig_1} instance.
     * @param json An ImmutableEdgeConfig2.EdgeConfigJson instance
     * @return An immutable EdgeConfig instance
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableEdgeConfig2 fromJson(EdgeConfigJson json) {
        Builder builder = builder();
        if (json.edges != null) builder.addAllEdges(json.edges);
        if (json.registrationKeys != null) builder.addAllRegistrationKeys(json.registrationKeys);
        if (json.develocityLocationName != null) builder.setDevelocityLocationName(json.develocityLocationName);
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link EdgeConfig_1} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable EdgeConfig instance
     */
    public static ImmutableEdgeConfig2 copyOf(EdgeConfig_1 instance) {
        if (instance instanceof ImmutableEdgeConfig2) {
            return (ImmutableEdgeConfig2) instance;
        }
        return ImmutableEdgeConfig2.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableEdgeConfig2 ImmutableEdgeConfig2}.
     * <pre>
     * ImmutableEdgeConfig2.builder()
     *    .addAllEdges(Iterable&lt;? extends Edge_1&gt;) // {@link EdgeConfig_1#getEdges() edges} elements
     *    .addAllRegistrationKeys(Iterable&lt;? extends HashedSecret&gt;) // {@link EdgeConfig_1#getRegistrationKeys() registrationKeys} elements
     *    .setDevelocityLocationName(String) // optional {@link EdgeConfig_1#getDevelocityLocationName() develocityLocationName}
     *    .build();
     * </pre>
     * @return A new ImmutableEdgeConfig2 builder
     */
    public static Builder builder() {
        return new Builder();
    }

    private static @Nullable ImmutableSimpleEdge buildEdge(@Nullable ImmutableSimpleEdge.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableSimpleEdge buildEdge(@Nullable Edge_1 value) {
        return value == null ? null : ImmutableSimpleEdge.builder().from(value).build();
    }

    private static @Nullable ImmutableSimpleEdge.Builder toEdgeBuilder(@Nullable Edge_1 value) {
        return value == null ? null : ImmutableSimpleEdge.builder().from(value);
    }

    private static List<ImmutableSimpleEdge> buildEdges(Iterable<? extends ImmutableSimpleEdge.Builder> builders) {
        ImmutableList.Builder<ImmutableSimpleEdge> builder;
        if (builders instanceof Collection<?>) {
            int size = ((Collection<?>) builders).size();
            if (size == 0) {
                return Collections.emptyList();
            }
            builder = ImmutableList.builderWithExpectedSize(size);
        } else {
            builder = ImmutableList.builder();
        }

        for (ImmutableSimpleEdge.Builder edgeBuilder : builders) {
            builder.add(edgeBuilder.build());
        }

        return builder.build();
    }

    private static List<ImmutableSimpleEdge> buildEdges(ImmutableSimpleEdge.Builder... builders) {
        if (builders.length == 0) {
            return Collections.emptyList();
        }

        ImmutableList.Builder<ImmutableSimpleEdge> builder =
                ImmutableList.builderWithExpectedSize(builders.length);
        for (ImmutableSimpleEdge.Builder edgeBuilder : builders) {
            builder.add(edgeBuilder.build());
        }
        return builder.build();
    }

    private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(Iterable<? extends ImmutableSimpleEdge> values) {
        ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder;
        if (values instanceof Collection<?>) {
            int size = ((Collection<?>) values).size();
            if (size == 0) {
                return Collections.emptyList();
            }
            builder = ImmutableList.builderWithExpectedSize(size);
        } else {
            builder = ImmutableList.builder();
        }

        for (ImmutableSimpleEdge value : values) {
            builder.add(ImmutableSimpleEdge.builder().from(value));
        }
        return builder.build();
    }

    private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(ImmutableSimpleEdge... values) {
        if (values.length == 0) {
            return Collections.emptyList();
        }

        ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder =
                ImmutableList.builderWithExpectedSize(values.length);
        for (ImmutableSimpleEdge value : values) {
            builder.add(ImmutableSimpleEdge.builder().from(value));
        }
        return builder.build();
    }

    @Override
    @JsonProperty("registrationKeys")
    public List getRegistrationKeys() {
        return getRegistrationKeyList();
    }

    @Override
    @JsonProperty("edges")
    public List getEdges() {
        return getEdgeList();
    }

    /**
     * Builds instances of type {@link ImmutableEdgeConfig2 ImmutableEdgeConfig2}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "EdgeConfig_1", generator = "Immutables")
    public static final class Builder implements EdgeConfig_1.Builder {

        private ImmutableList.Builder<ImmutableSimpleEdge.Builder> edgesBuilder = ImmutableList.builder();
        private ImmutableList.Builder<HashedSecret> registrationKeysBuilder = ImmutableList.builder();
        private @Nullable String develocityLocationName;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code EdgeConfig_1} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue 
        public final Builder from(EdgeConfig_1 instance) {
            Objects.requireNonNull(instance, "instance");
            addAllEdges(instance.getEdges());
            addAllRegistrationKeys(instance.getRegistrationKeys());
            setDevelocityLocationName(instance.getDevelocityLocationName());
            return this;
        }

        /**
         * Adds one element to {@link EdgeConfig_1#getEdges() edges} list.
         * @param element A edges element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addEdge(Edge_1 element) {
            ImmutableSimpleEdge edge = buildEdge(element);
            edgesBuilder.add(ImmutableSimpleEdge.builder().from(edge));
            return this;
        }

        /**
         * Adds elements to {@link EdgeConfig_1#getEdges() edges} list.
         * @param elements An array of edges elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addEdges(Edge_1... elements) {
            for (Edge_1 element : elements) {
                ImmutableSimpleEdge edge = buildEdge(element);
                edgesBuilder.add(ImmutableSimpleEdge.builder().from(Objects.requireNonNull(edge, "edges element")));
            }
            return this;
        }

        /**
         * Adds builder to {@link EdgeConfig_1#getEdges() edges} list.
         * @return {@code ImmutableSimpleEdge builder} chained builder for use in a builder invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableSimpleEdge.Builder addEdgeBuilder() {
            ImmutableSimpleEdge.Builder builder = ImmutableSimpleEdge.builder();
            edgesBuilder.add(builder);
            return builder;
        }

        /**
         * Adds builders to {@link EdgeConfig_1#getEdges() edges} list.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addEdgeBuilders(ImmutableSimpleEdge.Builder... builders) {
            for (ImmutableSimpleEdge.Builder builder : builders) {
                edgesBuilder.add(Objects.requireNonNull(builder, "edges element"));
            }
            return this;
        }

        /**
         * Returns the builders added so far to the {@link EdgeConfig_1#getEdges() edges} list.
         * @return A list of {@code ImmutableSimpleEdge.Builder}
         */
        public final List<ImmutableSimpleEdge.Builder> getEdgeBuilders() {
            return edgesBuilder.build();
        }

        /**
         * Sets or replaces all elements for {@link EdgeConfig_1#getEdges() edges} list.
         * @param elements An iterable of edges elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edges")
        @CanIgnoreReturnValue 
        public final Builder setEdges(Iterable<? extends Edge_1> elements) {
            edgesBuilder = ImmutableList.builder();
            return addAllEdges(elements);
        }

        /**
         * Adds elements to {@link EdgeConfig_1#getEdges() edges} list.
         * @param elements An iterable of edges elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllEdges(Iterable<? extends Edge_1> elements) {
            for (Edge_1 element : elements) {
                ImmutableSimpleEdge edge = buildEdge(element);
                edgesBuilder.add(ImmutableSimpleEdge.builder().from(Objects.requireNonNull(edge, "edges element")));
            }
            return this;
        }

        /**
         * Adds builders to {@link EdgeConfig_1#getEdges() edges} list.
         * @param elements An iterable of builders
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllEdgeBuilders(Iterable<ImmutableSimpleEdge.Builder> elements) {
            for (ImmutableSimpleEdge.Builder builder : elements) {
                edgesBuilder.add(Objects.requireNonNull(builder, "edges element"));
            }
            return this;
        }

        /**
         * Adds one element to {@link EdgeConfig_1#getRegistrationKeys() registrationKeys} list.
         * @param element A registrationKeys element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addRegistrationKey(HashedSecret element) {
            registrationKeysBuilder.add(element);
            return this;
        }

        /**
         * Adds elements to {@link EdgeConfig_1#getRegistrationKeys() registrationKeys} list.
         * @param elements An array of registrationKeys elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addRegistrationKeys(HashedSecret... elements) {
            registrationKeysBuilder.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link EdgeConfig_1#getRegistrationKeys() registrationKeys} list.
         * @param elements An iterable of registrationKeys elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("registrationKeys")
        @CanIgnoreReturnValue 
        public final Builder setRegistrationKeys(Iterable<? extends HashedSecret> elements) {
            registrationKeysBuilder = ImmutableList.builder();
            return addAllRegistrationKeys(elements);
        }

        /**
         * Adds elements to {@link EdgeConfig_1#getRegistrationKeys() registrationKeys} list.
         * @param elements An iterable of registrationKeys elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllRegistrationKeys(Iterable<? extends HashedSecret> elements) {
            registrationKeysBuilder.addAll(elements);
            return this;
        }

        /**
         * Initializes the value for the {@link EdgeConfig_1#getDevelocityLocationName() develocityLocationName} attribute.
         * @param develocityLocationName The value for develocityLocationName
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("develocityLocationName")
        @CanIgnoreReturnValue 
        public final Builder setDevelocityLocationName(String develocityLocationName) {
            this.develocityLocationName = Objects.requireNonNull(develocityLocationName, "develocityLocationName");
            return this;
        }

        /**
         * Clears the value of all attributes of the builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public Builder clear() {
            edgesBuilder = ImmutableList.builder();
            registrationKeysBuilder = ImmutableList.builder();
            develocityLocationName = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableEdgeConfig2 ImmutableEdgeConfig2}.
         * @return An immutable instance of EdgeConfig
         */
        public ImmutableEdgeConfig2 build() {
            return new ImmutableEdgeConfig2(this);
        }

        @Override
        public ImmutableValue buildValue() {
            return this.build();
        }

        private static @Nullable ImmutableSimpleEdge buildEdge(@Nullable ImmutableSimpleEdge.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableSimpleEdge buildEdge(@Nullable Edge_1 value) {
            return value == null ? null : ImmutableSimpleEdge.builder().from(value).build();
        }

        private static @Nullable ImmutableSimpleEdge.Builder toEdgeBuilder(@Nullable Edge_1 value) {
            return value == null ? null : ImmutableSimpleEdge.builder().from(value);
        }

        private static List<ImmutableSimpleEdge> buildEdges(Iterable<? extends ImmutableSimpleEdge.Builder> builders) {
            ImmutableList.Builder<ImmutableSimpleEdge> builder;
            if (builders instanceof Collection<?>) {
                int size = ((Collection<?>) builders).size();
                if (size == 0) {
                    return Collections.emptyList();
                }
                builder = ImmutableList.builderWithExpectedSize(size);
            } else {
                builder = ImmutableList.builder();
            }

            for (ImmutableSimpleEdge.Builder edgeBuilder : builders) {
                builder.add(edgeBuilder.build());
            }

            return builder.build();
        }

        private static List<ImmutableSimpleEdge> buildEdges(ImmutableSimpleEdge.Builder... builders) {
            if (builders.length == 0) {
                return Collections.emptyList();
            }

            ImmutableList.Builder<ImmutableSimpleEdge> builder =
                    ImmutableList.builderWithExpectedSize(builders.length);
            for (ImmutableSimpleEdge.Builder edgeBuilder : builders) {
                builder.add(edgeBuilder.build());
            }
            return builder.build();
        }

        private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(Iterable<? extends ImmutableSimpleEdge> values) {
            ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder;
            if (values instanceof Collection<?>) {
                int size = ((Collection<?>) values).size();
                if (size == 0) {
                    return Collections.emptyList();
                }
                builder = ImmutableList.builderWithExpectedSize(size);
            } else {
                builder = ImmutableList.builder();
            }

            for (ImmutableSimpleEdge value : values) {
                builder.add(ImmutableSimpleEdge.builder().from(value));
            }
            return builder.build();
        }

        private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(ImmutableSimpleEdge... values) {
            if (values.length == 0) {
                return Collections.emptyList();
            }

            ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder =
                    ImmutableList.builderWithExpectedSize(values.length);
            for (ImmutableSimpleEdge value : values) {
                builder.add(ImmutableSimpleEdge.builder().from(value));
            }
            return builder.build();
        }

    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "EdgeConfig_1", generator = "Immutables")
    static final class EdgeConfigJson implements EdgeConfig_1 {

        @JsonIgnore
        @Nullable List<Edge_1> edges = ImmutableList.of();

        @JsonIgnore
        @Nullable List<HashedSecret> registrationKeys = ImmutableList.of();

        @JsonIgnore
        @Nullable String develocityLocationName;

        @JsonProperty("edges")
        public void setEdges(List<Edge_1> edges) {
            this.edges = edges;
        }

        @JsonProperty("registrationKeys")
        public void setRegistrationKeys(List<HashedSecret> registrationKeys) {
            this.registrationKeys = registrationKeys;
        }

        @JsonProperty("develocityLocationName")
        public void setDevelocityLocationName(String develocityLocationName) {
            this.develocityLocationName = develocityLocationName;
        }

        @Override
        public List<Edge_1> getEdges() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<HashedSecret> getRegistrationKeys() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getDevelocityLocationName() {
            throw new UnsupportedOperationException();
        }

    }
}
