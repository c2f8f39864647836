// Stand-in for the host game engine's map color (not rebuilt here).
package net;

public class MapColor {
    public static MapColor YELLOW;
    public static MapColor SAND;
}
