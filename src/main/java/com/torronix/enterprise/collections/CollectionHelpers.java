/*
 * Static helpers that map, filter, sort, count and build collections, mostly returning Guava
 * immutable types. Most methods walk the source once in its iteration order and collect through an
 * immutable builder or FluentIterable, so results keep that order unless a comparator is given.
 * Several accept a null source and return an empty result, while others dereference it directly
 * and throw. Guava immutable collections reject null, so a function, element or value that yields
 * null makes those methods throw.
 */
package com.torronix.enterprise.collections;

import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.torronix.annotations.Nullable2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public final class CollectionHelpers {

    /**
     * Returns a lazy Guava view, not a copy: the function runs again on every element access, and
     * changes to src show through. An empty source gives the shared immutable empty list, and a
     * null source throws on isEmpty().
     */
    public static <I, O> List<O> transformList(
            List<I> src,
            Function<? super I, O> function) {
        if (src.isEmpty()) {
            return Collections.emptyList();
        }

        return Lists.transform(src, function);
    }

    /**
     * Counts how many times each value occurs in the iterable.
     *
     * @param src the iterable
     * @param <T> iterable element type
     * @return map from values in the iterable to their counts, iteration order of resulting map is arbitrary
     */
    public static <T> Map<T, Integer> countByValue(@Nullable2 Iterable<T> src) {
        // A null source counts as empty. Each element adds 1 through merge, so [a, b, a] gives
        // {a=2, b=1}. The HashMap is then copied into an immutable map, which rejects a null
        // element.
        if (src == null) {
            return ImmutableMap.of();
        }
        Map<T, Integer> result = new HashMap<>();
        for (T element :  src) {
            result.merge(element, 1, Integer::sum);
        }
        return ImmutableMap.copyOf(result);
    }

    /**
     * Counts how many elements of the iterable matches the given predicate.
     *
     * @param src the iterable
     * @param function the predicate
     */
    public static <I> int countMatching(Iterable<I> src, Predicate<? super I> function) {
        // Each element is tested exactly once, and a null src throws.
        int count = 0;
        for (I item : src) {
            if (function.test(item)) {
                count++;
            }
        }
        return count;
    }

    public static <I, O> ImmutableList<O> transformArray(
            @Nullable2 I[] src,
            Function<? super I, O> function) {
        // Null and empty arrays both give the empty immutable list. Otherwise the builder is
        // presized to the array length, and results keep array order.
        if (src == null || src.length == 0) {
            return ImmutableList.of();
        }

        ImmutableList.Builder<O> builder = ImmutableList.builderWithExpectedSize(src.length);
        for (I item : src) {
            builder.add(function.apply(item));
        }
        return builder.build();
    }

    public static <I, O> ImmutableList<O> transformIterable(
            Iterable<I> src,
            Function<? super I, O> function) {
        // Collections take the eager, presized indexed path. Other iterables go through
        // FluentIterable, which also yields an immutable list in iteration order.
        if (src instanceof Collection) {
            @SuppressWarnings("unchecked") Collection<I> iSrc = (Collection<I>) src;
            return transformCollection(iSrc, function);
        }
        return FluentIterable.from(src)
                .transform(function)
                .toList();
    }

    public static <I, O> List<O> transformSorted(Iterable<I> src, Function<? super I, O> function, Comparator<? super O> comparator) {
        // The list is presized only when the size is known. Elements are mapped first and then
        // sorted by their mapped values with a stable sort. The result is an unmodifiable wrapper
        // and, unlike the Guava-based methods, it can hold nulls if the comparator accepts them.
        List<O> dest = (src instanceof Collection ? new ArrayList<>(((Collection<?>) src).size()) : new ArrayList<>());
        src.forEach(i -> dest.add(function.apply(i)));
        dest.sort(comparator);
        return Collections.unmodifiableList(dest);
    }

    public static <I, O> ImmutableList<O> transformCollection(
            @Nullable2 Collection<I> src,
            Function<? super I, O> function) {
        // Discards the index that transformIndexed supplies.
        return transformIndexed(src, (item, idx) -> function.apply(item));
    }

    public static <I, O> ImmutableList<O> transformIndexed(
            @Nullable2 Collection<I> src,
            BiFunction<? super I, Integer, O> function) {
        // The index starts at 0 and follows iteration order, so [x, y] gives [f(x, 0), f(y, 1)].
        // Null or empty input returns the empty list without calling the function.
        if (src == null || src.isEmpty()) {
            return ImmutableList.of();
        }

        ImmutableList.Builder<O> builder = ImmutableList.builderWithExpectedSize(src.size());
        int i = 0;
        for (I item : src) {
            builder.add(function.apply(item, i++));
        }
        return builder.build();
    }

    public static <T> void forEachIndexed(
            @Nullable2 Collection<T> src,
            BiConsumer<? super T, Integer> action) {
        // Uses the same indexing as transformIndexed; null or empty input never calls the action.
        if (src == null || src.isEmpty()) {
            return;
        }

        int i = 0;
        for (T t : src) {
            action.accept(t, i++);
        }
    }

    public static <I, K, V> ImmutableMap<K, V> toMapFromEntries(
            @Nullable2 Collection<I> src,
            Function<? super I, Map.Entry<K, V>> function) {
        // Only null is special-cased. Entries keep source order, and build() throws
        // IllegalArgumentException if two items produce the same key.
        if (src == null) {
            return ImmutableMap.of();
        }
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builderWithExpectedSize(src.size());
        for (I item : src) {
            Map.Entry<K, V> entry = function.apply(item);
            builder.put(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public static <I, K, V> ImmutableMap<K, V> toMap(
            @Nullable2 Collection<I> src,
            Function<? super I, K> keyMapper,
            Function<? super I, V> valueMapper) {
        // Both mappers run once per item, in source order, and a duplicate key makes build()
        // throw.
        if (src == null) {
            return ImmutableMap.of();
        }
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builderWithExpectedSize(src.size());
        for (I item : src) {
            builder.put(keyMapper.apply(item), valueMapper.apply(item));
        }
        return builder.build();
    }

    public static <I, O> ImmutableSet<O> transformArrayToSet(
            I[] src,
            Function<? super I, O> function) {
        // Duplicate mapped values collapse, and the first occurrence keeps its position. A null
        // array throws.
        return FluentIterable.from(src)
                .transform(function)
                .toSet();
    }

    public static <I, O> ImmutableSet<O> transformIterableToSet(
            Iterable<I> src,
            Function<? super I, O> function) {
        return FluentIterable.from(src)
                .transform(function)
                .toSet();
    }

    public static <I> ImmutableList<I> filterToList(
            Iterable<I> src,
            Predicate<? super I> function) {
        // function::test adapts the java.util.function Predicate to the Guava Predicate that
        // FluentIterable.filter expects.
        return FluentIterable.from(src)
                .filter(function::test)
                .toList();
    }

    public static <I, O> ImmutableList<O> filterTransform(
            Iterable<? extends I> src,
            Predicate<? super I> function,
            Function<? super I, O> transform) {
        // Filtering happens on source elements before transforming, so the transform sees only
        // accepted items.
        return FluentIterable.from(src)
                .filter(function::test)
                .transform(transform)
                .toList();
    }

    public static <I, O> ImmutableSet<O> filterTransformToSet(
            Iterable<? extends I> src,
            Predicate<? super I> function,
            Function<? super I, O> transform) {
        return FluentIterable.from(src)
                .filter(function::test)
                .transform(transform)
                .toSet();
    }

    public static <I> ImmutableList<I> filterSorted(
            Iterable<I> src,
            Comparator<? super I> comparator,
            Predicate<? super I> function) {
        // toSortedList is stable, so matching elements that compare equal keep their source order.
        return FluentIterable.from(src)
                .filter(function::test)
                .toSortedList(comparator);
    }

    public static <I> ImmutableList<I> filterArray(
            I[] src,
            Predicate<? super I> function) {
        return FluentIterable.from(src)
                .filter(function::test)
                .toList();
    }

    public static <I> ImmutableSet<I> filterArrayToSet(
            I[] src,
            Predicate<? super I> function) {
        return FluentIterable.from(src)
                .filter(function::test)
                .toSet();
    }

    public static <T extends Comparable<T>> ImmutableList<T> toSortedList(Collection<T> source) {
        // Uses natural ordering on a sequential stream, which keeps equal elements in encounter
        // order.
        return source.stream()
                .sorted()
                .collect(ImmutableList.toImmutableList());
    }

    public static <T> ImmutableList<T> sortedList(Collection<T> source, Comparator<T> comparator) {
        return source.stream()
                .sorted(comparator)
                .collect(ImmutableList.toImmutableList());
    }

    public static <I, O> ImmutableList<O> sortedTransform(Collection<I> src, Comparator<I> comparator, Function<? super I, O> function) {
        // The source elements are sorted, not the mapped results, and then mapped in that order.
        return src.stream()
                .sorted(comparator)
                .map(function)
                .collect(ImmutableList.toImmutableList());
    }

    public static <I, O> ImmutableList<O> filterTransformSorted(
            Iterable<? extends I> src,
            Predicate<? super I> function,
            Function<? super I, O> transform,
            Comparator<O> comparator) {
        // Unlike sortedTransform, sorting is applied to the transformed values.
        return FluentIterable.from(src)
                .filter(function::test)
                .transform(transform)
                .toSortedList(comparator);
    }

    public static <K, V> ImmutableMap<K, V> buildImmutableMap(Consumer<? super ImmutableMap.Builder<K,V>> consumer) {
        // The consumer fills a fresh builder once. Duplicate keys it adds make build() throw.
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();
        consumer.accept(builder);
        return builder.build();
    }

    public static <K, V> ImmutableListMultimap<K, V> buildListMultimap(Consumer<? super ImmutableListMultimap.Builder<K,V>> consumer) {
        ImmutableListMultimap.Builder<K, V> builder = ImmutableListMultimap.builder();
        consumer.accept(builder);
        return builder.build();
    }

    public static <K, V> ImmutableSetMultimap<K, V> buildSetMultimap(Consumer<? super ImmutableSetMultimap.Builder<K,V>> consumer) {
        ImmutableSetMultimap.Builder<K, V> builder = ImmutableSetMultimap.builder();
        consumer.accept(builder);
        return builder.build();
    }

    public static <T> ImmutableList<T> buildList(Consumer<? super ImmutableList.Builder<T>> consumer) {
        ImmutableList.Builder<T> builder = ImmutableList.builder();
        consumer.accept(builder);
        return builder.build();
    }

    public static <T> ImmutableSet<T> buildSet(Consumer<? super ImmutableSet.Builder<T>> consumer) {
        // Duplicates added by the consumer are dropped, keeping the first.
        ImmutableSet.Builder<T> builder = ImmutableSet.builder();
        consumer.accept(builder);
        return builder.build();
    }

    public static <K, V> ImmutableBiMap<K, V> buildBiMap(Consumer<? super ImmutableBiMap.Builder<K,V>> consumer) {
        // Besides duplicate keys, duplicate values also make build() throw, because the map must
        // be invertible.
        ImmutableBiMap.Builder<K, V> builder = ImmutableBiMap.builder();
        consumer.accept(builder);
        return builder.build();
    }

    public static <E extends Enum<E>> ImmutableSet<E> enumSet(Class<E> type) {
        // Holds every constant of the enum, iterating in declaration order.
        return Sets.immutableEnumSet(Arrays.asList(type.getEnumConstants()));
    }

    public static <K extends Enum<K>, V> ImmutableMap<K, V> buildEnumMap(Consumer<? super ImmutableMap.Builder<K,V>> consumer){
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();
        consumer.accept(builder);
        // The builder's map is copied into an enum-backed map, whose iteration follows ordinal
        // order rather than insertion order.
        return Maps.immutableEnumMap(builder.build());
    }

    public static <K extends Enum<K>, V> Map<K, V> newEnumMap(Class<K> cls, Supplier<V> defaultValueSupplier) {
        // The result is a mutable EnumMap. The supplier is called once per constant, so a supplier
        // that creates a new object gives each key its own instance.
        EnumMap<K, V> map = new EnumMap<>(cls);
        for (K k : cls.getEnumConstants()) {
            map.put(k, defaultValueSupplier.get());
        }
        return map;
    }

    /**
     * Maps the input iterable with the given function and returns the count of distinct values using equals/hashCode.
     */
    public static <I, O> int countDistinct(Iterable<? extends I> iterable, Function<? super I, ? extends O> function) {
        // Counts distinct mapped values: ["a", "A", "b"] with toLowerCase gives 2.
        return FluentIterable.from(iterable)
                .transform(function)
                .toSet()
                .size();
    }

    public static <T> Optional<T> firstAsOptional(Iterable<T> iterable) {
        T item = CollectionHelpers.firstOrNull(iterable);

        // A null first element also yields empty, so that case cannot be told apart from an empty
        // iterable.
        return item == null ? Optional.empty() : Optional.of(item);
    }

    public static <T> Optional<T> findFirst(Iterable<T> iterable, Predicate<? super T> predicate) {
        // Stops at the first match, so later elements are never tested.
        for (T t : iterable) {
            if (predicate.test(t)) {
                return Optional.of(t);
            }
        }
        return Optional.empty();
    }

    @Nullable2
    public static <T> T firstOrNull(Iterable<T> iterable) {
        // Null and empty iterables both return null.
        if (isNotEmpty(iterable)) {
            return iterable.iterator().next();
        }

        return null;
    }

    public static boolean isNotEmptyMap(@Nullable2 Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable2 Iterable<?> iterable) {
        return !isEmpty(iterable);
    }

    public static boolean isEmpty(@Nullable2 Iterable<?> iterable) {
        // A null iterable counts as empty. Otherwise only a single hasNext() on a new iterator
        // decides.
        return iterable == null || !iterable.iterator().hasNext();
    }

    public static boolean isNullOrEmptyChars(char[] chars) {
        return chars == null || chars.length == 0;
    }

    public static <T> List<T> nullToEmptyList(@Nullable2 List<T> list) {
        // A non-null list comes back as the same instance, and null becomes the shared immutable
        // empty list; the set and map variants below behave the same way.
        return list == null ? Collections.emptyList() : list;
    }

    public static <T> Set<T> nullToEmptySet(@Nullable2 Set<T> set) {
        return set == null ? Collections.emptySet() : set;
    }

    public static <K, V> Map<K, V> nullToEmptyMap(@Nullable2 Map<K, V> map) {
        return map == null ? Collections.emptyMap() : map;
    }

    /**
     * Returns a new list containing the same elements as the given collection, ordered by the given comparator.
     */
    public static <T> Collection<T> sortedCopy(Collection<T> in, Comparator<? super T> comparator) {
        // Copies into a new mutable ArrayList, so the input is left unchanged and the caller may
        // modify the result.
        List<T> sorted = new ArrayList<>(in);
        sorted.sort(comparator);
        return sorted;
    }

    /**
     * Prevents instantiation; every member is static.
     */
    private CollectionHelpers() {
    }

    public static <K extends Enum<K>, V> ImmutableMap<K, V> singletonEnumMap(K key, V value) {
        return Maps.immutableEnumMap(ImmutableMap.of(key, value));
    }

    public static <K extends Enum<K>, V> ImmutableMap<K, V> indexedEnumMap(Class<K> enumType, V[] valuesByOrdinal) {
        // Array position i maps to the constant with ordinal i. For an enum {A, B, C}, the values
        // ["x", "y"] give {A=x, B=y}, and constants past the array end are absent. An array longer
        // than the constant list throws.
        return indexedEnumMapFiltered(enumType, valuesByOrdinal, Predicates.alwaysTrue());
    }

    public static <K extends Enum<K>, V> ImmutableMap<K, V> indexedEnumMapFiltered(Class<K> enumType, V[] valuesByOrdinal, Predicate<V> includeValuePredicate) {
        // Positions whose value fails the predicate are skipped, which leaves that constant
        // unmapped. Values that pass must be non-null for the enum map collector.
        return IntStream.range(0, valuesByOrdinal.length)
                .filter(i -> includeValuePredicate.test(valuesByOrdinal[i]))
                .boxed()
                .collect(Maps.toImmutableEnumMap(
                        i -> enumType.getEnumConstants()[i],
                        i -> valuesByOrdinal[i]
                ));
    }

    public static <K, V> Map<K, V> mergeMaps(Map<K, V> left, Map<K, V> right, BinaryOperator<V> mergeFunction) {
        // A key present in both maps gets mergeFunction(leftValue, rightValue): left {a=1} and
        // right {a=2, b=3} with Integer::sum give {a=3, b=3}. Null values make Collectors.toMap
        // throw. The result is an unmodifiable wrapper over a new map.
        return Collections.unmodifiableMap(Stream.concat(left.entrySet().stream(), right.entrySet().stream())
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,
                        mergeFunction)));
    }

    public static <T> List<Integer> indicesMatching(List<T> list, Predicate<T> predicate) {
        // Returns positions, not elements: [3, 8, 5] with x > 4 gives [1, 2].
        return IntStream.range(0, list.size())
                .filter(i -> predicate.test(list.get(i)))
                .boxed()
                .collect(Collectors.toList());
    }

    public static <T extends Comparable<T>> List<Integer> sortedIndices(List<T> list) {
        // Returns the positions that would sort the list, with ties kept in index order: ["c",
        // "a", "b"] gives [1, 2, 0].
        return IntStream.range(0, list.size())
                .boxed()
                .sorted(Comparator.comparing(list::get))
                .collect(Collectors.toList());
    }

    public static <K extends Enum<K>, V> ImmutableMap<K, V> indexEnumValues(Set<V> values, Function<V, K> keyFunction) {
        // uniqueIndex throws IllegalArgumentException when two values share a key. The result
        // iterates by enum ordinal.
        return Maps.immutableEnumMap(Maps.uniqueIndex(values, keyFunction));
    }

    public static <K, V> V getOrSupply(Map<K, V> map, K key, Supplier<V> defaultValueSupplier) {
        // containsKey chooses between the stored value and the default, so a key mapped to null
        // throws NullPointerException instead of falling back. The supplied default is never
        // stored in the map.
        return map.containsKey(key) ? Objects.requireNonNull(map.get(key)) : defaultValueSupplier.get();
    }
}
