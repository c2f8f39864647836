// Stand-in for the host game engine's entity renderer (not rebuilt here).
package net;

public class EntityRenderer {
    private HumanoidModel tileMap;

    public EntityRenderer(Slime slime0) {
    }

    public HumanoidModel getTileMap() {
        return this.tileMap;
    }

    public void nextEffect() {
    }

    public void setupCameraTransform(float float0, int int1) {
    }

    public void cleanupCamera() {
    }

    public void setupCamera(float float0) {
    }
}
