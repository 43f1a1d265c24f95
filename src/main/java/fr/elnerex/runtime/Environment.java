/*
 * Reports whether the program runs in dev mode: true when the JVM was started with
 * -Delnerex.dev=true, false otherwise.
 */
package fr.elnerex.runtime;

public class Environment {
    public static boolean isDevMode() {
        return Boolean.getBoolean("elnerex.dev");
    }
}
