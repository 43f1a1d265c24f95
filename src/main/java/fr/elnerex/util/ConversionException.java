/*
 * A checked exception for Convertor failures. Its only constructor requires both a message and an
 * underlying cause.
 */
package fr.elnerex.util;

/**
 * A blanket-everything algorithm exception.
 *
 */
public class ConversionException extends Exception {
	
	private static final long serialVersionUID = 1L;

	/**
     * Exception constructor.
     *
     * @param msg   exception msg
     * @param cause root cause of exception
     */
    public ConversionException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
