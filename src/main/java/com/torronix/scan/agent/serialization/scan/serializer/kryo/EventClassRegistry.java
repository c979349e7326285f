/*
 * Collects the ten component identity model classes into one constant list: three module identity
 * versions, four project identity versions and three unknown-type identity classes.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.component.model.ModuleComponentIdentity_1_0;
import com.torronix.scan.component.model.ModuleComponentIdentity_1_1;
import com.torronix.scan.component.model.ModuleComponentIdentity_1_2;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_0;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_1;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_2;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_3;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity_1_0;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity_1_1;
import java.util.Arrays;
import java.util.List;

public final class EventClassRegistry {

    /**
     * The private constructor means the class is never instantiated; it exists only to hold the
     * constant.
     */
    private EventClassRegistry() { }

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException, while the order stays as written here.
     */
    public static final List<Class<?>> eventClasses = Arrays.asList(
        ModuleComponentIdentity_1_0.class,
        ModuleComponentIdentity_1_1.class,
        ModuleComponentIdentity_1_2.class,
        ProjectComponentIdentity_1_0.class,
        ProjectComponentIdentity_1_1.class,
        ProjectComponentIdentity_1_2.class,
        ProjectComponentIdentity_1_3.class,
        UnknownTypeComponentIdentity_1_0.class,
        UnknownTypeComponentIdentity_1_1.class,
        UnknownTypeComponentIdentity.class
    );

}
