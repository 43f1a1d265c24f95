/*
 * Adds a byte-array variant to Transform. Implementers supply both methods.
 */
package fr.elnerex.util;

public interface BytesTransform extends Transform {
    byte[] transformBytes(byte[] input) throws TransformException;
}
