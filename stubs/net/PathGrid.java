// Stand-in for the host game engine's path search grid (not rebuilt here).
package net;

public class PathGrid {
}
