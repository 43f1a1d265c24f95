/*
 * Encodes strings to UTF-8 byte arrays and passes a null string through as null instead of
 * failing.
 */
package fr.elnerex.util;

import java.nio.charset.Charset;

/**
 * String encoding helpers.
 */
public class Strings {

    private static byte[] getBytes(String string, Charset charset) {
        return (string == null) ? null : string.getBytes(charset);
    }

    public static byte[] getUtf8Bytes(String string) {
        return getBytes(string, Charsets.utf8);
    }

}
