/*
 * Checks the MD5 and SHA-1 hex helpers against the well-known digests of "abc", and that SHA-1
 * over a byte array and over a stream agree.
 */
package fr.elnerex.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class HashUtilTest {

	@Test
	public void hexDigestsOfAKnownInput() throws Exception {
		byte[] abc = Strings.getUtf8Bytes("abc");

		assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5HexStream(new ByteArrayInputStream(abc)));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtil.sha1HexBytes(abc));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtil.sha1HexStream(new ByteArrayInputStream(abc)));
	}
}
