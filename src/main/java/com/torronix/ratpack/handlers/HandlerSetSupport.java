package com.torronix.ratpack.handlers;

import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.obfuscation.ObfuscationControl;

final class HandlerSetSupport {

	private HandlerSetSupport() {
	}

	/**
	 * Registers, once, the requirement that {@code HandlerSet.getKey()} keeps its name, as it is
	 * looked up reflectively.
	 */
	static void ensureKeepRules() {
		// Creating the holder triggers its static initializer, which the JVM runs only once, so
		// repeated calls register the rule once.
		new HandlerSetKeepRule();
	}

	private static final class HandlerSetKeepRule {
		static {
			Throwables2.runUnchecked(() -> {
				ObfuscationControl.requireMethodName(
					HandlerSet.class.getMethod("getKey"),
					() -> "HandlerSet.getKey() is inspected reflectively"
				);
			});
		}
	}

	static void checkHandlerSet(Class<? extends HandlerSet> handlerSetClass) {
		ensureKeepRules();
		try {
			if (declaresGetKey(handlerSetClass)) {
				ObfuscationControl.requireClassName(
					handlerSetClass,
					() -> handlerSetClass + " is a handler set, which are ordered by class name"
				);
			}
		} catch (ReflectiveOperationException e) {
			throw Throwables2.toUnchecked(e);
		}
	}

	/**
	 * getMethod finds the public getKey(), and its declaring class is HandlerSet only when the
	 * class does not override it.
	 */
	private static boolean declaresGetKey(Class<? extends HandlerSet> handlerSetClass) throws NoSuchMethodException {
		return handlerSetClass.getMethod("getKey")
			.getDeclaringClass()
			.equals(HandlerSet.class);
	}

}
