// Stand-in for the host game engine's rotatable quad (not rebuilt here).
package net;

public class RotatableQuad {
    public RotatableQuad(float[] float0, int int1) {
    }
}
