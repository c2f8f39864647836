// Stand-in for the host game engine's shelf (not rebuilt here).
package net;

import java.util.ArrayList;

public class Shelf {
    private Object y;
    private Object x;
    private ScaledSpriteEntry entry;

    public Shelf(int int0, int int1, int int2, int int3) {
    }

    public ScaledSpriteEntry getEntry() {
        return this.entry;
    }

    public Object getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public void fillInto(ArrayList arrayList0) {
    }

    public boolean tryInsert(ScaledSpriteEntry scaledSpriteEntry0) {
        return false;
    }
}
