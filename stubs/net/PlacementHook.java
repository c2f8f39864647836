// Stand-in for the host game engine's placement hook interface (not rebuilt here).
package net;

public interface PlacementHook {
}
