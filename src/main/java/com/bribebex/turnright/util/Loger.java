/*
 * Logging facade whose v, e, i and d methods have empty bodies, so each call does nothing beyond
 * the caller evaluating its arguments.
 */
package com.bribebex.turnright.util;

public class Loger {

	private static final boolean IS_TESTING_SERVER = false;

	public static void v(String TAG, String string) {
	}

	public static void v(Object obj, String string) {
	}

	public static void e(String TAG, String string) {
	}

	public static void e(Object obj, String string) {
	}

	public static void i(String TAG, String string) {
	}

	public static void i(Object obj, String string) {
	}

	public static void d(String TAG, String string) {
	}

	public static void d(Object obj, String string) {
	}

	/**
	 * Returns null for null input; otherwise the message, if any, then one stack frame per entry,
	 * each preceded by "\n\r".
	 */
	public static String getStackTrace(Exception e) {
		if (e == null) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		String message = e.getMessage();
		if (message != null) {
			sb.append("\n\r");
			sb.append(e.getMessage());
		}
		StackTraceElement[] stack = e.getStackTrace();
		for (StackTraceElement item : stack) {
			sb.append("\n\r");
			sb.append(item.toString());
		}
		return sb.toString();
	}

}
