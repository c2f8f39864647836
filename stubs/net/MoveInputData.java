// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class MoveInputData {

    public boolean isJumping() {
        return false;
    }

    public boolean isSneaking() {
        return false;
    }
}
