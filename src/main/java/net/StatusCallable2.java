/*
 * Supplies one of two labels as a Callable result, chosen by the owner's settings.enabled flag.
 * The labels are built once in the static block, and call simply returns getStatus.
 */
package net;

import java.util.concurrent.Callable;

class StatusCallable2 implements Callable {
	final Minecraft2 owner;

	private static final String[] statusLabels;
	static {
		String data = "";
		String[] labels = new String[2];
		int count = 0;
		int length = data.length();
		int[] key = {8, 54, 19, 11, 122, 22, 42};
		int chunk = 3;
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = data.substring(offset, offset + chunk).toCharArray();
			for (int j = 0, size = chars.length; j < size; j++)
				chars[j] ^= 3 ^ key[j % 7];
			labels[count++] = new String(chars).intern();
			if ((offset += chunk) < length) {
				// the next character holds the length of the following entry
				chunk = data.charAt(offset);
			} else {
				break;
			}
		}
		statusLabels = labels;
	}

	/**
	 * Keeps the game object so the flag is read at each call rather than captured once.
	 */
	StatusCallable2(final Minecraft2 par1Minecraft) {
		this.owner = par1Minecraft;
	}

	public String getStatus() {
		try {
			// enabled set picks entry 0 and unset picks entry 1.
			return this.owner.settings.enabled ? statusLabels[0] : statusLabels[1];
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	@Override
	public Object call() throws Exception {
		return this.getStatus();
	}

	private static WrappedReportException rethrow(WrappedReportException exc) {
		return exc;
	}
}
