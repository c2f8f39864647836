// Stand-in for the host engine's base of a world generation feature (not rebuilt here): one generate call at a position.
package net;

import java.util.Random;

public abstract class Feature2 {
    private static Entity2[] guard = new Entity2[0];
    private static Marker[] markers = new Marker[0];

    private final boolean notify;

    public Feature2() {
        this(false);
    }

    public Feature2(boolean notify) {
        this.notify = notify;
    }

    public abstract boolean generate(World world, Random random, BlockPos pos);

    public boolean a_3(World world, Random random, BlockPos pos) {
        return this.generate(world, random, pos);
    }

    public boolean place(World world, Random random, BlockPos pos) {
        return generate(world, random, pos);
    }

    protected void setBlock(World world, BlockPos pos, BlockState state) {
        world.setBlockState(pos, state, notify ? 3 : 2);
    }

    public static Entity2[] getFlags() {
        return guard;
    }

    public static Entity2[] flags() {
        return guard;
    }

    public static Marker[] getStrings() {
        return markers;
    }

    public static Entity2[] getProbes() {
        return guard;
    }

    public static Entity2[] getEntities() {
        return guard;
    }
}
