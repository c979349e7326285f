package com.torronix.enterprise.versioning.model;

/**
 * One version of a versioned model: its number and the model type that files of this version bind
 * to.
 *
 * @param <R> the root type that every version of the model implements
 * @param <T> the model type of this version
 */
public final class ModelVersion<R, T extends R> {

    private final int number;
    private final Class<T> modelClass;

    /**
     * Package-private so that versions come from VersionRegistry, which numbers them from 1 in the
     * order they are added.
     */
    ModelVersion(int number, Class<T> modelClass) {
        this.number = number;
        this.modelClass = modelClass;
    }

    public int number() {
        return number;
    }

    public Class<T> modelClass() {
        return modelClass;
    }

    @Override
    public String toString() {
        return "ModelVersion{" + number + ", " + modelClass.getSimpleName() + "}";
    }
}
