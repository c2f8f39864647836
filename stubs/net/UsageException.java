// Stand-in for the host game engine's "wrong usage" command failure (not rebuilt here).
package net;

public class UsageException extends CommandException {
    public UsageException(String message, Object... args) {
        super(message, args);
    }
}
