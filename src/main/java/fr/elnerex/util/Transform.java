/*
 * Declares a generic object-to-object transform that may fail with TransformException.
 */
package fr.elnerex.util;

public interface Transform {
	
    Object transform(Object input) throws TransformException;
}
