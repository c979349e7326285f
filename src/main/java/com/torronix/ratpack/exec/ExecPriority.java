package com.torronix.ratpack.exec;

/**
 * Priority levels for named blocking tasks. Operations.runTask uses DEFAULT.
 */
public enum ExecPriority {

    UI,

    DEFAULT,

    BACKGROUND

}
