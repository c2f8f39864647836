package net;

import java.util.Random;

// Stand-in for the host game engine's double plant feature (not rebuilt here): it keeps the plant type and places nothing.
public class SurfaceNoise extends Feature2 {
    private DoublePlantType plantType;

    public void setPlantType(DoublePlantType plantType) {
        this.plantType = plantType;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
