// Stand-in for the host game engine's client play packet handler under the name the client class uses (not rebuilt
// here): the same handler as ConnectionInfo.
package net;

public class ClientPlayHandler extends ConnectionInfo {
    public ClientPlayHandler(Minecraft2 minecraft, Connection2 connection) {
        super(minecraft, connection);
    }
}
