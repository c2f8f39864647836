// Stand-in for the host game engine's structure piece that StructureChunk starts in jungle biomes (not rebuilt here):
// a plain piece over the chunk it starts in, at the ground height its sibling piece starts at; it builds nothing.
package net;

import java.util.Random;

public class Model extends BoundedPiece {
    public Model() {
    }

    public Model(Random random0, int int1, int int2) {
        super(0);
        this.bounds = new BoundingBox(int1, 64, int2, int1 + 15, 64, int2 + 15);
    }

    @Override
    protected void writeAdditional(CompoundTag tag) {
    }

    @Override
    protected void readAdditional(CompoundTag tag) {
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox box) {
        return true;
    }
}
