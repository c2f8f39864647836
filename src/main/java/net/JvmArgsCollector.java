package net;

import java.lang.management.ManagementFactory;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class JvmArgsCollector implements Callable {
	final CrashReport owner;
	private static final String[] strings;
	private static final String marker;
	
	// Decodes the class's string constants.
	static {
		final String[] parts = new String[3];
		int count = 0;
		final String s = "";
		final int length = "".length();
		char c = '\u0002';
		int n = -1;
		while (true) {
			++n;
			final char[] array = s.substring(n, n + c).toCharArray();
			final int mask = 93;
			for (int k = 0; k < array.length; ++k) {
				int key;
				switch (k % 7) {
					case 0:
						key = 51;
						break;
					case 1:
						key = 77;
						break;
					case 2:
						key = 11;
						break;
					case 3:
						key = 93;
						break;
					case 4:
						key = 55;
						break;
					case 5:
						key = 127;
						break;
					default:
						key = 40;
						break;
				}
				array[k] = (char)(array[k] ^ (mask ^ key));
			}
			parts[count++] = new String(array).intern();
			if ((n += c) < length) {
				c = s.charAt(n);
			}
			else {
				break;
			}
		}
		strings = parts;
		marker = JvmArgsCollector.strings[1];
	}
	
	JvmArgsCollector(final CrashReport report) {
		super();
		owner = report;
	}
	
	// Joins the matching JVM input arguments and formats them with their count.
	public String describeInputArguments() {
		final List inputArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
		int count = 0;
		final StringBuilder sb = new StringBuilder();
		final Iterator iterator = inputArguments.iterator();
		while (iterator.hasNext()) {
			final Object argument = iterator.next();
			if (((String) argument).startsWith(strings[0])) {
				if (count++ > 0) {
					sb.append(" ");
				}
				sb.append(argument);
			}
		}
		return String.format(strings[2], Integer.valueOf(count), sb.toString());
	}
	
	@Override
	public Object call() throws Exception {
		return describeInputArguments();
	}
}
