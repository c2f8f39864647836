// Stand-in for the host game engine's connected-texture tile (not rebuilt here): an atlas sprite.
package net;

public class TileSprite extends Sprite {
    protected TileSprite(String name) {
        super(name);
    }
}
