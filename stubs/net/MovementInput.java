// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class MovementInput {
    public Object jump;
    public boolean sneak;
    public Object moveStrafe;
    public Object moveForward;

    public void update() {
    }
}
