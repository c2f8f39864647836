// Stand-in for the host game engine's movement input data (not rebuilt here).
package net;

public class MoveInputData {

    public boolean isJumping() {
        return false;
    }

    public boolean isSneaking() {
        return false;
    }
}
