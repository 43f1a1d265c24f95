/*
 * A checked exception for failed transforms, created with or without an underlying cause.
 */
package fr.elnerex.util;

/**
 * A blanket-everything algorithm exception.
 */
public class TransformException extends Exception {
    /**
     * This is an explicit serialization id. Without it, Java derives one from the class's shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Exception constructor
     *
     * @param msg exception message
     */
    public TransformException(String msg) {
        super(msg);
    }

    /**
     * Exception constructor.
     *
     * @param msg   exception msg
     * @param cause root cause of exception
     */
    public TransformException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
