/*
 * Base for mansion pieces that grow a layout by attaching child pieces beside their own bounding
 * box. The extend methods turn the piece's facing into a case number through the cached direction
 * table and pick a spot one block outside a face. They pass that spot to generateChild, which
 * keeps growth within 112 blocks of the start piece and otherwise falls back to a garden piece.
 * Within range, pickWeightedStructure draws a weighted entry from one of the start's lists and
 * asks StructureRegistry to build it. Each new piece is appended to both the shared component list
 * and the start's unused list.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

abstract class StructureComponent extends BoundedPiece
{
    // All the possible items to be found in a chest
    protected static final List<LootEntry> structureEntries = Lists.newArrayList(new LootEntry[] {new LootEntry(Items.ca, 0, 1, 3, 5), new LootEntry(Items.G, 0, 1, 5, 5), 
            new LootEntry(Items.f, 0, 1, 3, 15), new LootEntry(Items.b2, 0, 1, 1, 5), new LootEntry(Items.aS, 0, 1, 1, 5), new LootEntry(Items.ax, 0, 1, 1, 5), 
            new LootEntry(Items.ai, 0, 3, 7, 5), new LootEntry(Items.bv, 0, 1, 1, 10), new LootEntry(Items.aE, 0, 1, 1, 8), new LootEntry(Items.a3, 0, 1, 1, 5), 
            new LootEntry(Items.ah, 0, 1, 1, 3), new LootEntry(Item.fromBlock(Blocks2.br), 0, 2, 4, 2)});
    /**
     * Null until the first getDirectionOrdinals call fills it; reused after that.
     */
    private static int[] directionOrdinals;

    public StructureComponent() {}
    
    /**
     * The depth is handed to the base piece; getDepth later passes it to generateChild, which adds
     * one for each child.
     */
    protected StructureComponent(int depth)
    {
        super(depth);
    }

    /**
     * Adds nothing to the saved tag, because this class keeps no per-instance state of its own.
     */
    @Override
    protected void writeAdditional(CompoundTag tagCompound)
    {
    }

    @Override
    protected void readAdditional(CompoundTag tagCompound)
    {
    }

    // Returns the total weight of all entries, or -1 when no entry is still below its limit
    private int sumWeights(List<FlaggedEntry> flaggedEntries)
    {
        boolean hasLeftoverEntries = false;
        int lastCount = 0;

        for (FlaggedEntry flaggedentry : flaggedEntries)
        {
            // Only entries with a positive cap that has not been reached count as leftover, so a
            // list made only of entries with flags of 0 or less yields -1 even when their weights
            // sum above zero.
            if (flaggedentry.flags > 0 && flaggedentry.count < flaggedentry.flags)
            {
                hasLeftoverEntries = true;
            }

            // Every entry's weight is summed, whether or not it is still below its cap.
            lastCount += flaggedentry.limit;
        }

        return hasLeftoverEntries ? lastCount : -1;
    }

    private StructureComponent pickWeightedStructure(MansionStart start, List<FlaggedEntry> flaggedEntries, List<StructureComponent> componentList, Random r, int x, int y, int z, Direction2 direction, int depth)
    {
        int weightedNum = sumWeights(flaggedEntries);
        // The check that weightedNum is above zero keeps r.nextInt from getting a bound of zero or
        // less, which it rejects; past depth 30 no weighted draw is tried at all.
        boolean limitCheck = weightedNum > 0 && depth <= 30;
        int weightCounter = 0;

        while (weightCounter < 5 && limitCheck)
        {
            ++weightCounter;
            // Example: with weights 5, 10 and 3 the total is 18; a draw of 12 becomes 7 after the
            // first entry and -3 after the second, so the second entry is chosen.
            int rand = r.nextInt(weightedNum);

            for (FlaggedEntry flaggedentry : flaggedEntries)
            {
                rand -= flaggedentry.limit;

                if (rand < 0)
                {
                    // If the chosen entry is not allowed at this depth, or it is the same entry
                    // picked last time and is not enabled, this attempt is dropped and a fresh
                    // number is drawn, up to five attempts in all.
                    if (!flaggedentry.hasFlag(depth) || flaggedentry == start.startPiece && !flaggedentry.enabled)
                    {
                        break;
                    }

                    StructureComponent pickedComponent = StructureRegistry.createPieceFor(flaggedentry, componentList, r, x, y, z, direction, depth);

                    if (pickedComponent != null)
                    {
                        ++flaggedentry.count;
                        // Recording the entry lets the next call recognise a repeat of the same
                        // entry.
                        start.startPiece = flaggedentry;

                        if (!flaggedentry.isFlagged())
                        {
                            // Removing from the list while looping over it does not disturb the
                            // loop, because the method returns straight after.
                            flaggedEntries.remove(flaggedentry);
                        }

                        return pickedComponent;
                    }
                }
            }
        }

        // Reached when no weight is left, the depth is too great, all five attempts fail, or the
        // registry returns null for each chosen entry.
        return GardenPiece.createPiece(componentList, r, x, y, z, direction, depth);
    }

    private BoundedPiece generateChild(MansionStart start, List<StructureComponent> componentList, Random r, int x, int y, int z, Direction2 direction, int depth, boolean isCollisionTesting)
    {
        // Only distance on X and Z from the start's minimum corner is limited; height is not
        // checked.
        if (Math.abs(x - start.getBounds().minX) <= 112 && Math.abs(z - start.getBounds().minZ) <= 112)
        {
            List<FlaggedEntry> flaggedEntries = start.pieces;

            if (isCollisionTesting)
            {
                // With this flag set, the start's room list is used instead of its general list.
                flaggedEntries = start.roomPieces;
            }

            StructureComponent component = pickWeightedStructure(start, flaggedEntries, componentList, r, x, y, z, direction, depth + 1);

            if (component != null)
            {
                componentList.add(component);
                start.unusedPieces.add(component);
            }

            return component;
        }
        else
        {
            // A garden piece made out of range is returned but not added to componentList or to
            // the start's unused list.
            return GardenPiece.createPiece(componentList, r, x, y, z, direction, depth);
        }
    }

    /**
     * Places a child one block past the face the piece looks toward and keeps the same facing;
     * widthCRandom shifts it along that face and heightCRandom raises it from minY.
     */
    protected BoundedPiece extendEastOrWest(MansionStart start, List<StructureComponent> componentList, Random r, int widthCRandom, int heightCRandom, boolean isCollisionTesting)
    {
        if (facing == null)
        {
            return null;
        }
        else
        {
            // UP, DOWN and any direction without an entry in the table reach default, so no child
            // is made.
            switch (getDirectionOrdinals()[facing.ordinal()])
            {
                case 3: // north
                    return generateChild(start, componentList, r, bounds.minX + widthCRandom, bounds.minY + heightCRandom, bounds.minZ - 1, facing, getDepth(), isCollisionTesting);
                case 4: // south
                    return generateChild(start, componentList, r, bounds.minX + widthCRandom, bounds.minY + heightCRandom, bounds.maxZ + 1, facing, getDepth(), isCollisionTesting);
                case 5: // west
                    return generateChild(start, componentList, r, bounds.minX - 1, bounds.minY + heightCRandom, bounds.minZ + widthCRandom, facing, getDepth(), isCollisionTesting);
                case 6: // east
                    return generateChild(start, componentList, r, bounds.maxX + 1, bounds.minY + heightCRandom, bounds.minZ + widthCRandom, facing, getDepth(), isCollisionTesting);
                default:
                    return null;
            }
        }
    }

    /**
     * North- or south-facing pieces get a west-facing child at minX - 1; west- or east-facing
     * pieces get a north-facing child at minZ - 1. Here widthCRandom sets the height and
     * heightCRandom the offset along the side.
     */
    protected BoundedPiece extendNorth(MansionStart start, List<StructureComponent> componentList, Random r, int widthCRandom, int heightCRandom, boolean isCollisionTesting)
    {
        if (facing == null)
        {
            return null;
        }
        else
        {
            switch (getDirectionOrdinals()[facing.ordinal()])
            {
                case 3: // north
                    return generateChild(start, componentList, r, bounds.minX - 1, bounds.minY + widthCRandom, bounds.minZ + heightCRandom, Direction2.WEST, getDepth(), isCollisionTesting);
                case 4: // south
                    return generateChild(start, componentList, r, bounds.minX - 1, bounds.minY + widthCRandom, bounds.minZ + heightCRandom, Direction2.WEST, getDepth(), isCollisionTesting);
                case 5: // west
                    return generateChild(start, componentList, r, bounds.minX + heightCRandom, bounds.minY + widthCRandom, bounds.minZ - 1, Direction2.NORTH, getDepth(), isCollisionTesting);
                case 6: // east
                    return generateChild(start, componentList, r, bounds.minX + heightCRandom, bounds.minY + widthCRandom, bounds.minZ - 1, Direction2.NORTH, getDepth(), isCollisionTesting);
                default:
                    return null;
            }
        }
    }

    /**
     * The mirror of extendNorth: an east-facing child at maxX + 1, or a south-facing child at maxZ
     * + 1, with the same use of the two offsets.
     */
    protected BoundedPiece extendSouth(MansionStart start, List<StructureComponent> componentList, Random r, int widthCRandom, int heightCRandom, boolean isCollisionTesting)
    {
        if (facing == null)
        {
            return null;
        }
        else
        {
            switch (getDirectionOrdinals()[facing.ordinal()])
            {
                case 3: // north
                    return generateChild(start, componentList, r, bounds.maxX + 1, bounds.minY + widthCRandom, bounds.minZ + heightCRandom, Direction2.EAST, getDepth(), isCollisionTesting);
                case 4: // south
                    return generateChild(start, componentList, r, bounds.maxX + 1, bounds.minY + widthCRandom, bounds.minZ + heightCRandom, Direction2.EAST, getDepth(), isCollisionTesting);
                case 5: // west
                    return generateChild(start, componentList, r, bounds.minX + heightCRandom, bounds.minY + widthCRandom, bounds.maxZ + 1, Direction2.SOUTH, getDepth(), isCollisionTesting);
                case 6: // east
                    return generateChild(start, componentList, r, bounds.minX + heightCRandom, bounds.minY + widthCRandom, bounds.maxZ + 1, Direction2.SOUTH, getDepth(), isCollisionTesting);
                default:
                    return null;
            }
        }
    }

    /**
     * Rejects a null box and any box whose bottom is at Y 10 or lower.
     */
    protected static boolean isValidBounds(BoundingBox bounds)
    {
        return bounds != null && bounds.minY > 10;
    }

    // Lazily builds the table that maps each direction to its switch case number
    static int[] getDirectionOrdinals()
    {
        int[] direction = StructureComponent.directionOrdinals;

        if (direction != null)
        {
            return direction;
        }

        // Each assignment has its own try block, so a direction missing at run time leaves its
        // slot at 0, which falls to default, while the other slots are still filled.
        direction = new int[Direction2.values().length];

        try
        {
            direction[Direction2.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            direction[Direction2.EAST.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            direction[Direction2.NORTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            direction[Direction2.SOUTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            direction[Direction2.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            direction[Direction2.WEST.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        // The table is cached only after all six slots have been tried.
        StructureComponent.directionOrdinals = direction;
        return direction;
    }
}
