/*
 * Adds a byte-array variant to Convertor. Implementers supply both conversion methods.
 */
package fr.elnerex.util;

public interface BytesConverter extends Convertor {
    byte[] convertBytes(byte[] input) throws ConversionException;
}
