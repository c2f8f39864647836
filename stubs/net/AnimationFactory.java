// Stand-in for the host game engine's animation factory (not rebuilt here).
package net;

public interface AnimationFactory {
}
