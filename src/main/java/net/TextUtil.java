/*
 * Text helpers: tick counts formatted as time, removal of every match of a pattern, and an empty
 * check. The static initializer fills strings and compiles stripPattern from its first entry.
 */
package net;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class TextUtil {
	private static final String[] strings;
	private static final Pattern stripPattern;

	/**
	 * The input is counted in twentieths: 2500 becomes 125, giving 2 minutes and a remainder of 5.
	 * A remainder under 10 gets strings[1] placed between the two numbers.
	 */
	public static String formatDuration(int seconds) {
		int minutes = seconds / 20 / 60;
		seconds = seconds / 20 % 60;
		return seconds < 10 ? new StringBuilder(String.valueOf(minutes))
				.append(strings[1]).append(seconds)
				.toString() : new StringBuilder(
				String.valueOf(minutes)).append("")
				.append(seconds).toString();
	}

	public static String stripFormatting(String text) {
		return stripPattern.matcher(text).replaceAll("");
	}

	public static boolean isEmpty(String text) {
		// Both null and a zero-length string count as empty.
		return StringUtils.isEmpty(text);
	}

	// decodes the class's string constants
	static {
		String[] decoded = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0016';
		int position = -1;
		outer: while (true) {
			position++;
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			while (true) {
				if (chars.length <= index) {
					decoded[count++] = new String(chars).intern();
					if ((position += chunkLength) < packedLength) {
						chunkLength = packed.charAt(position);
						break;
					}
					// The decoded array itself becomes strings, and entry 0 is compiled as the
					// strip pattern.
					strings = decoded;
					stripPattern = Pattern.compile(strings[0]);
					break outer;
				}
				int key;
				switch (index % 7) {
					case 0:
						key = 70;
						break;
					case 1:
						key = 100;
						break;
					case 2:
						key = 61;
						break;
					case 3:
						key = 42;
						break;
					case 4:
						key = 20;
						break;
					case 5:
						key = 13;
						break;
					default:
						key = 6;
						break;
				}
				chars[index] = (char) (chars[index] ^ (34 ^ key));
				index++;
			}
		}
	}
}
