/*
 * Adapts java.util.logging calls to a Log4j logger: each log overload sends the message to the
 * delegate method that matches the JUL level. With the shared static state set, FINE goes to
 * debug, WARNING to warn, SEVERE to error, INFO to info and every other level to trace. With state
 * null, only FINE is picked out, and it goes to info; every other level goes to trace. The record
 * and Object[] overloads reduce to the (level, message) form, while the single-parameter and
 * Throwable forms pass their extra argument on to Log4j.
 */
package net;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class Log4jLoggerAdapter extends Logger {
    /**
     * Static and shared by all instances; whether it is null selects the level mapping in every
     * log method, and setState can change that at any time.
     */
    private static String[] state;
    private static final String loggerName;
    private final org.apache.logging.log4j.Logger delegate;

    static {
        // At class initialization a two-element array is created only when none is present yet, so
        // the full level mapping is used from the start.
        if (Log4jLoggerAdapter.getState() == null) {
            setState(new String[2]);
        }
        // XOR decoding with a rotating seven-value key
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 77;
                    break;
                case 3:
                    key = 5;
                    break;
                case 4:
                    key = 93;
                    break;
                case 5:
                    key = 98;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (55 ^ key));
        }
        loggerName = new String(chars).intern();
    }

    public Log4jLoggerAdapter(org.apache.logging.log4j.Logger logger) {
        // The name comes from the static block above, and the resource bundle name passed to the
        // JUL Logger is null.
        super(loggerName, null);
        this.delegate = logger;
    }

    @Override
    public void log(LogRecord record) {
        // Only the level and message text are forwarded; the record's parameters and any Throwable
        // are not passed on.
        this.log(record.getLevel(), record.getMessage());
    }

    @Override
    public void log(Level level, String message) {
        String[] stateArray = Log4jLoggerAdapter.getState();
        // without a state array only the last step runs, matching FINE instead of INFO
        Level infoLevel = Level.FINE;
        if (stateArray != null) {
            // Levels are compared by identity, so a Level object that is not one of the standard
            // constants falls through to trace.
            if (level == Level.FINE) {
                this.delegate.debug(message);
                return;
            }
            if (level == Level.WARNING) {
                this.delegate.warn(message);
                return;
            }
            if (level == Level.SEVERE) {
                this.delegate.error(message);
                return;
            }
            infoLevel = Level.INFO;
        }
        if (level == infoLevel) {
            this.delegate.info(message);
            if (stateArray != null) return;
        }
        this.delegate.trace(message);
    }

    @Override
    public void log(Level level, String message, Object param) {
        String[] stateArray = Log4jLoggerAdapter.getState();
        // without a state array only the last step runs, matching FINE instead of INFO
        Level infoLevel = Level.FINE;
        if (stateArray != null) {
            if (level == Level.FINE) {
                // The single parameter is wrapped in a one-element array for the delegate's debug
                // call.
                this.delegate.debug(message, new Object[]{param});
                if (stateArray != null) return;
                Entity2.reset(new String[2]);
            }
            if (level == Level.WARNING) {
                this.delegate.warn(message, new Object[]{param});
                return;
            }
            if (level == Level.SEVERE) {
                this.delegate.error(message, new Object[]{param});
                return;
            }
            infoLevel = Level.INFO;
        }
        if (level == infoLevel) {
            this.delegate.info(message, new Object[]{param});
            if (stateArray != null) return;
        }
        this.delegate.trace(message, new Object[]{param});
    }

    @Override
    public void log(Level level, String message, Object[] params) {
        // The message is formatted first, for example "a {0}" with ["b"] becomes "a b", then goes
        // through the two-argument path, so delegate formatting is never used here.
        this.log(level, MessageFormat.format(message, params));
    }

    @Override
    public void log(Level level, String message, Throwable thrown) {
        String[] stateArray = Log4jLoggerAdapter.getState();
        // without a state array only the last step runs, matching FINE instead of INFO
        Level infoLevel = stateArray != null ? Level.INFO : Level.FINE;
        if (stateArray != null && level == Level.FINE) {
            this.delegate.debug(message, thrown);
        } else if (stateArray != null && level == Level.WARNING) {
            this.delegate.warn(message, thrown);
        } else if (stateArray != null && level == Level.SEVERE) {
            this.delegate.error(message, thrown);
        } else if (level == infoLevel) {
            this.delegate.info(message, thrown);
            // With state null a FINE message is written twice, once at info and again at trace.
            if (stateArray == null) {
                this.delegate.trace(message, thrown);
            }
        } else {
            this.delegate.trace(message, thrown);
        }
        // The replacement array is not null, so this step leaves the full level mapping in place.
        if (Entity2.getTag() == null) {
            Log4jLoggerAdapter.setState(new String[1]);
        }
    }

    /**
     * Passing null switches every instance to the reduced mapping where only FINE goes to info.
     */
    public static void setState(String[] stateArray) {
        state = stateArray;
    }

    public static String[] getState() {
        return state;
    }
}
