// Stand-in for the host game engine's capturing player controller that a client world puts in place of the plain one
// (not rebuilt here).
package net;

public class IntegratedServer extends PlayerState {
    private final Minecraft2 game;
    private final ConnectionInfo connection;
    private boolean capturingEnabled;

    public IntegratedServer(final Minecraft2 game, final ConnectionInfo connection) {
        this.game = game;
        this.connection = connection;
    }

    public boolean isCapturingEnabled() {
        return this.capturingEnabled;
    }
}
