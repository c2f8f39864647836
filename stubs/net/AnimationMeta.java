// Stand-in for the host game engine's animation meta (not rebuilt here).
package net;

public interface AnimationMeta {
}
