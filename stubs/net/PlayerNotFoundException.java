// Stand-in for the host game engine's player-not-found command exception (not rebuilt here).
package net;

public class PlayerNotFoundException extends Exception {

    private String name;
    private Object[] args;

    public PlayerNotFoundException(String name, Object[] args) {
        this.name = name;
        this.args = args;
    }
}
