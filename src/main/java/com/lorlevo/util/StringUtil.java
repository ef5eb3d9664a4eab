/*
 * Formats counts and durations in seconds as display strings, padding each time part to at least
 * two digits.
 */
package com.lorlevo.util;

public class StringUtil {

	public static String getNum(long value) {
		// Values of a million or more are cut to whole units of ten thousand: 1234567 gives
		// "123万", while 999999 stays as digits.
		return value >= 1000000 ? value / 10000 + "万" : String.valueOf(value);
	}

	public static String getShortTime(long time) {
		String str = "";
		// For example, 3725 splits into 1 hour, 2 minutes and 5 seconds, giving "01:02:05"; with
		// no hours, 125 gives "02:05".
		long hour = time / 3600;
		long minute = time % 3600 / 60;
		long second = time % 60;
		if (hour > 0) {
			String str_hour = hour >= 10 ? (hour + "") : ("0" + hour);
			String str_minute = minute >= 10 ? (minute + "") : ("0" + minute);
			String str_second = second >= 10 ? (second + "") : ("0" + second);
			str = str_hour + ":" + str_minute + ":" + str_second;
		} else {
			String str_minute = minute >= 10 ? (minute + "") : ("0" + minute);
			String str_second = second >= 10 ? (second + "") : ("0" + second);
			str = str_minute + ":" + str_second;
		}
		return str;
	}

	/**
	 * Always shows hours: 125 gives "00:02:05", and hours above 99 print every digit.
	 */
	public static String getTime(long time) {
		String str = "";
		long hour = time / 3600;
		long minute = time % 3600 / 60;
		long second = time % 60;
		String str_hour = hour >= 10 ? (hour + "") : ("0" + hour);
		String str_minute = minute >= 10 ? (minute + "") : ("0" + minute);
		String str_second = second >= 10 ? (second + "") : ("0" + second);
		str = str_hour + ":" + str_minute + ":" + str_second;

		return str;
	}

}
