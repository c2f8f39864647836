package net;

// Stand-in for the host game engine's block setup step run at start (not rebuilt here).
public class BlockSetup {
    public static void init() {
    }
}
