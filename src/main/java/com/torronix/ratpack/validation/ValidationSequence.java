/*
 * Group sequence that checks ValidationSequence.Group constraints first, and Default ones only if
 * all of those pass.
 */
package com.torronix.ratpack.validation;

import jakarta.validation.GroupSequence;
import jakarta.validation.groups.Default;

@GroupSequence({ ValidationSequence.Group.class, Default.class })
public interface ValidationSequence {

    interface Group { }

}
