/*
 * Conversion failures are reported only through the checked ConversionException.
 */
package fr.elnerex.util;

/**
 * This interface defines the conversion of Objects.
 */
public interface Convertor {
	
    Object convert(Object obj) throws ConversionException;
}
