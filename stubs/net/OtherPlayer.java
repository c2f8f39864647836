// Stand-in for the host game engine's other player on the client (not rebuilt here): a player of the server that the
// client shows, made by the spawn packet's handler under the profile that the player list gave it.
package net;

import com.mojang.authlib.GameProfile;

public class OtherPlayer extends AbstractPlayer {
    public OtherPlayer(World world, GameProfile profile) {
        super(world, profile);
    }
}
