/*
 * Reports whether the program runs in dev mode. The answer is always false.
 */
package fr.elnerex.runtime;

public class Environment {
    public static boolean isDevMode() {
        return false;
    }
}
