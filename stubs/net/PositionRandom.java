package net;

// Stand-in for the host game engine's position-seeded random helper (not rebuilt here).
public class PositionRandom {
    public static int next(BlockPos pos, int side) {
        return (int) MathHelper.coordinateHash(pos.getX(), pos.getY(), pos.getZ()) + side * 31;
    }
}
