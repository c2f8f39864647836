// Stand-in for the host game engine's player digging actions (not rebuilt here).
package net;

public class DiggingAction {
    public static DiggingAction DROP_ALL_ITEMS;
    public static DiggingAction DROP_ITEM;
}
