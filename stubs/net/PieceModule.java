// Stand-in for the host game engine's registration of one more structure's pieces (not rebuilt here).
package net;

public class PieceModule {

    public static void register() {
    }
}
