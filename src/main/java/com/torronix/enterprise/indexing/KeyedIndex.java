/*
 * Extends the object index with a second lookup by a key derived from each object, which maps to
 * the same sequential index. Keys are recorded in addEntry, which the parent calls only for
 * objects it has not seen, so registering an equal object again neither recomputes nor checks its
 * key.
 */
package com.torronix.enterprise.indexing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Function;

public final class KeyedIndex<K, T> extends ObjectIndex<T> {

    private final Function<? super T, ? extends K> keyExtractor;
    private final Map<K, Integer> keyIndexes = new HashMap<>();

    public KeyedIndex(Function<? super T, ? extends K> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    protected Integer addEntry(T thing) {
        Integer indexOf = super.addEntry(thing);
        K key = keyExtractor.apply(thing);

        // Two unequal objects whose keys are equal throw IllegalStateException.
        Integer previous = keyIndexes.put(key, indexOf);
        if (previous != null) throw new IllegalStateException("Overlapping key of " + key);

        return indexOf;
    }

    public IndexEntry<T> getByKey(K key) {
        return findByKey(key)
            .orElseThrow(() -> new NoSuchElementException(key.toString()));
    }

    public int indexOfKey(K key) {
        // Unlike the parent's indexOf, key lookups never add entries; an unknown key throws
        // NoSuchElementException carrying the key's text.
        Integer index = keyIndexes.get(key);
        if (index == null) {
            throw new NoSuchElementException(key.toString());
        }
        return index;
    }

    public Optional<Integer> findKeyIndex(K key) {
        return Optional.ofNullable(keyIndexes.get(key));
    }

    public Map<K, Integer> getKeyIndexes() {
        return Collections.unmodifiableMap(keyIndexes);
    }

    public Optional<IndexEntry<T>> findByKey(K key) {
        Integer index = keyIndexes.get(key);
        if (index == null) {
            return Optional.empty();
        }

        return Optional.of(getEntries().get(index));
    }

}
