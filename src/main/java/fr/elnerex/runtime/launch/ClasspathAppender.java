/*
 * Appends a jar or a folder to the system class loader's search path, so that classes there can be
 * loaded by name afterwards. On Java 9 and later that loader is the JDK's app class loader, reached
 * by reflection; its package must be opened to this code (Add-Opens: java.base/jdk.internal.loader).
 */
package fr.elnerex.runtime.launch;

import java.io.File;
import java.lang.reflect.Method;

public class ClasspathAppender {

    public static void addFile(File file) {
        try {
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            Method append = loader.getClass().getDeclaredMethod("appendToClassPathForInstrumentation", String.class);
            append.setAccessible(true);
            append.invoke(loader, file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
