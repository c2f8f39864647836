// Stand-in for the host game engine's creeper model (not rebuilt here) (its geometry is not part of this project).
package net;

public class ModelQuadruped extends ModelBase {
    public ModelQuadruped() {
    }

    public ModelQuadruped(float scale) {
    }
}
