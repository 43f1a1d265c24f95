/*
 * Computes MD5 and SHA-1 digests of byte arrays, UTF-8 strings and streams, and returns either raw
 * bytes or hex text through HexUtil. Each call builds a fresh MessageDigest, so calls share no
 * digest state. Stream hashing reads until end of stream and never closes the stream. The methods
 * ending in Old only forward to their current counterparts.
 */
package fr.elnerex.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
	
	private static byte[] digestStream(MessageDigest digest, InputStream data) throws IOException {
		// The whole stream is consumed before digest() finishes the hash and resets the digest.
		return updateDigest(digest, data).digest();
	}

	public static MessageDigest getDigest(String algorithm) {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm name becomes an unchecked IllegalArgumentException. MD5 and
			// SHA-1 must be present on every Java platform.
			throw new IllegalArgumentException(e);
		}
	}

	public static MessageDigest getMd5Digest() {
		return getDigest("MD5");
	}

	public static MessageDigest getSha1Digest() {
		return getDigest("SHA-1");
	}

	@Deprecated
	public static MessageDigest getSha1DigestOld() {
		return getSha1Digest();
	}

	public static byte[] md5Stream(InputStream data) throws IOException {
		return digestStream(getMd5Digest(), data);
	}

	public static String md5HexStream(InputStream data) throws IOException {
		return HexUtil.encodeHex(md5Stream(data));
	}

	@Deprecated
	public static byte[] sha1BytesOld(byte[] data) {
		return sha1Bytes(data);
	}

	@Deprecated
	public static byte[] sha1StreamOld(InputStream data) throws IOException {
		return sha1Stream(data);
	}

	@Deprecated
	public static byte[] sha1StringOld(String data) {
		return sha1String(data);
	}

	public static byte[] sha1Bytes(byte[] data) {
		return getSha1Digest().digest(data);
	}

	public static byte[] sha1Stream(InputStream data) throws IOException {
		return digestStream(getSha1Digest(), data);
	}

	public static byte[] sha1String(String data) {
		// Text is hashed as its UTF-8 bytes, so equal strings give equal digests whatever the
		// platform's default charset.
		return sha1Bytes(Strings.getUtf8Bytes(data));
	}

	public static String sha1HexBytes(byte[] data) {
		return HexUtil.encodeHex(sha1Bytes(data));
	}

	public static String sha1HexStream(InputStream data) throws IOException {
		return HexUtil.encodeHex(sha1Stream(data));
	}

	public static String sha1HexString(String data) {
		return HexUtil.encodeHex(sha1String(data));
	}

	@Deprecated
	public static String sha1HexBytesOld(byte[] data) {
		return sha1HexBytes(data);
	}

	@Deprecated
	public static String sha1HexStreamOld(InputStream data) throws IOException {
		return sha1HexStream(data);
	}

	@Deprecated
	public static String sha1HexStringOld(String data) {
		return sha1HexString(data);
	}

	public static MessageDigest updateDigest(MessageDigest digest, InputStream data) throws IOException {
		byte[] buffer = new byte[1024];

		// Only a return of -1 ends the loop, and only the bytes actually read are fed in. Example:
		// a 2500-byte stream is fed as 1024, then 1024, then 452 bytes.
		int read = data.read(buffer, 0, 1024);
		while (read > -1) {
			digest.update(buffer, 0, read);
			read = data.read(buffer, 0, 1024);
		}
		return digest;
	}
	
}
