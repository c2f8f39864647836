// Stand-in for the host game engine's end dimension.
package net;

public class EndDimension extends DimensionContext {
    @Override
    public String getDimensionName() {
        return "The End";
    }

    @Override
    public String getSaveFolder() {
        return "DIM1";
    }

    @Override
    public int getDimensionId() {
        return 1;
    }

    @Override
    public Grid createChunkProvider() {
        return new NoiseChunkProvider(this.world, this.world.getSeed());
    }
}
