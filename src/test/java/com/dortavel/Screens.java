/*
 * Reflection helpers that read, write or call a member of any object by name. Each one searches
 * the object's class first and then every superclass up to Object, and uses the first class that
 * declares the member. setAccessible lets them reach private members. When no class declares the
 * name, they throw NoSuchFieldException or NoSuchMethodException.
 */
package com.dortavel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches members of screens by name: the mall screens rest on MainActivity, which is left out of
 * the build until the screens it names are in, so their tests find them at run time (and are
 * skipped through Launch.inBuild while they are missing).
 */
public final class Screens {
	private Screens() {
	}

	public static Object get(Object target, String name) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	public static void set(Object target, String name, Object value) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				f.set(target, value);
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Calls the method of that name taking that many arguments. */
	public static Object call(Object target, String name, Object... args) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				// A method matches by its name and argument count only. With overloads of the same
				// count, the first one in getDeclaredMethods order is called, and that order is
				// not fixed. Arguments of the wrong type fail inside invoke.
				if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
					m.setAccessible(true);
					return m.invoke(target, args);
				}
			}
		}
		throw new NoSuchMethodException(name);
	}
}
