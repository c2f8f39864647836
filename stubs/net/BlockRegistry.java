package net;

// Stand-in for the host game engine's default block holder (not rebuilt here).
public class BlockRegistry {
    public static WorldBlock defaultBlock = Blocks2.air;
}
