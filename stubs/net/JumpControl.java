// Stand-in for the host game engine's mob jump helper (not rebuilt here).
package net;

public class JumpControl {

    private boolean isJumping;

    public void jump() {
        this.isJumping = true;
    }

    public void startJump() {
        this.jump();
    }
}
