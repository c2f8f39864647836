// Stand-in for the host game engine's command error carrying a message key and its arguments.
package net;

public class ArgumentedException extends Exception {
    private static int[] dataCache;
    private static int[] codes;
    private final Object[] args;

    public ArgumentedException(final String message, final Object... args) {
        super(message);
        this.args = args;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public static int[] getDataCache() {
        return dataCache;
    }

    public static int[] getCodes() {
        return codes;
    }
}
