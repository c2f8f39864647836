// Stand-in for the host game engine's sprite owner (not rebuilt here).
package net;

public class SpriteOwner {
}
