// Stand-in for the host game engine's model drawn by the sleeping-player renderer (not rebuilt here).
package net;

public class PlayerModel extends ModelBase {
}
