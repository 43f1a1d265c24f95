/*
 * Describes what to run by reflection: a class name, a method name, the call's arguments, the
 * exact parameter types used to pick the method, and extra classpath entries. The short
 * constructors default to a main method taking one String array.
 */
package fr.elnerex.runtime.launch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LaunchProfile {
    private final String targetClass;
    private final String targetMethod;
    private final Object[] parameters;
    private final Class[] parameterTypes;

    /**
     * This list is mutable. Callers add entries after construction, and MainInvoker appends each
     * one to the classpath before loading the class.
     */
    private final List<File> classpath = new ArrayList<File>();

    public LaunchProfile(String targetClass) {
        this(targetClass, new String[0]);
    }

    public LaunchProfile(String targetClass, String[] parameters) {
        // The whole String array is wrapped as one element, so the reflective invoke passes it as
        // main's single parameter.
        this(targetClass, "main", new Object[] { parameters }, new Class[] { String[].class });
    }

    public LaunchProfile(String targetClass, String targetMethod, Object[] parameters, Class[] parameterTypes) {
        this.targetClass = targetClass;
        this.targetMethod = targetMethod;
        this.parameters = parameters;
        this.parameterTypes = parameterTypes;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public String getTargetMethod() {
        return targetMethod;
    }

    public Object[] getParameters() {
        return parameters;
    }

    public Class[] getParameterTypes() {
        return parameterTypes;
    }

    public List<File> getClasspath() {
        return classpath;
    }

}
