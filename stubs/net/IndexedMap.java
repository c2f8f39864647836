// Stand-in for the host game engine's indexed map (not rebuilt here).
package net;

public interface IndexedMap {
}
