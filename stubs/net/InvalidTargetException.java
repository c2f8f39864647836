// Stand-in for the host game engine's invalid command target exception (not rebuilt here).
package net;

public class InvalidTargetException extends CommandException {

    public InvalidTargetException(String name, Object[] args) {
        super(name, args);
    }
}
