/*
 * Registers each given MeterBinder class as a Guice singleton and adds it to the shared
 * Set<MeterBinder> multibinding. It also registers the class with CloseableBinder when it
 * implements AutoCloseable.
 */
package com.torronix.ratpack.metrics.registry

import com.google.inject.Binder
import com.google.inject.Singleton
import com.torronix.guice.closeable.CloseableBinder
import com.google.inject.multibindings.Multibinder
import io.micrometer.core.instrument.binder.MeterBinder

interface MeterBinders {
    companion object {
        @JvmStatic
        fun bind(binder: Binder, vararg cs: Class<out MeterBinder>) {
            for (c in cs) {
                // Singleton scope means the set entry, which links to c, gets one shared instance.
                binder.bind(c).`in`(Singleton::class.java)
                Multibinder.newSetBinder(
                    binder, MeterBinder::class.java
                ).addBinding().to(c)
                if (AutoCloseable::class.java.isAssignableFrom(c)) {
                    CloseableBinder.bind(binder).to(c)
                }
            }
        }
    }
}
