// Stand-in for the host game engine's player movement input (not rebuilt here).
package net;

public class MovementInput {
    public boolean jump;
    public boolean sneak;
    public float moveStrafe;
    public float moveForward;

    public void reset() {
    }

    public boolean isDown(boolean value) {
        return false;
    }
}
