/*
 * Value type naming a store implementation by a string; equality, hash and ordering use only that
 * name.
 */
package com.torronix.enterprise.objectstorage;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

import com.torronix.annotations.Nullable;

public final class ObjectStoreType
    implements Comparable<ObjectStoreType> {

    private final String name;

    private ObjectStoreType(String name) {
        // A null name is rejected, with the message naming it "value".
        this.name = checkNotNull(name, "value");
    }

    public static ObjectStoreType of(String name) {
        return new ObjectStoreType(name);
    }

    public String name() {
        return name;
    }
    @Override
    public String toString() {
        return "ObjectStoreType{" + name + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ObjectStoreType that = (ObjectStoreType) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Any type sorts after null, because a null argument returns 1.
     */
    public int compareByName(@Nullable ObjectStoreType objectStoreType) {
        if (objectStoreType == null) {
            return 1;
        }
        return name.compareTo(objectStoreType.name);
    }

    @Override
    public int compareTo(@Nullable ObjectStoreType objectStoreType) {
        // Ordering is plain String order of the names, so "a" sorts before "b".
        return compareByName(objectStoreType);
    }

}
