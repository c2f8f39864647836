// Stand-in for the host game engine's command failure, a message key with its arguments (not rebuilt here). It also
// keeps the guard table that the range filter reads (clear: callers take their real path).
package net;

public class CommandException extends ArgumentedException {
    private static int[] flags;

    public CommandException(String message, Object... args) {
        super(message, args);
    }

    public static int[] getFlags() {
        return flags;
    }
}
