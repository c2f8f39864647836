/*
 * Builds one 11 by 7 by 11 room piece of a generated structure and saves its chosen decoration.
 * create checks that the box is valid and clear of existing pieces before constructing it. The
 * constructor draws a door type and a variant from the shared Random, and addChildren asks the
 * parent group for three neighbouring pieces. generateInBounds then fills the shell, cuts openings
 * and draws the variant's interior. The variant round-trips through the tag methods under keys
 * from nbtKeys, which the static initializer builds before any instance exists.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class RoomPiece5 extends StructurePiece
{
    /**
     * Shared by all instances; for each chest, generateInBounds passes this list and one extra
     * enchanted book entry to LootEntry.concat rather than adding to this list.
     */
    private static final List pieceWeights = Lists.newArrayList(new LootEntry[] {new LootEntry(Items.ironIngot, 0, 1, 5, 10), new LootEntry(Items.goldIngot, 0, 1, 3, 5), new LootEntry(Items.redstone, 0, 4, 9, 5), new LootEntry(Items.coal, 0, 3, 8, 10), new LootEntry(Items.bread, 0, 1, 3, 15), new LootEntry(Items.apple, 0, 1, 3, 15), new LootEntry(Items.ironPickaxe, 0, 1, 1, 1)});
    /**
     * Drawn as 0 to 4 in the constructor; only 0, 1 and 2 select a decoration, so 3, 4 or any
     * other loaded value leaves just the shell and openings.
     */
    protected int variant;
    private static final String[] nbtKeys;


    /**
     * Leaves variant at the Java default 0 until readAdditional assigns it.
     */
    public RoomPiece5()
    {
    }

    public RoomPiece5(int genDepth, Random random, BoundingBox box, Direction2 facing)
    {
        super(genDepth);
        this.facing = facing;
        // The Random is drawn in a fixed order, door type first and variant second, so reordering
        // these lines changes what a given seed produces.
        doorType = randomRotation(random);
        bounds = box;
        variant = random.nextInt(5);
    }

    @Override
    protected void writeAdditional(CompoundTag tag)
    {
        // Calls super first so the inherited piece data is written before this piece's own field.
        super.writeAdditional(tag);
        tag.putInt(nbtKeys[0], variant);
    }

    @Override
    protected void readAdditional(CompoundTag tag)
    {
        super.readAdditional(tag);
        variant = tag.getInt(nbtKeys[1]);
    }

    @Override
    public void addChildren(BoundedPiece parent, List list, Random random)
    {
        // Each call casts parent to ComponentGroup2, so a parent of any other type throws
        // ClassCastException before any child is added.
        buildFirstPart((ComponentGroup2)parent, list, random, 4, 1);
        buildSecondPart((ComponentGroup2)parent, list, random, 1, 4);
        buildThirdPart((ComponentGroup2)parent, list, random, 1, 4);
    }

    public static RoomPiece5 create(List list, Random random, int x, int y, int z, Direction2 dir, int genDepth)
    {
        // The box is 11 wide, 7 high and 11 deep, matching the local range 0 to 10, 0 to 6, 0 to
        // 10 that generateInBounds fills.
        BoundingBox 
          box = BoundingBox.createOriented(x, y, z, -4, -1, 0, 11, 7, 11, dir);
        // Returns null, adding nothing, when isValidRegion rejects the box or findIntersecting
        // finds a piece in list that meets it; callers must handle null.
        return isValidRegion(box) && BoundedPiece.findIntersecting(list, box) == null ? new RoomPiece5(genDepth, random, box, dir) : null;
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox box)
    {
        // When checkSurroundings returns true, the method returns false without placing any block.
        if (checkSurroundings(world, box))
        {
            return false;
        }
        else
        {
            // Fills the whole local box first, and every later placement overwrites part of it, so
            // this must stay the first step.
            randomFillRegion(world, box, 0, 0, 0, 10, 6, 10, true, random, ModulePieceFactory.getLock());
            placeEntrance(world, random, box, doorType, 4, 1, 0);
            // Each of the three air fills clears a gap 3 wide and 3 high at y 1 to 3: x 4 to 6 in
            // the far wall at z 10, and z 4 to 6 in the side walls at x 0 and x 10.
            fillRegionTwoStates(world, box, 4, 1, 10, 6, 3, 10, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);
            fillRegionTwoStates(world, box, 0, 1, 4, 0, 3, 6, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);
            fillRegionTwoStates(world, box, 10, 1, 4, 10, 3, 6, Blocks3.air.getDefaultState(), Blocks3.air.getDefaultState(), false);

            switch (variant)
            {
                case 0:
                    // A cobblestone pillar at x 5, z 5 rises from y 1 to 3, with a torch on each
                    // of its four sides at y 3 and slabs on the eight floor cells around its foot.
                    placeBlock(world, Blocks3.cobblestone.getDefaultState(), 5, 1, 5, box);
                    placeBlock(world, Blocks3.cobblestone.getDefaultState(), 5, 2, 5, box);
                    placeBlock(world, Blocks3.cobblestone.getDefaultState(), 5, 3, 5, box);
                    placeBlock(world, Blocks3.torch.getDefaultState(), 4, 3, 5, box);
                    placeBlock(world, Blocks3.torch.getDefaultState(), 6, 3, 5, box);
                    placeBlock(world, Blocks3.torch.getDefaultState(), 5, 3, 4, box);
                    placeBlock(world, Blocks3.torch.getDefaultState(), 5, 3, 6, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 4, 1, 4, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 4, 1, 5, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 4, 1, 6, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 6, 1, 4, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 6, 1, 5, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 6, 1, 6, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 5, 1, 4, box);
                    placeBlock(world, Blocks3.stoneSlab.getDefaultState(), 5, 1, 6, box);
                    break;
                case 1:
                    // Each pass sets one cell on each side of the square x 3 to 7, z 3 to 7 at y
                    // 1; five passes give 16 distinct cells, because each corner is set twice.
                    for (int i = 0; i < 5; ++i)
                    {
                        placeBlock(world, Blocks3.cobblestone.getDefaultState(), 3, 1, 3 + i, box);
                        placeBlock(world, Blocks3.cobblestone.getDefaultState(), 7, 1, 3 + i, box);
                        placeBlock(world, Blocks3.cobblestone.getDefaultState(), 3 + i, 1, 3, box);
                        placeBlock(world, Blocks3.cobblestone.getDefaultState(), 3 + i, 1, 7, box);
                    }

                    // Cobblestone fills y 1 to 3 of the centre column, and flowing water is placed
                    // on top of it at y 4.
                    placeBlock(world, Blocks3.cobblestone.getDefaultState(), 5, 1, 5, box);
                    placeBlock(world, Blocks3.cobblestone.getDefaultState(), 5, 2, 5, box);
                    placeBlock(world, Blocks3.cobblestone.getDefaultState(), 5, 3, 5, box);
                    placeBlock(world, Blocks3.flowingWater.getDefaultState(), 5, 4, 5, box);
                    break;
                case 2:
                    // These two loops lay a plank rim at y 3 along x 1, x 9, z 1 and z 9, each
                    // line running from 1 to 9.
                    for (int z = 1; z <= 9; ++z)
                    {
                        placeBlock(world, Blocks3.planks.getDefaultState(), 1, 3, z, box);
                        placeBlock(world, Blocks3.planks.getDefaultState(), 9, 3, z, box);
                    }

                    for (int x = 1; x <= 9; ++x)
                    {
                        placeBlock(world, Blocks3.planks.getDefaultState(), x, 3, 1, box);
                        placeBlock(world, Blocks3.planks.getDefaultState(), x, 3, 9, box);
                    }

                    placeBlock(world, Blocks3.planks.getDefaultState(), 5, 1, 4, box);
                    placeBlock(world, Blocks3.planks.getDefaultState(), 5, 1, 6, box);
                    placeBlock(world, Blocks3.planks.getDefaultState(), 5, 3, 4, box);
                    placeBlock(world, Blocks3.planks.getDefaultState(), 5, 3, 6, box);
                    placeBlock(world, Blocks3.planks.getDefaultState(), 4, 1, 5, box);
                    placeBlock(world, Blocks3.planks.getDefaultState(), 6, 1, 5, box);
                    placeBlock(world, Blocks3.planks.getDefaultState(), 4, 3, 5, box);
                    placeBlock(world, Blocks3.planks.getDefaultState(), 6, 3, 5, box);

                    // Four plank posts at (4,4), (6,4), (4,6) and (6,6) run from y 1 to 3 around
                    // the centre cell.
                    for (int y = 1; y <= 3; ++y)
                    {
                        placeBlock(world, Blocks3.planks.getDefaultState(), 4, y, 4, box);
                        placeBlock(world, Blocks3.planks.getDefaultState(), 6, y, 4, box);
                        placeBlock(world, Blocks3.planks.getDefaultState(), 4, y, 6, box);
                        placeBlock(world, Blocks3.planks.getDefaultState(), 6, y, 6, box);
                    }

                    placeBlock(world, Blocks3.torch.getDefaultState(), 5, 3, 5, box);

                    // Rows z 2 to 8 get slabs at y 3 across x 2 to 8, but rows 4 to 6 skip x 4 to
                    // 6; that leaves a 3 by 3 opening holding the posts, the planks and the torch
                    // at y 3.
                    for (int row = 2; row <= 8; ++row)
                    {
                        placeBlock(world, Blocks3.woodenSlab.getDefaultState(), 2, 3, row, box);
                        placeBlock(world, Blocks3.woodenSlab.getDefaultState(), 3, 3, row, box);

                        // leave the middle of the upper floor open above the centre
                        if (row <= 3 || row >= 7)
                        {
                            placeBlock(world, Blocks3.woodenSlab.getDefaultState(), 4, 3, row, box);
                            placeBlock(world, Blocks3.woodenSlab.getDefaultState(), 5, 3, row, box);
                            placeBlock(world, Blocks3.woodenSlab.getDefaultState(), 6, 3, row, box);
                        }

                        placeBlock(world, Blocks3.woodenSlab.getDefaultState(), 7, 3, row, box);
                        placeBlock(world, Blocks3.woodenSlab.getDefaultState(), 8, 3, row, box);
                    }

                    // These run after the plank rim, so the ladder at (9,3,3) replaces the plank
                    // the first loop set there.
                    placeBlock(world, Blocks3.ladder.getStateFromMeta(withFacing(Blocks3.ladder, Direction2.WEST.getIndex())), 9, 1, 3, box);
                    placeBlock(world, Blocks3.ladder.getStateFromMeta(withFacing(Blocks3.ladder, Direction2.WEST.getIndex())), 9, 2, 3, box);
                    placeBlock(world, Blocks3.ladder.getStateFromMeta(withFacing(Blocks3.ladder, Direction2.WEST.getIndex())), 9, 3, 3, box);
                    // The chest sits at y 4 on the slab at (3,3,8); its count argument, 1 +
                    // nextInt(4), is between 1 and 4.
                    placeChestWithLoot(world, box, random, 3, 4, 8, LootEntry.concat(pieceWeights, new LootEntry[] {Items.enchantedBook.createRandomFeature(random)}), 1 + random.nextInt(4));
            }

            // Returns true once the shell is placed, including for variants without a decoration.
            return true;
        }
    }
    
    /**
     * Runs once at class load, before any tag method can index nbtKeys.
     */
    static
    {
        // Decodes the length-prefixed, XOR-masked key strings
        String[] strings = new String[2];
        int count = 0;
        String string = "";
        int length = string.length();
        // The first segment is 4 characters long; each later segment's length is read from the
        // character right after the previous segment.
        char c = 4;
        int pos = -1;

        while (true)
        {
            // pos starts at -1, so this increment makes the first segment begin at index 0; on
            // later passes it steps over the length character read at the bottom of the loop.
            ++pos;
            char[] chars = string.substring(pos, pos + c).toCharArray();

            for (int index = 0; index < chars.length; ++index)
            {
                int key;

                // Each character's mask depends on its index within the segment modulo 7, so the
                // mask pattern restarts at every segment.
                switch (index % 7)
                {
                    case 0:
                        key = 42;
                        break;

                    case 1:
                        key = 77;
                        break;

                    case 2:
                        key = 90;
                        break;

                    case 3:
                        key = 46;
                        break;

                    case 4:
                        key = 73;
                        break;

                    case 5:
                        key = 123;
                        break;

                    default:
                        key = 21;
                }

                // XOR with 89 ^ key is its own inverse, so applying the same masks again restores
                // the stored characters.
                chars[index] = (char)(chars[index] ^ (89 ^ key));
            }

            // Decoded strings are interned and stored in the order their segments appear.
            strings[count++] = new String(chars).intern();

            // The loop ends once pos, advanced past the segment, reaches or passes the end of the
            // source string.
            if ((pos += c) >= length)
            {
                break;
            }

            c = string.charAt(pos);
        }

        nbtKeys = strings;
    }
}
