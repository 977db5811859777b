package com.bribebex.turnright.util;

import java.security.MessageDigest;

/**
 * MD5 used for passwords and request signs. MD5Util of the new API hands on to this, so both give
 * the same digest.
 */
public class CheckUserByMD5 {

	/**
	 * Lower-case hex MD5 of the UTF-8 bytes.
	 */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// & 0xff turns the signed byte into 0..255 and %02x pads it, so every byte gives
				// two digits: -1 gives "ff", 10 gives "0a", 32 characters in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// MD5 and UTF-8 must exist on every Java platform, so this is not expected to happen.
			throw new RuntimeException(e);
		}
	}
}
