// Stand-in for the host game engine's movement input data (not rebuilt here).
package net;

public class MoveInputData {
    private boolean jumping;
    private boolean sneaking;

    public void set(boolean jumping, boolean sneaking) {
        this.jumping = jumping;
        this.sneaking = sneaking;
    }

    public boolean isJumping() {
        return this.jumping;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }
}
