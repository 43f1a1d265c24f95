/*
 * Runs the method that a LaunchProfile describes, inside the current JVM. It first appends each
 * classpath entry and then loads the target class by name through the system class loader. It
 * searches the class's declared methods for a matching name and parameter types, creates an
 * instance only when the method is not static, and invokes the method with the profile's
 * arguments. A failure at any stage prints a short message and ends the run.
 */
package fr.elnerex.runtime.launch;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class MainInvoker implements Instantiator {
    private final LaunchProfile profile;

    private final Instantiator instantiator;

    public MainInvoker(LaunchProfile profile) {
        this(profile, null);
    }

    public MainInvoker(LaunchProfile profile, Instantiator instantiator) {
        this.profile = profile;
        // When no instantiator is given, the invoker serves itself, and instantiate then calls the
        // no-argument constructor.
        this.instantiator = instantiator != null ? instantiator : this;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void run() {
        if(profile.getClasspath() != null) {
            for(File f : profile.getClasspath()) {
                ClasspathAppender.addFile(f);
            }
        }

        Class<?> theClass;
        Method method = null;

        try {
	    	theClass = ClassLoader.getSystemClassLoader().loadClass(profile.getTargetClass());
        } catch (Exception ee) {
        	System.out.println("Target class not found");
            return;
        }
        
        try {
	        final Method[] methods = theClass.getDeclaredMethods();
    	    
    	    for(Method m : methods) {
            	if(m.getName().equals(profile.getTargetMethod())) {
    				// Parameter types must match exactly and in order. For the default profile
    				// that is a single String[] parameter.
    				if(Arrays.equals(m.getParameterTypes(), profile.getParameterTypes())) {
    					method = m;
                    
    						System.out.println("Main method found!");
    						
                    		break;
    				}
            	}
        	}
        } catch (Exception e) {
        	System.out.println("Main method not found");	
            return;
        }
        if(method == null) {
        	System.out.println("Main method not found");
            return;
        }

        Object instance = null;

        // A static method is invoked with a null receiver, so an instance is built only for
        // instance methods.
        if(!Modifier.isStatic(method.getModifiers())) {
            try {
                instance = this.instantiator.instantiate(theClass);
            } catch (Throwable t) {
            	System.out.println("Error while init class");
                return;
            }
        }

        // This lets the call reach a method that is not public.
        method.setAccessible(true);
		
        try {
			method.invoke(instance, profile.getParameters());
		
        } catch(Exception e) {
        	System.out.println("Error while invoke method");
			e.printStackTrace();
		}
    }

    @Override
    public Object instantiate(Class<?> toInit) throws IllegalAccessException, InstantiationException {
        return toInit.newInstance();
    }
}
