/*
 * Declares a hook that creates an object of a given class before a reflective call.
 */
package fr.elnerex.runtime.launch;

public interface Instantiator {
    public Object instantiate(Class<?> toInit) throws IllegalAccessException, InstantiationException;
}
