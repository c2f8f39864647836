// Stand-in for the host game engine's player skin tracker (not rebuilt here).
package net;

public class PlayerTracker {

    public static void track(AbstractPlayer value) {
    }
}
