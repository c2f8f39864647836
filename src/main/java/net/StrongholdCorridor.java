/*
 * Builds one straight 5x5x7 stronghold corridor piece with a door at one end, an opening at the
 * other, and optional 3x3 openings in either side wall. createPiece places the box and rejects it
 * if it overlaps an existing piece. The constructor rolls which side walls are open, addChildren
 * attaches neighbouring pieces through those openings, and generateInBounds carves the matching
 * holes. The two side flags are saved to and restored from a tag, so a reloaded piece keeps the
 * same layout. BoundedPiece.getFlag() switches each step between two behaviours.
 */
package net;

import java.util.List;
import java.util.Random;

public class StrongholdCorridor extends StructurePiece
{
    /**
     * Side-opening flags; they decide both which child pieces are added and which wall holes are
     * cut.
     */
    private boolean leftOpen;
    private boolean rightOpen;
    private static final String[] keys;

    public StrongholdCorridor()
    {
    }

    public StrongholdCorridor(int i, Random random, BoundingBox boundingbox, Direction2 direction)
    {
        super(i);
        String s = BoundedPiece.getFlag();
        facing = direction;
        doorType = pickRandomDoor(random);
        bounds = boundingbox;
        // Two nextInt(2) calls are always made, left first, so the random stream advances the same
        // way in both modes. With a null flag a roll of 0 opens the side; with a non-null flag the
        // test is inverted.
        leftOpen = (random.nextInt(2) == 0) == (s == null);
        rightOpen = (random.nextInt(2) == 0) == (s == null);
    }

    @Override
    protected void writeAdditional(CompoundTag compoundtag)
    {
        super.writeAdditional(compoundtag);
        // The parent's fields are written first, then the two side flags.
        compoundtag.putBoolean(keys[0], leftOpen);
        compoundtag.putBoolean(keys[2], rightOpen);
    }

    @Override
    protected void readAdditional(CompoundTag compoundtag)
    {
        super.readAdditional(compoundtag);
        leftOpen = compoundtag.getBoolean(keys[3]);
        rightOpen = compoundtag.getBoolean(keys[1]);
    }

    @Override
    public void addChildren(BoundedPiece structurepiece, List list, Random random)
    {
        String s = BoundedPiece.getFlag();
        // The forward child is always added before any side child, whichever mode is active.
        addForwardChild((ComponentGroup2)structurepiece, list, random, 1, 1);

        // With a non-null flag, leftOpen decides whether a right child is added and rightOpen is
        // ignored.
        if (s != null) {
            if (leftOpen) {
                addRightChild((ComponentGroup2)structurepiece, list, random, 1, 2);
            }
            return;
        }

        if (leftOpen) {
            addLeftChild((ComponentGroup2)structurepiece, list, random, 1, 2);
        }

        if (rightOpen) {
            addRightChild((ComponentGroup2)structurepiece, list, random, 1, 2);
        }
    }

    public static StrongholdCorridor createPiece(List list, Random random, int i, int j, int k, Direction2 direction, int l)
    {
        // Local offsets of -1, -1, 0 from (i, j, k) centre the 5-wide box on the entrance. Its
        // size of 5x5x7 matches the 0..4, 0..4, 0..6 coordinates used in generateInBounds.
        BoundingBox boundingbox = BoundingBox.orientedBox(i, j, k, -1, -1, 0, 5, 5, 7, direction);
        // isValidBox is checked first, so the overlap search is skipped for invalid boxes. Null
        // means no corridor fits here; otherwise l becomes the new piece's constructor argument.
        return !isValidBox(boundingbox) || BoundedPiece.findIntersecting(list, boundingbox) != null ? null : new StrongholdCorridor(l, random, boundingbox, direction);
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox boundingbox)
    {
        String s = BoundedPiece.getFlag();
        // Computed before the mode check, so both modes run the same surroundings test.
        boolean blocked = checkSurroundings(world, boundingbox);

        if (s != null) {
            return blocked;
        }

        // A blocked corridor places nothing and returns false.
        if (blocked) {
            return false;
        }

        // Shell over the whole local box; the placed door and opening, plus the decoration and
        // side holes, are written over it afterwards.
        fillWithRandomBlocks(world, boundingbox, 0, 0, 0, 4, 4, 6, true, random, ModulePieceFactory.getLock());
        // Entrance at z=0 uses the door type rolled in the constructor; the far end at z=6 is
        // always a plain opening.
        placeDoor(world, random, boundingbox, doorType, 1, 1, 0);
        placeDoor(world, random, boundingbox, PieceType.OPENING, 1, 1, 6);
        // Four independent 10% chances, at x 1 and 3 at height 2 near each end (z 1 and 5).
        placeBlockRandomly(world, boundingbox, random, 0.1F, 1, 2, 1, Blocks3.CORRIDOR_DECORATION.getState());
        placeBlockRandomly(world, boundingbox, random, 0.1F, 3, 2, 1, Blocks3.CORRIDOR_DECORATION.getState());
        placeBlockRandomly(world, boundingbox, random, 0.1F, 1, 2, 5, Blocks3.CORRIDOR_DECORATION.getState());
        placeBlockRandomly(world, boundingbox, random, 0.1F, 3, 2, 5, Blocks3.CORRIDOR_DECORATION.getState());

        if (leftOpen) {
            // Clears a 3x3 hole, y 1..3 and z 2..4, in the x=0 wall; the right side below does the
            // same in the x=4 wall.
            fillBox(world, boundingbox, 0, 1, 2, 0, 3, 4, Blocks3.OPENING_FILL.getState(), Blocks3.OPENING_FILL.getState(), false);
        }

        if (!rightOpen) {
            return true;
        }

        fillBox(world, boundingbox, 4, 1, 2, 4, 3, 4, Blocks3.OPENING_FILL.getState(), Blocks3.OPENING_FILL.getState(), false);
        return true;
    }

    // Decodes the obfuscated string table.
    static
    {
        // Same chunked transform as the other piece classes: each chunk's length comes from the
        // preceding char, and its chars are XORed with the key and a seven-value cycle. A second
        // pass with a new key and first length runs before the table is published.
        String as[] = new String[4];
        int n = 0;
        String s = "";
        int length = "".length();
        char c = '\004';
        int pos = -1;
        int key = 79;
        boolean last = false;

        while (true)
        {
            pos++;
            String s1 = s.substring(pos, pos + c);
            char ac[] = s1.toCharArray();

            for (int j1 = 0; j1 < ac.length; j1++)
            {
                int c2;

                switch (j1 % 7)
                {
                case 0:
                    c2 = 45;
                    break;

                case 1:
                    c2 = 106;
                    break;

                case 2:
                    c2 = 90;
                    break;

                case 3:
                    c2 = 16;
                    break;

                case 4:
                    c2 = 41;
                    break;

                case 5:
                    c2 = 5;
                    break;

                default:
                    c2 = 118;
                    break;
                }

                ac[j1] = (char)(ac[j1] ^ (key ^ c2));
            }

            as[n++] = (new String(ac)).intern();

            // The char just after a chunk gives the next chunk's length; when the source runs out,
            // the loop either starts the second pass or, on the last pass, stores the table.
            if ((pos += c) < length)
            {
                c = s.charAt(pos);
                continue;
            }

            if (last)
            {
                keys = as;
                break;
            }

            s = "";
            length = "".length();
            c = '\005';
            pos = -1;
            key = 86;
            last = true;
        }
    }
}
