/*
 * Generates a stair-crossing piece for a branching structure. createPiece sizes a candidate box
 * from a start point and a facing, and returns null if that box overlaps any listed component. The
 * constructor stores the box and the facing and sets openFlag from the box height. addChildren
 * then asks StructurePieceRegistry to continue the structure from the piece's sides, and
 * generateInBounds places the blocks. openFlag decides both whether a second level of exits is
 * offered and whether the blocks are laid as two bands with a middle layer. The switches read
 * facings through the table from randomDirections, which is cached statically and shared by every
 * instance.
 */
package net;

import java.util.List;
import java.util.Random;

public class StairsPiece extends BoundedPiece {
    /**
     * Horizontal facing chosen at creation. It selects which three ground-level exits addChildren
     * offers, and it is saved as its horizontal index.
     */
    private Direction2 facing2;
    /**
     * True for the tall two-level variant. It is set once in the constructor from the box height
     * and round-tripped through NBT.
     */
    private boolean openFlag;
    /**
     * Null until the first randomDirections call fills it; every later call reuses the same array.
     */
    private static int[] ordinalCache;
    /**
     * Two-entry key table built once by the static initializer and read by the NBT methods.
     */
    private static final String[] nbtKeys;

    // decodes the NBT key table
    static {
        // Each pass takes a chunk of encoded and XORs every char with 92 mixed with a value picked
        // by the char's index mod 7. It interns the result into the next slot, then reads the next
        // chunk's length from the char just past the chunk. The position++ at the top of the loop
        // skips that length char.
        String[] keys = new String[2];
        int index = 0;
        String encoded = "";
        int length = "".length();
        int chunkLength = 2;
        int position = -1;
        for (;;) {
            position++;
            char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
            int charCount = chars.length;
            int mask = 92;
            int j = 0;
            for (;;) {
                if (charCount <= j)
                    break;
                chars[j]
                    = (char) (chars[j]
                              ^ (mask ^ ((j % 7 == 3 ? 80
                                                     : j % 7 == 1 ? 107
                                                                  : j % 7 == 4 ? 31
                                                                               : j % 7 == 5 ? 103
                                                                                            : j % 7 == 6 ? 45
                                                                                                         : j % 7 == 0 ? 109
                                                                                                                      : 126))));
                j++;
            }
            keys[index++] = new String(chars).intern();
            position += chunkLength;
            if (position >= length)
                break;
            chunkLength = encoded.charAt(position);
        }
        nbtKeys = keys;
    }

    /**
     * Leaves facing2 null and openFlag false until readAdditional fills them. A null facing2 would
     * make the switches in addChildren throw.
     */
    public StairsPiece() {}

    /**
     * Stores openFlag as a boolean and facing2 as its horizontal index, the int form that
     * readAdditional turns back into a direction.
     */
    @Override
    protected void writeAdditional(CompoundTag tagCompound) {
        tagCompound.putBoolean(nbtKeys[0], this.openFlag);
        tagCompound.putInt("", this.facing2.getHorizontalIndex());
    }

    /**
     * Restores both fields that writeAdditional saved, rebuilding the facing with
     * Direction2.fromHorizontalIndex.
     */
    @Override
    protected void readAdditional(CompoundTag tagCompound) {
        this.openFlag = tagCompound.getBoolean(nbtKeys[1]);
        this.facing2 = Direction2.fromHorizontalIndex(tagCompound.getInt(""));
    }

    /**
     * The box reference is kept as passed, so this piece works on the same BoundingBox object that
     * createPiece built.
     */
    public StairsPiece(int seed, Random random, BoundingBox inbb,
                       Direction2 side) {
        super(seed);
        this.facing2 = side;
        this.bounds = inbb;
        // A Y size above 3 marks the tall variant. A box from createPiece spans minY..minY+2
        // normally and minY..minY+6 after its one-in-four raise, so only the raised box passes the
        // test.
        int flags = inbb.getYSize();
        // flags ends up 0 or 1, so the mask test just turns it into the boolean.
        flags = flags > 3 ? 1 : 0;
        this.openFlag = (flags & 1) != 0;
    }

    /**
     * Starts from a one-column box three blocks tall at (x, y, z) and may raise its top. It then
     * widens the box to a 5 by 5 footprint that reaches four blocks out in the facing direction
     * and spans from one block before to three past the start on the cross axis. The method
     * returns the box itself, not a piece, or null when any listed component already overlaps it.
     */
    public static BoundingBox createPiece(List components, Random random,
                                          int x, int y, int z,
                                          Direction2 facing) {
        BoundingBox inbb = new BoundingBox(x, y, z, x, y + 2, z);
        // Exactly one nextInt(4) is drawn per call before any overlap test, so the random stream
        // advances the same amount whether or not the box is later rejected.
        if (random.nextInt(4) == 0)
            inbb.maxY += 4;
        // Example: facing NORTH at (10, 64, 10) maps to case 3 and gives x 9..13, z 6..10, y
        // 64..66. UP and DOWN map to 1 and 2, which match no case, so the box stays one block
        // wide.
        switch (randomDirections()[facing.ordinal()]) {
            case 3 -> {
                inbb.minX = x - 1;
                inbb.maxX = x + 3;
                inbb.minZ = z - 4;
            }
            case 4 -> {
                inbb.minX = x - 1;
                inbb.maxX = x + 3;
                inbb.maxZ = z + 4;
            }
            case 5 -> {
                inbb.minX = x - 4;
                inbb.minZ = z - 1;
                inbb.maxZ = z + 3;
            }
            case 6 -> {
                inbb.maxX = x + 4;
                inbb.minZ = z - 1;
                inbb.maxZ = z + 3;
            }
        }
        // A non-null result from findIntersecting means some listed component overlaps the box.
        return BoundedPiece.findIntersecting(components, inbb)
               != null ? null : inbb;
    }

    /**
     * Offers three ground-level exits one block beyond the walls at minY, skipping the side
     * opposite the facing; a NORTH piece exits north, west and east. The +1 offsets from a min
     * corner start each exit one block in from that corner. For a box with minX 9 and minZ 6, the
     * north exit starts at (10, minY, 5). Every continuation receives this piece's own depth i
     * unchanged.
     */
    @Override
    public void addChildren(BoundedPiece structurecomponent, List components,
                            Random random) {
        int i = this.getDepth();
        switch (randomDirections()[this.facing2.ordinal()]) {
            case 3 -> {
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ - 1,
                                                     Direction2.NORTH, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX - 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ + 1,
                                                     Direction2.WEST, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.maxX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ + 1,
                                                     Direction2.EAST, i);
            }
            case 4 -> {
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.maxZ + 1,
                                                     Direction2.SOUTH, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX - 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ + 1,
                                                     Direction2.WEST, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.maxX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ + 1,
                                                     Direction2.EAST, i);
            }
            case 5 -> {
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ - 1,
                                                     Direction2.NORTH, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.maxZ + 1,
                                                     Direction2.SOUTH, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX - 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ + 1,
                                                     Direction2.WEST, i);
            }
            case 6 -> {
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ - 1,
                                                     Direction2.NORTH, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.minX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.maxZ + 1,
                                                     Direction2.SOUTH, i);
                StructurePieceRegistry.continuePiece(structurecomponent,
                                                     components, random,
                                                     this.bounds.maxX + 1,
                                                     this.bounds.minY,
                                                     this.bounds.minZ + 1,
                                                     Direction2.EAST, i);
            }
        }
        // Low pieces stop here. Tall ones may add exits at minY + 4, one block above the middle
        // layer at minY + 3 that generateInBounds lays.
        if (!this.openFlag)
            return;
        // upper floor exits are each added at random
        if (random.nextBoolean()) {
            StructurePieceRegistry.continuePiece
                (structurecomponent, components, random,
                 this.bounds.minX + 1, this.bounds.minY + 3 + 1,
                 this.bounds.minZ - 1, Direction2.NORTH, i);
        }
        // The four coin flips run in a fixed order: north, west, east, south. Each one consumes a
        // random value whether or not its exit is made, so reordering them changes which exits a
        // given seed produces.
        if (random.nextBoolean()) {
            StructurePieceRegistry.continuePiece
                (structurecomponent, components, random,
                 this.bounds.minX - 1, this.bounds.minY + 3 + 1,
                 this.bounds.minZ + 1, Direction2.WEST, i);
        }
        if (random.nextBoolean()) {
            StructurePieceRegistry.continuePiece
                (structurecomponent, components, random,
                 this.bounds.maxX + 1,
                 this.bounds.minY + 3 + 1,
                 this.bounds.minZ + 1, Direction2.EAST, i);
        }
        if (random.nextBoolean())
            StructurePieceRegistry.continuePiece
                (structurecomponent, components, random,
                 this.bounds.minX + 1,
                 this.bounds.minY + 3 + 1,
                 this.bounds.maxZ + 1, Direction2.SOUTH,
                 i);
    }

    /**
     * Places blocks only when checkSurroundings returns false, and then reports true. Otherwise it
     * places nothing and returns false.
     */
    @Override
    public boolean generateInBounds(World world2, Random random,
                                    BoundingBox inbb) {
        if (!this.checkSurroundings(world2, inbb)) {
            // The lower band minY..minY+2 and the upper band maxY-2..maxY are each drawn as two
            // overlapping boxes, one pulled in by one on X and one pulled in on Z. Their union is
            // a cross that leaves the four corner columns out, and the layer at minY+3 covers only
            // the interior. Example: minY 64 and maxY 70 give bands 64..66 and 68..70 with the
            // layer at 67, so the full height is used.
            if (this.openFlag) {
                this.fillRegionTwoStates
                    (world2, inbb, this.bounds.minX + 1, this.bounds.minY,
                     this.bounds.minZ, this.bounds.maxX - 1,
                     (this.bounds.minY + 3 - 1), this.bounds.maxZ,
                     Blocks2.PLANKS.getDefaultState(),
                     Blocks2.PLANKS.getDefaultState(), false);
                this.fillRegionTwoStates
                    (world2, inbb, this.bounds.minX, this.bounds.minY,
                     this.bounds.minZ + 1, this.bounds.maxX,
                     (this.bounds.minY + 3 - 1), this.bounds.maxZ - 1,
                     Blocks2.PLANKS.getDefaultState(),
                     Blocks2.PLANKS.getDefaultState(), false);
                this.fillRegionTwoStates(world2, inbb, this.bounds.minX + 1,
                                         this.bounds.maxY - 2,
                                         this.bounds.minZ, this.bounds.maxX - 1,
                                         this.bounds.maxY, this.bounds.maxZ,
                                         Blocks2.PLANKS.getDefaultState(),
                                         Blocks2.PLANKS.getDefaultState(),
                                         false);
                this.fillRegionTwoStates(world2, inbb, this.bounds.minX,
                                         this.bounds.maxY - 2,
                                         this.bounds.minZ + 1, this.bounds.maxX,
                                         this.bounds.maxY, this.bounds.maxZ - 1,
                                         Blocks2.PLANKS.getDefaultState(),
                                         Blocks2.PLANKS.getDefaultState(),
                                         false);
                this.fillRegionTwoStates(world2, inbb, this.bounds.minX + 1,
                                         this.bounds.minY + 3,
                                         this.bounds.minZ + 1,
                                         this.bounds.maxX - 1,
                                         this.bounds.minY + 3,
                                         this.bounds.maxZ - 1,
                                         Blocks2.PLANKS.getDefaultState(),
                                         Blocks2.PLANKS.getDefaultState(),
                                         false);
            } else {
                // The low variant draws the same cross shape over the whole height minY..maxY,
                // with no separate middle layer.
                this.fillRegionTwoStates(world2, inbb, this.bounds.minX + 1,
                                         this.bounds.minY, this.bounds.minZ,
                                         this.bounds.maxX - 1, this.bounds.maxY,
                                         this.bounds.maxZ,
                                         Blocks2.PLANKS.getDefaultState(),
                                         Blocks2.PLANKS.getDefaultState(),
                                         false);
                this.fillRegionTwoStates(world2, inbb, this.bounds.minX,
                                         this.bounds.minY, this.bounds.minZ + 1,
                                         this.bounds.maxX, this.bounds.maxY,
                                         this.bounds.maxZ - 1,
                                         Blocks2.PLANKS.getDefaultState(),
                                         Blocks2.PLANKS.getDefaultState(),
                                         false);
            }
            // Four columns one block in from each corner run from minY to maxY with STAIRS and
            // PLANKS as the two states. They are drawn after the plank volume and sit on the inner
            // corners of the cross.
            this.fillRegionTwoStates(world2, inbb, this.bounds.minX + 1,
                                     this.bounds.minY, this.bounds.minZ + 1,
                                     this.bounds.minX + 1, this.bounds.maxY,
                                     this.bounds.minZ + 1,
                                     Blocks2.STAIRS.getDefaultState(),
                                     Blocks2.PLANKS.getDefaultState(), false);
            this.fillRegionTwoStates(world2, inbb, this.bounds.minX + 1,
                                     this.bounds.minY, this.bounds.maxZ - 1,
                                     this.bounds.minX + 1, this.bounds.maxY,
                                     this.bounds.maxZ - 1,
                                     Blocks2.STAIRS.getDefaultState(),
                                     Blocks2.PLANKS.getDefaultState(), false);
            this.fillRegionTwoStates(world2, inbb, this.bounds.maxX - 1,
                                     this.bounds.minY, this.bounds.minZ + 1,
                                     this.bounds.maxX - 1, this.bounds.maxY,
                                     this.bounds.minZ + 1,
                                     Blocks2.STAIRS.getDefaultState(),
                                     Blocks2.PLANKS.getDefaultState(), false);
            this.fillRegionTwoStates(world2, inbb, this.bounds.maxX - 1,
                                     this.bounds.minY, this.bounds.maxZ - 1,
                                     this.bounds.maxX - 1, this.bounds.maxY,
                                     this.bounds.maxZ - 1,
                                     Blocks2.STAIRS.getDefaultState(),
                                     Blocks2.PLANKS.getDefaultState(), false);
            // fill the gaps in the floor below the piece
            for (int x = this.bounds.minX; x <= this.bounds.maxX; x++) {
                for (int z = this.bounds.minZ; z <= this.bounds.maxZ;
                     z++) {
                    // Only cells whose block one below minY is air get a floor block, so existing
                    // ground under the footprint stays. The loops cover the full box footprint,
                    // corners included.
                    if (this.getBlockAt(world2, x, this.bounds.minY - 1, z,
                                        inbb)
                            .getBlockState().getMaterial() == Material3.AIR)
                        this.placeFloorBlock(world2, Blocks2.STAIRS.getDefaultState(),
                                             x, this.bounds.minY - 1, z, inbb);
                }
            }
            return true;
        }
        return false;
    }

    // maps direction ordinals to the case values used in the switches above
    static int[] randomDirections() {
        int[] is = ordinalCache;
        if (is != null)
            return is;
        // Slots for any Direction2 constant not listed stay 0 and match no case. Each catch of
        // NoSuchFieldError leaves only that one slot at 0 while the others still fill.
        int[] table = new int[Direction2.values().length];
        try {
            table[Direction2.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            table[Direction2.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            table[Direction2.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            table[Direction2.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            table[Direction2.UP.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            table[Direction2.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        // The table is cached only after every slot is set, so later calls return it without
        // rebuilding.
        ordinalCache = table;
        return table;
    }
}
