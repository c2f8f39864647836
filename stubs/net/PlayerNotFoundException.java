// Stand-in for the host game engine's player-not-found command exception (not rebuilt here).
package net;

public class PlayerNotFoundException extends CommandException {

    public PlayerNotFoundException() {
        this(null, new Object[0]);
    }

    public PlayerNotFoundException(String name, Object[] args) {
        super(name, args);
    }
}
