// Stand-in for the host game engine's grid position (not rebuilt here).
package net;

public class GridPosition {
    private boolean y;
    private boolean x;

    public boolean getX() {
        return this.x;
    }

    public boolean getY() {
        return this.y;
    }
}
