// Stand-in for the host game engine's "invalid number" command failure (not rebuilt here).
package net;

public class DefaultMessageException extends CommandException {
    public DefaultMessageException(String message, Object... args) {
        super(message, args);
    }
}
