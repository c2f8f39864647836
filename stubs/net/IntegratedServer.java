// Stand-in for the host game engine's capturing player controller that a client world puts in place of the plain one
// (not rebuilt here).
package net;

public class IntegratedServer extends PlayerState {
    private boolean capturingEnabled;

    public IntegratedServer(final Minecraft2 game, final ConnectionInfo connection) {
        super(game, connection);
    }

    public boolean isCapturingEnabled() {
        return this.capturingEnabled;
    }
}
