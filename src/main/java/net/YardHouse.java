/*
 * Places a village building: a cobblestone and plank house with a stair roof at local z 0 to 5 and
 * a fenced dirt yard at z 6 to 10, inside a 9 by 7 by 11 box. create sizes and checks the box
 * before a piece exists; generateInBounds then drops the box to ground level on its first call,
 * builds shell, roof, windows, furnishings, doors and torches, fills the foundation and spawns
 * villagers. Several steps run only when BoundedPiece.getFlagString() returns null, and
 * chooseVillagerVariant reads the same value.
 */
package net;

import java.util.List;
import java.util.Random;

public class YardHouse extends StructurePiece2 {

    public YardHouse() {
    }

    public YardHouse(StartWell ctx, int depth, Random rand, BoundingBox bbox, Direction2 facing) {
        super(ctx, depth);
        this.facing = facing;
        this.bounds = bbox;
    }

    /**
     * Returns null instead of a piece when the 9 wide, 7 tall, 11 deep box facing dir fails
     * isValidBoundingBox or overlaps a piece already in pieces.
     */
    public static YardHouse create(StartWell ctx, List pieces, Random rand, int x, int y, int z, Direction2 dir, int depth) {
        BoundingBox bbox = BoundingBox.adjacent(x, y, z, 0, 0, 0, 9, 7, 11, dir);
        return isValidBoundingBox(bbox) && BoundedPiece.findIntersecting(pieces, bbox) == null ?
                new YardHouse(ctx, depth, rand, bbox, dir) :
                null;
    }

    @Override
    public boolean generateInBounds(World world, Random rand, BoundingBox bbox) {
        String flag = BoundedPiece.getFlagString();
        int frontStairsMeta;
        int backStairsMeta;
        label290:
        {
            frontStairsMeta = groundLevel;
            if (flag != null) break label290;
            // A negative groundLevel means the piece has not been leveled yet, so the first call
            // measures the terrain and shifts the box; a negative measurement returns true without
            // placing anything.
            if (groundLevel < 0)
            {
                groundLevel = computeAverageHeight(world, bbox);
                if (groundLevel < 0)
                    return true;
                // Moves the box so maxY becomes groundLevel + 6, which puts minY of the 7 tall box
                // at groundLevel: with groundLevel 64 and maxY 80 the shift is -10 and the box
                // spans 64..70.
                bounds.move(0, groundLevel - bounds.maxY + 7 - 1, 0);
            }
            // Clears the house interior and the yard so terrain already inside the box does not
            // remain.
            fillRegionTwoStates(world, bbox, 1, 1, 1, 7, 4, 4, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 2, 1, 6, 8, 4, 10, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
            // Yard floor of dirt with one cobblestone block, then fences along its x=2, x=8 and
            // z=10 sides; the z=6 edge lies against the house's back wall.
            fillRegionTwoStates(world, bbox, 2, 0, 6, 8, 0, 10, Blocks2.dirt.getDefaultState(), Blocks2.dirt.getDefaultState(), false);
            placeBlock(world, Blocks2.cobblestone.getDefaultState(), 6, 0, 6, bbox);
            fillRegionTwoStates(world, bbox, 2, 1, 6, 2, 1, 10, Blocks2.oakFence.getDefaultState(), Blocks2.oakFence.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 8, 1, 6, 8, 1, 10, Blocks2.oakFence.getDefaultState(), Blocks2.oakFence.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 3, 1, 10, 7, 1, 10, Blocks2.oakFence.getDefaultState(), Blocks2.oakFence.getDefaultState(), false);
            // Plank floor, then cobblestone side walls at x=0 and x=8 up to y=3 and the lower two
            // rows of the front (z=0) and back (z=5) walls.
            fillRegionTwoStates(world, bbox, 1, 0, 1, 7, 0, 4, Blocks2.planks.getDefaultState(), Blocks2.planks.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 0, 0, 0, 0, 3, 5, Blocks2.cobblestone.getDefaultState(), Blocks2.cobblestone.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 8, 0, 0, 8, 3, 5, Blocks2.cobblestone.getDefaultState(), Blocks2.cobblestone.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 1, 0, 0, 7, 1, 0, Blocks2.cobblestone.getDefaultState(), Blocks2.cobblestone.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 1, 0, 5, 7, 1, 5, Blocks2.cobblestone.getDefaultState(), Blocks2.cobblestone.getDefaultState(), false);
            // Planks finish the front and back walls at y=2..3; the rows after them fill the gable
            // ends at y=4 and the strip at y=5.
            fillRegionTwoStates(world, bbox, 1, 2, 0, 7, 3, 0, Blocks2.planks.getDefaultState(), Blocks2.planks.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 1, 2, 5, 7, 3, 5, Blocks2.planks.getDefaultState(), Blocks2.planks.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 0, 4, 1, 8, 4, 1, Blocks2.planks.getDefaultState(), Blocks2.planks.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 0, 4, 4, 8, 4, 4, Blocks2.planks.getDefaultState(), Blocks2.planks.getDefaultState(), false);
            fillRegionTwoStates(world, bbox, 0, 5, 2, 8, 5, 3, Blocks2.planks.getDefaultState(), Blocks2.planks.getDefaultState(), false);
            placeBlock(world, Blocks2.planks.getDefaultState(), 0, 4, 2, bbox);
            placeBlock(world, Blocks2.planks.getDefaultState(), 0, 4, 3, bbox);
            placeBlock(world, Blocks2.planks.getDefaultState(), 8, 4, 2, bbox);
            placeBlock(world, Blocks2.planks.getDefaultState(), 8, 4, 3, bbox);
            frontStairsMeta = getFacingRotation(Blocks2.oakStairs, 3);
        }
        backStairsMeta = getFacingRotation(Blocks2.oakStairs, 2);
        // roof: one row of stairs on each side per layer, k = -1..2
        int k = -1;
        // checkRow alternates between testing k and running a row: true tests k > 2, false enters
        // the column loop, which sets it back to true after k++.
        boolean checkRow = flag == null;
        while (true)
        {
            if (checkRow)
            {
                if (k > 2)
                    break;
                checkRow = false;
                continue;
            }
            int j = 0;
            // Same pattern for j: a true checkColumn tests j <= 8, a false one places one stair on
            // each slope before j is incremented.
            boolean checkColumn = flag == null;
            while (true)
            {
                if (checkColumn)
                {
                    if (j <= 8)
                    {
                        checkColumn = false;
                        continue;
                    }
                    if (flag == null)
                    {
                        k++;
                        checkRow = true;
                        break;
                    }
                } else
                {
                    // Front slope at z = k and back slope at z = 5 - k, both at height 4 + k: k =
                    // -1 gives overhangs at z = -1 and z = 6 with y = 3, and k = 2 meets in the
                    // middle at z = 2 and 3 with y = 6.
                    placeBlock(world, Blocks2.oakStairs.getStateFromMeta(frontStairsMeta), j, 4 + k, k, bbox);
                    placeBlock(world, Blocks2.oakStairs.getStateFromMeta(backStairsMeta), j, 4 + k, 5 - k, bbox);
                }
                j++;
                checkColumn = true;
            }
        }

        // Logs at the corners of each side wall with two glass panes between them at y=2.
        placeBlock(world, Blocks2.log.getDefaultState(), 0, 2, 1, bbox);
        placeBlock(world, Blocks2.log.getDefaultState(), 0, 2, 4, bbox);
        placeBlock(world, Blocks2.log.getDefaultState(), 8, 2, 1, bbox);
        placeBlock(world, Blocks2.log.getDefaultState(), 8, 2, 4, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 0, 2, 2, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 0, 2, 3, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 8, 2, 2, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 8, 2, 3, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 2, 2, 5, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 3, 2, 5, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 5, 2, 0, bbox);
        placeBlock(world, Blocks2.glassPane.getDefaultState(), 6, 2, 5, bbox);
        // Furnishing: a fence post capped by a pressure plate, with planks and two stairs turned
        // by rotation indices 3 and 1 beside it.
        placeBlock(world, Blocks2.oakFence.getDefaultState(), 2, 1, 3, bbox);
        placeBlock(world, Blocks2.woodenPressurePlate.getDefaultState(), 2, 2, 3, bbox);
        placeBlock(world, Blocks2.planks.getDefaultState(), 1, 1, 4, bbox);
        placeBlock(world, Blocks2.oakStairs.getStateFromMeta(getFacingRotation(Blocks2.oakStairs, 3)), 2, 1, 4, bbox);
        placeBlock(world, Blocks2.oakStairs.getStateFromMeta(getFacingRotation(Blocks2.oakStairs, 1)), 1, 1, 3, bbox);
        fillRegionTwoStates(world, bbox, 5, 0, 1, 7, 0, 3, Blocks2.doubleStoneSlab.getDefaultState(), Blocks2.doubleStoneSlab.getDefaultState(), false);
        placeBlock(world, Blocks2.doubleStoneSlab.getDefaultState(), 6, 1, 1, bbox);
        placeBlock(world, Blocks2.doubleStoneSlab.getDefaultState(), 6, 1, 2, bbox);
        // Clears the front doorway at x=2, z=0 before the door goes in, with a torch inside above
        // it turned to the piece's facing.
        placeBlock(world, Blocks2.air.getDefaultState(), 2, 1, 0, bbox);
        placeBlock(world, Blocks2.air.getDefaultState(), 2, 2, 0, bbox);
        placeBlock(world, Blocks2.torch.getDefaultState().withProperty(TorchBlock.FACING, facing), 2, 3, 1, bbox);
        placeFacingBlock(world, bbox, rand, 2, 1, 0, Direction2.fromIndex(getFacingRotation(Blocks2.oakDoor, 1)));
        if (flag == null)
        {
            // step in front of the door when it would float above the ground
            if (getBlockAt(world, 2, 0, -1, bbox).getBlock().getMaterial() == Material3.air
                    && getBlockAt(world, 2, -1, -1, bbox).getBlock().getMaterial() != Material3.air)
                placeBlock(world, Blocks2.stoneStairs.getStateFromMeta(getFacingRotation(Blocks2.stoneStairs, 3)), 2, 0, -1, bbox);
            // Opens the back doorway at x=6, z=5 into the yard, with its torch on the inner side
            // turned opposite to the front torch.
            placeBlock(world, Blocks2.air.getDefaultState(), 6, 1, 5, bbox);
            placeBlock(world, Blocks2.air.getDefaultState(), 6, 2, 5, bbox);
            placeBlock(world, Blocks2.torch.getDefaultState().withProperty(TorchBlock.FACING, facing.getOpposite()), 6, 3, 4, bbox);
        }
        placeFacingBlock(world, bbox, rand, 6, 1, 5, Direction2.fromIndex(getFacingRotation(Blocks2.oakDoor, 1)));
        // clear the space above the floor and fill the foundation below it
        int i = 0;
        // Visits i = 0..4 (z) and l = 0..8 (x), the house footprint but not the yard; checkDepth
        // and checkWidth toggle between a bounds test and a pass as in the roof loop.
        boolean checkDepth = flag == null;
        while (true)
        {
            int l;
            if (checkDepth)
            {
                if (i < 5)
                {
                    checkDepth = false;
                    continue;
                }
                // Reached once i is 5, after every column of the footprint has been filled; with
                // the flag null the method then returns true.
                spawnVillagers(world, bbox, 4, 1, 2, 2);
                l = 1;
                if (flag == null)
                    return true;
            } else
            {
                l = 0;
            }
            boolean checkWidth = flag == null;
            while (true)
            {
                if (checkWidth)
                {
                    if (l < 9)
                    {
                        checkWidth = false;
                        continue;
                    }
                    if (flag == null)
                    {
                        i++;
                        checkDepth = true;
                        break;
                    }
                } else
                {
                    // Each cell gets fillColumnUp at height 7 and a cobblestone fillColumnDown
                    // starting one below the floor.
                    fillColumnUp(world, l, 7, i, bbox);
                    fillColumnDown(world, Blocks2.cobblestone.getDefaultState(), l, -1, i, bbox);
                }
                l++;
                checkWidth = true;
            }
        }
    }

    @Override
    protected int chooseVillagerVariant(int index, int variant)
    {
        // A non-null flag string returns index as the variant; otherwise villager 0 gets variant 4
        // and the rest use the parent's choice.
        if (BoundedPiece.getFlagString() != null)
            return index;
        return index == 0 ? 4 : super.chooseVillagerVariant(index, variant);
    }
}
