/*
 * Resolves resource paths relative to this class's package, or from the classpath root when the
 * path starts with a slash. A missing resource yields null.
 */
package fr.elnerex.util;

import java.io.InputStream;

/**
 * Opens resources bundled with the application.
 */
public class ResourceLoader {

    public static InputStream openResource(String path) {
        return ResourceLoader.class.getResourceAsStream(path);
    }

}
