// Stand-in for the host game engine's lookup result (not rebuilt here).
package net;

public interface LookupResult extends AnimationMeta {
}
