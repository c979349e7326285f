package com.torronix.ratpack.handlers;

import com.google.inject.Binder;
import com.google.inject.binder.LinkedBindingBuilder;
import com.google.inject.multibindings.Multibinder;
import com.torronix.obfuscation.KeepName;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import ratpack.func.Action;
import ratpack.handling.Chain;

/**
 * A helper interface for providing small sets of related handlers as a single unit.
 * <p>
 * Bind implementations of {@code HandlerSet} via
 * {@code HandlerSet.bindingBuilder(binder(), HandlerSet.class).to(MyHandlers.class)}
 * (or the {@link HandlerSet#bind(Binder, Class, Class)} convenience if the implementation class is
 * known). {@link HandlerSet#declare(Binder, Class)} registers the set without adding a binding.
 */
public interface HandlerSet extends Action<Chain> {

	static <T extends HandlerSet> void bind(
			Binder binder,
			Class<T> type,
			Class<? extends T> handlers
	) {
		// Checks the implementation class now; provisioned instances are checked again by
		// HandlerSetModule.
		HandlerSetSupport.checkHandlerSet(handlers);
		bindingBuilder(binder, type)
				.to(handlers);
	}

	/**
	 * Adds a binding to the set of handler sets of the given type.
	 *
	 * @param binder The binder to use
	 * @param type   The type of the set
	 * @param <T>    The type to bind
	 */
	static <T extends HandlerSet> LinkedBindingBuilder<T> bindingBuilder(Binder binder, Class<T> type) {
		// Each call adds one more member to the multibound set for type, so binding the same class
		// twice adds it twice.
		return setBinder(binder, type).addBinding();
	}

	/**
	 * Registers a collection to bind handler sets to without binding to an implementation class.
	 */
	static <T extends HandlerSet> void declare(Binder binder, Class<T> type) {
		// Creating the multibinder is enough for an empty Set<T> to be injectable when no set is
		// bound.
		setBinder(binder, type);
	}

	/**
	 * Executes a set of Handler sets.
	 *
	 * @param chain Chain to use for the execution
	 * @param handlers  Root handlers to run
	 */
	static <T extends HandlerSet> void executeAll(Chain chain, Set<T> handlers) throws Exception {
		// We sort them by key to guarantee consistent ordering
		List<T> handlersList = handlers.stream()
			.sorted(Comparator.comparing(HandlerSet::getKey))
			.toList();
		// Order matters because each set adds handlers to the same chain, and earlier handlers see
		// requests first.
		for (HandlerSet set : handlersList) {
			set.execute(chain);
		}
	}

	private static <T extends HandlerSet>
	Multibinder<T> setBinder(Binder binder, Class<T> type) {
		// Installed on every call; Guice lets the same module be installed many times, so the
		// listener is only registered once.
		binder.install(new HandlerSetModule());
		return Multibinder.newSetBinder(binder, type);
	}

	/**
	 * The key of this handler set, used to order handler sets. Defaults to the simple name of the
	 * implementation class followed by its full name.
	 * <p>
	 * This method is looked up reflectively, so its name is kept.
	 */
	@KeepName("Reflected for, see HandlerSetObfuscationControl")
	default String getKey() {
		// Simple name first, so sets sort mainly by short class name; the full name breaks ties
		// between equal simple names.
		return getClass().getSimpleName() + getClass().getName();
	}

}
