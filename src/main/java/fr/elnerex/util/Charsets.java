/*
 * Holds the shared UTF-8 charset that Strings uses to encode text.
 */
package fr.elnerex.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {
	
    public static final Charset utf8 =  StandardCharsets.UTF_8;

}
