// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class MovementInput {
    public boolean jump;
    public boolean sneak;
    public float moveStrafe;
    public float moveForward;

    public void update() {
    }

    public void reset() {
    }
}
