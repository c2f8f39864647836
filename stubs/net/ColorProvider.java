// Stand-in for the host game engine's color provider (not rebuilt here).
package net;

public interface ColorProvider {
}
