package com.torronix.scan.model.sbt;

/**
 * The kind of project reference of a {@link Scope2}.
 */
public enum RefType {

    /**
     * The refType field of Scope2 takes one of these values and is never null.
     */
    BUILD,

    PROJECT,

}
