/*
 * Describes a piece that is 19 blocks wide on x and z and spans y 64 to 73. It places a
 * cross-shaped platform of floor blocks, fills the space above it with clearBlock, and builds
 * stepped floor toward each of the four arm ends. createPiece places the box against a given point
 * and facing, and rejects it if the bounds are invalid or overlap an existing piece. addChildren
 * then extends on three sides. A lazily built table maps Direction2 ordinals to the case numbers
 * that the random-position constructor switches on.
 */
package net;

import java.util.List;
import java.util.Random;

public class StructureStart3 extends StructureComponent
{
    /**
     * Null until the first call to getDirectionOrdinals2, which fills it and reuses it after that.
     */
    private static int[] directionOrdinals2;

    public StructureStart3()
    {
    }

    /**
     * Uses the given box and facing as they are. createPiece has already checked the bounds and
     * overlap.
     */
    public StructureStart3(int componentType, Random random, BoundingBox boundingBox, Direction2 facing)
    {
        super(componentType);
        this.facing = facing;
        this.bounds = boundingBox;
    }

    protected StructureStart3(Random random, int x, int z)
    {
        super(0);
        this.facing = DirectionPlane.HORIZONTAL.pickRandom(random);

        // Per the table, cases 3 and 4 are NORTH and SOUTH. Both branches build the same box, so
        // the footprint does not depend on the facing.
        switch (getDirectionOrdinals2()[this.facing.ordinal()])
        {
            case 3:
            case 4:
                // Example: x = 100, z = 40 gives x 100..118 and z 40..58, which is 19 blocks each
                // way, and y 64..73.
                this.bounds = new BoundingBox(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
                break;
            default:
                this.bounds = new BoundingBox(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
        }
    }

    /**
     * Attaches the neighbouring pieces on the east/west, north and south sides.
     */
    @Override
    public void addChildren(BoundedPiece start, List pieces, Random random)
    {
        // The casts throw ClassCastException unless start is a MansionStart.
        extendEastOrWest((MansionStart)start, pieces, random, 8, 3, false);
        extendNorth((MansionStart)start, pieces, random, 3, 8, false);
        extendSouth((MansionStart)start, pieces, random, 3, 8, false);
    }

    public static StructureStart3 createPiece(List pieces, Random random, int x, int y, int z, Direction2 facing, int componentType)
    {
        // Passes offsets (-8, -3, 0) and a size of 19 by 10 by 19, together with the facing.
        BoundingBox boundingbox = BoundingBox.adjacent(x, y, z, -8, -3, 0, 19, 10, 19, facing);
        // Returns null when the box is invalid or intersects any piece already in the list, so
        // callers must handle null.
        return !isValidBounds(boundingbox) ? null : BoundedPiece.findIntersecting(pieces, boundingbox) != null ? null : new StructureStart3(componentType, random, boundingbox, facing);
    }

    /**
     * Places the blocks of this piece that lie within the given bounds.
     */
    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox bounds)
    {
        // These two fills make the cross floor at y 3..4: one arm runs along z at x 7..11, and the
        // other runs along x at z 7..11.
        fillRegionTwoStates(world, bounds, 7, 3, 0, 11, 4, 18, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 0, 3, 7, 18, 4, 11, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        // The clearBlock fills at y 5..7 are one block narrower on each side than the floor arms,
        // at x 8..10 and z 8..10.
        fillRegionTwoStates(world, bounds, 8, 5, 0, 10, 7, 18, Blocks2.clearBlock.getState(), Blocks2.clearBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 0, 5, 8, 18, 7, 10, Blocks2.clearBlock.getState(), Blocks2.clearBlock.getState(), false);
        // Eight one-block rims at y 5 run along x = 7, x = 11, z = 7 and z = 11. Each stops at 7
        // or starts at 11, which leaves the central crossing open.
        fillRegionTwoStates(world, bounds, 7, 5, 0, 7, 5, 7, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 7, 5, 11, 7, 5, 18, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 11, 5, 0, 11, 5, 7, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 11, 5, 11, 11, 5, 18, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 0, 5, 7, 7, 5, 7, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 11, 5, 7, 18, 5, 7, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 0, 5, 11, 7, 5, 11, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 11, 5, 11, 18, 5, 11, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        // Steps down toward the z ends: y 2 covers z 0..5 and 13..18, and y 0..1 covers z 0..3 and
        // 15..18.
        fillRegionTwoStates(world, bounds, 7, 2, 0, 11, 2, 5, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 7, 2, 13, 11, 2, 18, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 7, 0, 0, 11, 1, 3, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 7, 0, 15, 11, 1, 18, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        int k;
        int l;

        // Fills y = -1 under both z ends. For l = 0, blocks go at z 0 and z 18; for l = 2, at z 2
        // and z 16.
        for (k = 7; k <= 11; ++k)
        {
            for (l = 0; l <= 2; ++l)
            {
                placeBlock(world, Blocks2.floorBlock.getState(), k, -1, l, bounds);
                placeBlock(world, Blocks2.floorBlock.getState(), k, -1, 18 - l, bounds);
            }
        }

        // Repeats the same stepped floor for the arm along x, mirrored at x 0..5 and 13..18.
        fillRegionTwoStates(world, bounds, 0, 2, 7, 5, 2, 11, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 13, 2, 7, 18, 2, 11, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 0, 0, 7, 3, 1, 11, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);
        fillRegionTwoStates(world, bounds, 15, 0, 7, 18, 1, 11, Blocks2.floorBlock.getState(), Blocks2.floorBlock.getState(), false);

        // Fills y = -1 under both x ends, at x 0..2 and at 18 - k, which is x 16..18.
        for (k = 0; k <= 2; ++k)
        {
            for (l = 7; l <= 11; ++l)
            {
                placeBlock(world, Blocks2.floorBlock.getState(), k, -1, l, bounds);
                placeBlock(world, Blocks2.floorBlock.getState(), 18 - k, -1, l, bounds);
            }
        }

        // Returns true unconditionally, whatever the clipping bounds are.
        return true;
    }

    /**
     * Each lookup is wrapped in a try, so a Direction2 constant that is missing at run time is
     * skipped. Its slot stays 0, which the constructor's switch sends to the default branch.
     */
    static int[] getDirectionOrdinals2()
    {
        if (directionOrdinals2 != null)
        {
            return directionOrdinals2;
        }

        int[] ordinals = new int[Direction2.values().length];

        try
        {
            ordinals[Direction2.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            ordinals[Direction2.EAST.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            ordinals[Direction2.NORTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            ordinals[Direction2.SOUTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            ordinals[Direction2.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            ordinals[Direction2.WEST.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        // Stores the table only after every entry is set, so later calls return the finished
        // array.
        directionOrdinals2 = ordinals;
        return ordinals;
    }
}
