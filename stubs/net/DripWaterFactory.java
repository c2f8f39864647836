// Stand-in for the host game engine's dripping-water particle factory (not rebuilt here).
package net;

public class DripWaterFactory implements ElementFactory {
    @Override
    public Entity create(int id, World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] params) {
        return new BubbleParticle(world, x, y, z, Material3.WATER);
    }
}
