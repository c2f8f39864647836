// Stand-in for the host game engine's texture coordinate generation state (one coordinate and its GL parameter) (not rebuilt here).
package net;

public class IndexedSlot {
    public final int coord;
    public final int param;

    public IndexedSlot(final int coord, final int param) {
        this.coord = coord;
        this.param = param;
    }
}
