// Stand-in for the host game engine's gs (not rebuilt here).
package net;

public class GS {
    public boolean b() {
        return false;
    }
}
