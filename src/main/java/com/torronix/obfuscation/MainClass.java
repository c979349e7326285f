package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that has, or whose subclasses have, a {@code main} method used as a program entry point; its name and that method are kept.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MainClass {
}
