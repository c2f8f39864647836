/*
 * Builds a text crash report and, when Log options exist and crash reports are enabled, gives it
 * with two header values to a RequestThread started in the background. reportCrash filters the
 * cause, fills the category through addSystemInfo, then formats the body with buildReport and a
 * summary with describeThrowable. Every key and separator comes from the strings table the static
 * block fills.
 */
package net;

import java.util.HashMap;
import java.util.Map;

public class CrashReporter {
	private static final String[] strings;

	// Decodes the string table used by this class
	static {
		// Its 24 slots fill in order, so an index used below is the chunk's position across both
		// blocks.
		String[] decoded = new String[24];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		int chunkLength = 21;
		int index = -1;
		int key = 115;
		boolean secondPart = false;

		while (true) {
			index++;
			char[] chars = data.substring(index, index + chunkLength).toCharArray();

			for (int j = 0; j < chars.length; j++) {
				int mask;
				// The mask cycles every 7 characters and is XORed with the block key: j = 8 gives
				// j % 7 = 1, mask 89, so that char is XORed with 115 ^ 89 = 42.
				switch (j % 7) {
					case 0:
						mask = 5;
						break;
					case 1:
						mask = 89;
						break;
					case 2:
						mask = 11;
						break;
					case 3:
						mask = 112;
						break;
					case 4:
						mask = 93;
						break;
					case 5:
						mask = 68;
						break;
					default:
						mask = 87;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}

			decoded[count++] = new String(chars).intern();

			// The char after a chunk gives the next chunk's length, and the next pass's index++
			// steps past it.
			if ((index += chunkLength) < dataLength) {
				chunkLength = data.charAt(index);
				continue;
			}

			if (secondPart) {
				break;
			}

			// The second block is decoded with its own key
			data = "";
			dataLength = "".length();
			chunkLength = 2;
			index = -1;
			key = 21;
			secondPart = true;
		}

		strings = decoded;
	}

	/** Reports crashes */
	public static void reportCrash(CrashReport crashReport, CrashReportCategory category) {
		try {
			if (Log.getOptions() != null) {
				if (!Log.getOptions().crashReportsEnabled) {
					return;
				}

				Throwable throwable = crashReport.getCause();

				if (throwable == null) {
					return;
				}

				// Only the exact Throwable class is skipped; subclasses go on.
				if (throwable.getClass() == Throwable.class) {
					return;
				}

				Class<? extends Throwable> throwableClass = throwable.getClass();
				String className = throwableClass.getName();

				if (className.contains(strings[11])) {
					return;
				}

				addSystemInfo(category);
				String reportUrl = strings[16];
				String reportData = buildReport(crashReport);
				byte[] data = reportData.getBytes(strings[20]);
				NullFetchCallback callback = new NullFetchCallback();
				Map<String, String> headers = new HashMap<String, String>();
				headers.put(strings[21], Log.getVersion());
				headers.put(strings[4], describeThrowable(crashReport));
				RequestThread requestThread = new RequestThread(reportUrl, headers, data, callback);
				// The caller waits one second instead of joining, so reportCrash may return before
				// the thread ends.
				requestThread.setPriority(Thread.MAX_PRIORITY);
				requestThread.start();
				Thread.sleep(1000L);
			}
		} catch (Exception e) {
			// Failures, including one from the sleep or from an unknown encoding name in getBytes,
			// are logged and not rethrown.
			Log.error(e.getClass().getName() + strings[22] + e.getMessage());
		}
	}

	private static String buildReport(CrashReport crashReport) {
		StringBuffer report = new StringBuffer();
		report.append(strings[14] + Log.getVersion() + "\n");
		report.append(strings[10] + describeThrowable(crashReport) + "\n");
		report.append("\n");
		report.append(crashReport.getCompleteReport());
		report.append("\n");
		return report.toString();
	}

	private static String describeThrowable(CrashReport crashReport) {
		Throwable throwable = crashReport.getCause();

		if (throwable == null) {
			return strings[5];
		} else {
			StackTraceElement[] elements = throwable.getStackTrace();
			String location = strings[18];

			if (elements.length > 0) {
				location = elements[0].toString().trim();
			}

			// The message may print as null; the top stack frame, or strings[18] for an empty
			// trace, ends the line.
			return throwable.getClass().getName() + strings[15] + throwable.getMessage() + strings[19] + crashReport.getDescription() + "" + strings[23] + location + "";
		}
	}

	/** Adds system information to the incident report */
	public static void addSystemInfo(CrashReportCategory category) {
		// The memory, JVM and processor details are added only when options exist; the rest are
		// always added.
		category.addDetail(strings[1], Log.getVersion());

		if (Log.getOptions() != null) {
			category.addDetail(strings[6], Log.getTotalMemory() + "");
			category.addDetail(strings[9], Log.getFreeMemory() + "");
			category.addDetail(strings[0], Log.getMaxMemory() + "");
			category.addDetail(strings[12], Log.getJvmVersion() + "");
			category.addDetail(strings[8], Log.getProcessorCount() + "");
		}

		category.addDetail(strings[17], ConfigFlags.getFlags() + "");
		category.addDetail(strings[2], Log.osName + "");
		category.addDetail(strings[3], Log.osVersion + "");
		category.addDetail(strings[13], Log.javaVersion + "");
		category.addDetail(strings[7], Log.getUptime() + "");
	}
}
