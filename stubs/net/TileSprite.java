// Stand-in for the host game engine's tile sprite (not rebuilt here).
package net;

public class TileSprite {
}
