/*
 * Turns println output into Log4j info records that carry the stream's tag plus the file name and
 * line number of the code that called println. Only println(String) and println(Object) are
 * redirected; every other PrintStream method is inherited and writes to the wrapped stream.
 */
package net;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggingPrintStream extends PrintStream {
    private static final Logger LOGGER = LogManager.getLogger();
    private final String tag;
    private static final String LOG_FORMAT;

    static {
        // The format string is built once at class load: each char is XORed with 49 XOR a mask
        // picked by its index modulo 7, then interned.
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 82;
                    break;
                case 1:
                    mask = 32;
                    break;
                case 2:
                    mask = 14;
                    break;
                case 3:
                    mask = 112;
                    break;
                case 4:
                    mask = 121;
                    break;
                case 5:
                    mask = 54;
                    break;
                default:
                    mask = 21;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (49 ^ mask));
        }
        LOG_FORMAT = new String(chars).intern();
    }

    public LoggingPrintStream(String name, OutputStream out) {
        super(out);
        this.tag = name;
    }

    @Override
    public void println(String x) {
        this.logCaller(x);
    }

    @Override
    public void println(Object x) {
        this.logCaller(String.valueOf(x));
    }

    private void logCaller(String message) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Index 3 skips the frames of getStackTrace, logCaller and the println override, landing
        // on the code that called println.
        StackTraceElement caller = trace[Math.min(3, trace.length)];
        LOGGER.info(LOG_FORMAT, this.tag, caller.getFileName(), caller.getLineNumber(), message);
    }

}
