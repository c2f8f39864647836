/*
 * Builds a large structure piece on a 58 by 58 footprint, made of a fixed outer shell plus child
 * pieces chosen from a random room graph. The constructor calls layoutRooms to create a
 * three-level grid of linked room nodes and randomly close some openings between them. It then
 * turns the entrance and hub nodes into dedicated pieces and lets an ordered list of spawn rules
 * claim the remaining free nodes. All those children are shifted to the building's world position.
 * generateInBounds later clears space, draws the shell parts, border tiles and stepped clearance
 * inside the given box, and then asks each child whose bounds meet that box to generate itself.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MansionBuilding extends StructurePiece {

    /**
     * Child pieces in creation order; generateInBounds draws them in this order after the shell.
     * The constructor shifts all of them except the last three, which are built already in world
     * coordinates.
     */
    private List children = Lists.newArrayList();
    /**
     * Grid node at ENTRANCE_ROOM_INDEX, set by layoutRooms; the constructor marks it and builds a
     * HousePiece from it, so the rule loop never gives it a second piece.
     */
    private TreeNode2 entranceRoom;
    /**
     * Ground-level node picked at random by layoutRooms. It and the seven nodes reached from it
     * through EAST, NORTH and UP links are marked, leaving that block to the MansionSquareRoom.
     */
    private TreeNode2 hubRoom;
    /**
     * Lazily built table from Direction2 ordinal to the case codes read by the constructor's
     * switch; see facingOrdinalMap().
     */
    private static int[] facingOrdinalMap;

    /**
     * Leaves the layout empty: children is an empty list and no rooms or pieces are created.
     */
    public MansionBuilding() {
    }

    /**
     * Lays out the whole building from rand, with i and j as the lowest world X and Z corner.
     * Order matters here: layoutRooms must run before entranceRoom and hubRoom are read, and only
     * pieces already in children when the offset loop runs get shifted.
     */
    public MansionBuilding(Random rand, int i, int j, Direction2 dir) {
        super(0);
        this.facing = dir;
        // NORTH and SOUTH map to codes 3 and 4 and take the first branch, all other facings the
        // default; both branches build a box 58 blocks wide in X and Z, from y 39 to 61.
        switch (facingOrdinalMap()[this.facing.ordinal()]) {
            case 3:
            case 4:
                bounds = new BoundingBox(i, 39, j, (i + 58) - 1, 61, (j + 58) - 1);
                break;

            default:
                bounds = new BoundingBox(i, 39, j, (i + 58) - 1, 61, (j + 58) - 1);
                break;
        }
        // Returns the shuffled grid nodes followed by the three marked extra nodes, and sets
        // entranceRoom and hubRoom as side effects.
        List rooms = layoutRooms(rand);
        // Marking the entrance keeps the rule loop below from creating another piece for it.
        entranceRoom.marked = true;
        children.add(new HousePiece(this.facing, entranceRoom));
        children.add(new MansionSquareRoom(this.facing, hubRoom, rand));
        List generate = Lists.newArrayList();
        // List order is priority: each free room asks the rules in this order and only the first
        // that accepts adds a piece, so reordering entries changes which piece a room gets.
        generate.add(new WallPlacementRule(null));
        generate.add(new FaceConnectionRule(null));
        generate.add(new NorthRoomRule(null));
        generate.add(new EastConnectionRule(null));
        generate.add(new UpwardRule(null));
        generate.add(new NeighborCheck(null));
        generate.add(new StructureStartFactory(null));
        // Walks the rooms in the order layoutRooms shuffled them, so the same Random sequence
        // yields the same pieces in the same order.
        Iterator nextroom = rooms.iterator();
        do {
            if (!nextroom.hasNext()) {
                break;
            }
            TreeNode2 presenceclass = (TreeNode2) nextroom.next();
            // the first rule that accepts a free room creates its piece
            if (!presenceclass.marked && !presenceclass.isFlagged()) {
     
                Iterator nextgenstep = generate.iterator();
                do {
                    if (!nextgenstep.hasNext()) {
                        break;
                    }
                    SpawnRule generationstep = (SpawnRule) nextgenstep.next();
                    // children is an ArrayList, whose add returns true, so the break runs right
                    // after the first accepting rule; a room that no rule accepts gets no piece.
                    if (generationstep.canSpawnAt(presenceclass)
                            && children.add(generationstep.findSpawn(this.facing, presenceclass, rand))) {
                        break;
                    }
                } while (true);
            }
        } while (true);
        // Every child added so far holds local coordinates; each is shifted in X and Z by the
        // world position of local (9, 22) and in Y by the height of this building's box.
        int k = bounds.getYSize();
        int offsetX = getWorldX(9, 22);
        int getIntW2 = getWorldZ(9, 22);

        for (Iterator iter = children.iterator(); iter.hasNext();
        ) {
            StructurePiece structure = (StructurePiece) iter.next();
            structure.getBounds().offset(offsetX, k, getIntW2);
        }

        // These boxes come from getWorldX, getWorldY and getWorldZ and are already in world
        // coordinates; adding their pieces after the offset loop keeps them from being shifted a
        // second time.
        BoundingBox boundingbox3 = new BoundingBox(new BlockPos(getWorldX(1, 1), getWorldY(1), getWorldZ(1, 1)), new BlockPos(getWorldX(23, 21), getWorldY(8), getWorldZ(23, 21)));
        BoundingBox boundingbox2 = new BoundingBox(new BlockPos(getWorldX(34, 1), getWorldY(1), getWorldZ(34, 1)), new BlockPos(getWorldX(56, 21), getWorldY(8), getWorldZ(56, 21)));
        BoundingBox boundingbox1 = new BoundingBox(new BlockPos(getWorldX(22, 22), getWorldY(13), getWorldZ(22, 22)), new BlockPos(getWorldX(35, 35), getWorldY(17), getWorldZ(35, 35)));
        // The two RoomPiece8 pieces get consecutive seeds from one draw, e.g. a draw of 7 gives 7
        // and 8.
        int seed = rand.nextInt();
        children.add(new RoomPiece8(this.facing, boundingbox3, seed++));
        children.add(new RoomPiece8(this.facing, boundingbox2, seed++));
        // This box spans local x and z 22 to 35 and y 13 to 17, inside the 21 to 36 square that
        // generateCentralTower builds.
        children.add(new RoomPiece3(this.facing, boundingbox1));
    }

    /**
     * Creates the room graph: 41 nodes on three levels linked to their grid neighbours, plus three
     * marked extra nodes hung off fixed rooms. It then picks the hub, fills each node's flags,
     * shuffles the nodes and tries to close up to two openings per node, keeping a closure only
     * when setScore accepts it on both sides.
     */
    private List layoutRooms(Random rand) {
        // 75 equals the 5 by 3 by 5 positions the linking loop visits; positions without a room
        // stay null and are skipped later.
        TreeNode2 treenodes[] = new TreeNode2[75];
        //x,z plane
        for (int pz = 0; pz < 5; pz++) {
            // Level 0 gets a room at first coordinate 0 to 4 and third coordinate 0 to 3, 20
            // rooms.
            for (int px = 0; px < 4; px++) {
                int pid = getFacingRotation(pz, 0, px);
                treenodes[pid] = new TreeNode2(pid);
            }
        }
        // Level 1 leaves out third coordinate 0, 15 rooms.
        for (int pz = 0; pz < 5; pz++) {
            for (int px = 1; px < 4; px++) {
                int pid = getFacingRotation(pz, 1, px);
                treenodes[pid] = new TreeNode2(pid);
            }
        }
        // Level 2 keeps first coordinate 1 to 3 and third coordinate 0 to 1, 6 rooms.
        for (int pz = 1; pz < 4; pz++) {
            for (int px = 0; px < 2; px++) {
                int pid = getFacingRotation(pz, 2, px);
                treenodes[pid] = new TreeNode2(pid);
            }
        }
        // ENTRANCE_ROOM_INDEX has to name a slot filled above, because the constructor reads
        // entranceRoom without a null check.
        entranceRoom = treenodes[ENTRANCE_ROOM_INDEX];
        // link every room with its existing neighbours
        for (int ox = 0; ox < 5; ox++) {
            for (int oz = 0; oz < 5; oz++) {
                for (int oy = 0; oy < 3; oy++) {
                    int pid = getFacingRotation(ox, oy, oz);
                    if (treenodes[pid] == null) {
                        continue;
                    }
                    Direction2[] arr = Direction2.values();
                    for (Direction2 currarr : arr) {
                        // The neighbour position is the current one plus the direction's unit
                        // offsets; anything outside 0 to 4, 0 to 2, 0 to 4 is skipped.
                        int ax2 = ox + currarr.getOffsetX();
                        int ay2 = oy + currarr.getOffsetY();
                        int az2 = oz + currarr.getOffsetZ();
                        if ((ax2 < 0) || (ax2 >= 5) || (az2 < 0) || (az2 >= 5) || (ay2 < 0) || (ay2 >= 3)) {
                            continue;
                        }
                        int getIntF = getFacingRotation(ax2, ay2, az2);
                        if (treenodes[getIntF] == null) {
                            continue;
                        }
                        // Steps that keep the third coordinate link under their own direction;
                        // steps along it link under the opposite direction, so a move that changes
                        // that coordinate is stored as the reverse of the direction that produced
                        // it.
                        if (az2 == oz) {
                            treenodes[pid].link(currarr, treenodes[getIntF]);
                        } else {
                            treenodes[pid].link(currarr.getOpposite(), treenodes[getIntF]);
                        }
                    }
                }
            }
        }
        // Ids 1001 to 1003 lie above every grid index below 75. These nodes hang off fixed grid
        // rooms and are marked, so the rule loop never gives them a piece.
        TreeNode2 treenode3 = new TreeNode2(1003);
        TreeNode2 treenode2 = new TreeNode2(1001);
        TreeNode2 treenode1 = new TreeNode2(1002);
        treenodes[TOP_ROOM_INDEX].link(Direction2.UP, treenode3);
        treenodes[FIRST_WING_ROOM_INDEX].link(Direction2.SOUTH, treenode2);
        treenodes[SECOND_WING_ROOM_INDEX].link(Direction2.SOUTH, treenode1);
        
        treenode3.marked = true;
        treenode2.marked = true;
        treenode1.marked = true;
        // enabled is set only on the entrance in this method; what it changes lies in TreeNode2.
        entranceRoom.enabled = true;
        // nextInt(4) gives 0 to 3, so the hub is on level 0 at first coordinate 0 to 3 and third
        // coordinate 2.
        int i = rand.nextInt(4);
        int pid = getFacingRotation(i, 0, 2);
        hubRoom = treenodes[pid];
        hubRoom.marked = true;
        // These chains are followed through children without checks, so every hub position must
        // have EAST, NORTH and UP links and theirs. The eight marked nodes form the block given to
        // the MansionSquareRoom.
        hubRoom.children[Direction2.EAST.getIndex()].marked = true;
        hubRoom.children[Direction2.NORTH.getIndex()].marked = true;
        hubRoom.children[Direction2.EAST.getIndex()].children[Direction2.NORTH.getIndex()].marked = true;
        hubRoom.children[Direction2.UP.getIndex()].marked = true;
        hubRoom.children[Direction2.EAST.getIndex()].children[Direction2.UP.getIndex()].marked = true;
        hubRoom.children[Direction2.NORTH.getIndex()].children[Direction2.UP.getIndex()].marked = true;
        hubRoom.children[Direction2.EAST.getIndex()].children[Direction2.NORTH.getIndex()]
                .children[Direction2.UP.getIndex()].marked = true;
        List list = Lists.newArrayList();
        // pid is reused to hold the array length; the loop collects the non-null grid nodes in
        // index order and fills each one's flags before the shuffle.
        for (pid = treenodes.length, i = 0; i < pid; i++) {
            TreeNode2 trtr = treenodes[i];
            if (trtr == null) {
                continue;
            }
            trtr.fillFlags();
            list.add(trtr);
        }
        // Of the three extras, only treenode3 has its flags filled.
        treenode3.fillFlags();
        // Shuffling with rand ties both the closing order below and the constructor's spawn order
        // to the random sequence.
        Collections.shuffle(list, rand);
        // i1 is a running counter passed to setScore and raised on every call, so no two calls get
        // the same value.
        int i1 = 1;
        // close random openings, reverting a change when the check on either side fails
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            TreeNode2 treenode = (TreeNode2) iterator.next();
            int j1 = 0;
            int k1 = 0;
            // Each node gets at most 5 random draws and keeps at most 2 closures; draws that hit
            // an already closed face still use up an attempt.
            while (j1 < 2 && k1 < 5) {
                k1++;
                // Picks one of the six face indices, 0 to 5, that are passed to
                // Direction2.fromIndex.
                int l1 = rand.nextInt(6);
                if (treenode.present[l1]) {
                    // j is the matching face on the neighbour, so the opening is closed on both
                    // sides at once.
                    int j = Direction2.fromIndex(l1).getOpposite().getIndex();
                    treenode.present[l1] = false;
                    treenode.children[l1].present[j] = false;
                    // If the first setScore returns false the second is not called, because &&
                    // short-circuits; a failure on either side reopens both faces.
                    if (treenode.setScore(i1++) && treenode.children[l1].setScore(i1++)) {
                        j1++;
                    } else {
                        treenode.present[l1] = true;
                        treenode.children[l1].present[j] = true;
                    }
                }
            }
        }
        // Appending the extras after the shuffle always puts them last; they are marked, so the
        // constructor loop skips them.
        list.add(treenode3);
        list.add(treenode2);
        list.add(treenode1);
        return list;
    }

    /**
     * Draws the part of the building inside boundingBox. It first clears space, then draws the
     * fixed shell parts, border tiles and stepped clearance, and finally each child piece whose
     * bounds intersect boundingBox. Always returns true.
     */
    @Override
    public boolean generateInBounds(World world, Random rand, BoundingBox boundingBox) {

        // Clears local x and z 0 to 58 from the base up to a height of the larger of
        // world.getMinZ() and 64, minus the building's Y size.
        fillRegion(world, boundingBox,
                0, 0, 0, 58, Math.max(world.getMinZ(), 64) - this.bounds.getYSize(), 58, false);

        // Both wings use one routine: the first at x offset 0, the second at offset 33 and
        // mirrored by the flag.
        generateWing(false, 0, world, rand, boundingBox);
        generateWing(true, 33, world, rand, boundingBox);

        generateSideRooms(world, rand, boundingBox);
        generateRoof(world, rand, boundingBox);
        generateCentralTower(world, rand, boundingBox);
        generateGround(world, rand, boundingBox);
        generateWestWing(world, rand, boundingBox);
        generateEastWing(world, rand, boundingBox);
        // 4x4 tiles on a 9-block grid, only the border rows and columns
        for (int l = 0; l < 7; l++) {
            int i1 = 0;
            while (i1 < 7) {
                // Row 3 jumps straight to column 6, so it gets only the tile at x 27, z 54 and
                // leaves its z 0 position open.
                if (i1 == 0 && l == 3) {
                    i1 = 6;
                }
                int x = l * 9;
                int z = i1 * 9;
                for (int j1 = 0; j1 < 4; j1++) {
                    for (int k1 = 0; k1 < 4; k1++) {
                        // Each tile is placed solid at y 0; the layer at y -1 goes through
                        // maybePlaceBlock, whose placing rule is in the superclass.
                        placeBlock(world, ROOF_BLOCK,
                                x + j1, 0, z + k1, boundingBox);
                        maybePlaceBlock(world, ROOF_BLOCK,
                                x + j1, -1, z + k1, boundingBox);
                    }
                }
                // Rows 0 and 6 step by 1 and fill all seven columns; other rows step by 6 and fill
                // only columns 0 and 6, e.g. row 2 gets tiles at z 0 and z 54.
                if (l == 0 || l == 6) {
                    i1++;
                } else {
                    i1 += 6;
                }
            }
        }
        // Five rings around the footprint, each one block further out and starting two blocks
        // higher, e.g. j = 2 clears at x -3 and x 60 from y 4 up to 23.
        for (int j = 0; j < 5; j++) {
            fillRegion(world, boundingBox,
                    -1 - j, 0 + j * 2, -1 - j, -1 - j, 23, 58 + j, false);
            fillRegion(world, boundingBox,
                    58 + j, 0 + j * 2, -1 - j, 58 + j, 23, 58 + j, false);
            fillRegion(world, boundingBox,
                    0 - j, 0 + j * 2, -1 - j, 57 + j, 23, -1 - j, false);
            fillRegion(world, boundingBox,
                    0 - j, 0 + j * 2, 58 + j, 57 + j, 23, 58 + j, false);
        }
        // Children are drawn after the shell so their blocks replace it; the intersection test
        // keeps pieces outside the box from running at all.
        for (Iterator structurepiece = children.iterator(); structurepiece.hasNext(); ) {
            StructurePiece structurepiece1 = (StructurePiece) structurepiece.next();
            if(structurepiece1.getBounds().isIntersecting(boundingBox))
                structurepiece1.generateInBounds(world, rand, boundingBox);
        }

        return true;
    }

    /**
     * Builds one wing over local x i to i + 24 and z 0 to 20. With flag set, the FLOOR_BLOCK rows
     * at y 5 are mirrored about x i + 12, so the wing at offset 33 is a reflection of the one at
     * 0.
     */
    private void generateWing(boolean flag, int i, World world, Random random, BoundingBox boundingbox) {
        // Nothing is placed unless isInsideBounds accepts the wing's area for boundingbox.
        if (isInsideBounds(boundingbox, i, 0, i + 23, 20)) {
            fillRegionTwoStates(world, boundingbox, i + 0, 0, 0, i + 24, 0, 20, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, i + 0, 1, 0, i + 24, 10, 20, false);
            int i_904_;
            // Each layer rises one block and moves one block inward, forming sloped roof edges;
            // e.g. layer 2 sits at y 3 on the outer edges and y 7 on the inner ones.
            for (i_904_ = 0; i_904_ < 4; i_904_++) {
                fillRegionTwoStates(world, boundingbox, i + i_904_, i_904_ + 1, i_904_, i + i_904_, i_904_ + 1, 20, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, i + i_904_ + 7, i_904_ + 5, i_904_ + 7, i + i_904_ + 7, i_904_ + 5, 20, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, i + 17 - i_904_, i_904_ + 5, i_904_ + 7, i + 17 - i_904_, i_904_ + 5, 20, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, i + 24 - i_904_, i_904_ + 1, i_904_, i + 24 - i_904_, i_904_ + 1, 20, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, i + i_904_ + 1, i_904_ + 1, i_904_, i + 23 - i_904_, i_904_ + 1, i_904_, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, i + i_904_ + 8, i_904_ + 5, i_904_ + 7, i + 16 - i_904_, i_904_ + 5, i_904_ + 7, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            fillRegionTwoStates(world, boundingbox, i + 4, 4, 4, i + 6, 4, 20, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, i + 7, 4, 4, i + 17, 4, 6, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, i + 18, 4, 4, i + 20, 4, 20, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, i + 11, 8, 11, i + 13, 8, 20, WALL_BLOCK, WALL_BLOCK, false);
            placeBlock(world, FLOOR_BLOCK, i + 12, 9, 12, boundingbox);
            placeBlock(world, FLOOR_BLOCK, i + 12, 9, 15, boundingbox);
            placeBlock(world, FLOOR_BLOCK, i + 12, 9, 18, boundingbox);
            // i_905_ and i_906_ swap with flag, which keeps the x 5 and x 19 columns mirrored
            // between the two wings.
            int i_905_ = flag ? (i + 19) : (i + 5);
            int i_906_ = flag ? (i + 5) : (i + 19);
            // Steps of 3 from z 20 give 20, 17, 14, 11, 8, 5; the second column runs 19, 16, 13,
            // 10, 7.
            for (i_904_ = 20; i_904_ >= 5; i_904_ -= 3) {
                placeBlock(world, FLOOR_BLOCK, i_905_, 5, i_904_, boundingbox);
            }
            for (i_904_ = 19; i_904_ >= 7; i_904_ -= 3) {
                placeBlock(world, FLOOR_BLOCK, i_906_, 5, i_904_, boundingbox);
            }
            for (i_904_ = 0; i_904_ < 4; i_904_++) {
                // With flag the x becomes i + 7 + 3k in place of i + 17 - 3k, e.g. k = 1 gives i +
                // 10 in place of i + 14.
                int i_907_ = flag ? (i + (24 - (17 - i_904_ * 3))) : (i + 17 - i_904_ * 3);
                placeBlock(world, FLOOR_BLOCK, i_907_, 5, 5, boundingbox);
            }
            placeBlock(world, FLOOR_BLOCK, i_906_, 5, 5, boundingbox);
            // Two crossing walls form a cross-shaped pillar centred on local x i + 12, z 12, from
            // y 1 to 7.
            fillRegionTwoStates(world, boundingbox, i + 11, 1, 12, i + 13, 7, 12, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, i + 12, 1, 11, i + 12, 7, 13, WALL_BLOCK, WALL_BLOCK, false);
        }
    }

    /**
     * Fills the gap between the wings over x 22 to 35. It clears the span first, then repeats one
     * row of ROOF_BLOCK with LAMP_BLOCK below at z 5, 9, 13 and 17.
     */
    private void generateSideRooms(World world, Random random, BoundingBox boundingbox) {
        if (isInsideBounds(boundingbox, 22, 5, 35, 17)) {
            fillRegion(world, boundingbox, 25, 0, 0, 32, 8, 20, false);
            for (int i = 0; i < 4; i++) {
                // Each row is symmetric about x 28.5: x 24 pairs with 33, 25 with 32, 26 with 31
                // and 22 to 23 with 34 to 35.
                fillRegionTwoStates(world, boundingbox, 24, 2, 5 + i * 4, 24, 4, 5 + i * 4, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, 22, 4, 5 + i * 4, 23, 4, 5 + i * 4, ROOF_BLOCK, ROOF_BLOCK, false);
                placeBlock(world, ROOF_BLOCK, 25, 5, 5 + i * 4, boundingbox);
                placeBlock(world, ROOF_BLOCK, 26, 6, 5 + i * 4, boundingbox);
                placeBlock(world, LAMP_BLOCK, 26, 5, 5 + i * 4, boundingbox);
                fillRegionTwoStates(world, boundingbox, 33, 2, 5 + i * 4, 33, 4, 5 + i * 4, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, 34, 4, 5 + i * 4, 35, 4, 5 + i * 4, ROOF_BLOCK, ROOF_BLOCK, false);
                placeBlock(world, ROOF_BLOCK, 32, 5, 5 + i * 4, boundingbox);
                placeBlock(world, ROOF_BLOCK, 31, 6, 5 + i * 4, boundingbox);
                placeBlock(world, LAMP_BLOCK, 31, 5, 5 + i * 4, boundingbox);
                fillRegionTwoStates(world, boundingbox, 27, 6, 5 + i * 4, 30, 6, 5 + i * 4, WALL_BLOCK, WALL_BLOCK, false);
            }
        }
    }

    /**
     * Builds the front face at local z 21 between x 15 and 42: layered WALL_BLOCK rows with
     * ROOF_BLOCK edging, GLASS_BLOCK panes and cleared cut-outs that shape its outline.
     */
    private void generateRoof(World world, Random random, BoundingBox boundingbox) {
        if (isInsideBounds(boundingbox, 15, 20, 42, 21)) {
            fillRegionTwoStates(world, boundingbox, 15, 0, 21, 42, 0, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 26, 1, 21, 31, 3, 21, false);
            fillRegionTwoStates(world, boundingbox, 21, 12, 21, 36, 12, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 17, 11, 21, 40, 11, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 16, 10, 21, 41, 10, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 15, 7, 21, 42, 9, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 16, 6, 21, 41, 6, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 17, 5, 21, 40, 5, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 21, 4, 21, 36, 4, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 22, 3, 21, 26, 3, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 31, 3, 21, 35, 3, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 23, 2, 21, 25, 2, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 32, 2, 21, 34, 2, 21, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 28, 4, 20, 29, 4, 21, ROOF_BLOCK, ROOF_BLOCK, false);
            placeBlock(world, ROOF_BLOCK, 27, 3, 21, boundingbox);
            placeBlock(world, ROOF_BLOCK, 30, 3, 21, boundingbox);
            placeBlock(world, ROOF_BLOCK, 26, 2, 21, boundingbox);
            placeBlock(world, ROOF_BLOCK, 31, 2, 21, boundingbox);
            placeBlock(world, ROOF_BLOCK, 25, 1, 21, boundingbox);
            placeBlock(world, ROOF_BLOCK, 32, 1, 21, boundingbox);
            // Both sets of panes are mirrored about x 28.5 and climb one block for every block
            // outward from the centre columns 28 and 29.
            for (int i = 0; i < 7; i++) {
                placeBlock(world, GLASS_BLOCK, 28 - i, 6 + i, 21, boundingbox);
                placeBlock(world, GLASS_BLOCK, 29 + i, 6 + i, 21, boundingbox);
            }
            for (int i = 0; i < 4; i++) {
                placeBlock(world, GLASS_BLOCK, 28 - i, 9 + i, 21, boundingbox);
                placeBlock(world, GLASS_BLOCK, 29 + i, 9 + i, 21, boundingbox);
            }
            placeBlock(world, GLASS_BLOCK, 28, 12, 21, boundingbox);
            placeBlock(world, GLASS_BLOCK, 29, 12, 21, boundingbox);
            // Pane pairs at x 22, 20 and 18, mirrored at 35, 37 and 39, each two blocks tall at y
            // 8 and 9.
            for (int i = 0; i < 3; i++) {
                placeBlock(world, GLASS_BLOCK, 22 - i * 2, 8, 21, boundingbox);
                placeBlock(world, GLASS_BLOCK, 22 - i * 2, 9, 21, boundingbox);
                placeBlock(world, GLASS_BLOCK, 35 + i * 2, 8, 21, boundingbox);
                placeBlock(world, GLASS_BLOCK, 35 + i * 2, 9, 21, boundingbox);
            }
            // These fills cut air back out of the wall rows above, so they only take effect after
            // those rows; they trim everything above y 12 and step the lower corners down.
            fillRegion(world, boundingbox, 15, 13, 21, 42, 15, 21, false);
            fillRegion(world, boundingbox, 15, 1, 21, 15, 6, 21, false);
            fillRegion(world, boundingbox, 16, 1, 21, 16, 5, 21, false);
            fillRegion(world, boundingbox, 17, 1, 21, 20, 4, 21, false);
            fillRegion(world, boundingbox, 21, 1, 21, 21, 3, 21, false);
            fillRegion(world, boundingbox, 22, 1, 21, 22, 2, 21, false);
            fillRegion(world, boundingbox, 23, 1, 21, 24, 1, 21, false);
            fillRegion(world, boundingbox, 42, 1, 21, 42, 6, 21, false);
            fillRegion(world, boundingbox, 41, 1, 21, 41, 5, 21, false);
            fillRegion(world, boundingbox, 37, 1, 21, 40, 4, 21, false);
            fillRegion(world, boundingbox, 36, 1, 21, 36, 3, 21, false);
            fillRegion(world, boundingbox, 33, 1, 21, 34, 1, 21, false);
            fillRegion(world, boundingbox, 35, 1, 21, 35, 2, 21, false);
        }
    }

    /**
     * Builds the central tower over local x and z 21 to 36. It lays a floor and clears the core up
     * to y 23, then adds four roof steps per side from y 13 and a y 16 platform with corner posts.
     * ROOF_BLOCK caps with LAMP_BLOCK beneath sit near each corner.
     */
    private void generateCentralTower(World world, Random random, BoundingBox boundingbox) {
        if (isInsideBounds(boundingbox, 21, 21, 36, 36)) {
            fillRegionTwoStates(world, boundingbox, 21, 0, 22, 36, 0, 36, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 21, 1, 22, 36, 23, 36, false);
            // Layer i sits at y 13 + i and i blocks in from each side, e.g. i = 3 spans x and z 24
            // to 33 at y 16.
            for (int i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, 21 + i, 13 + i, 21 + i, 36 - i, 13 + i, 21 + i, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, 21 + i, 13 + i, 36 - i, 36 - i, 13 + i, 36 - i, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, 21 + i, 13 + i, 22 + i, 21 + i, 13 + i, 35 - i, ROOF_BLOCK, ROOF_BLOCK, false);
                fillRegionTwoStates(world, boundingbox, 36 - i, 13 + i, 22 + i, 36 - i, 13 + i, 35 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            fillRegionTwoStates(world, boundingbox, 25, 16, 25, 32, 16, 32, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 25, 17, 25, 25, 19, 25, ROOF_BLOCK, ROOF_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 32, 17, 25, 32, 19, 25, ROOF_BLOCK, ROOF_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 25, 17, 32, 25, 19, 32, ROOF_BLOCK, ROOF_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 32, 17, 32, 32, 19, 32, ROOF_BLOCK, ROOF_BLOCK, false);
            placeBlock(world, ROOF_BLOCK, 26, 20, 26, boundingbox);
            placeBlock(world, ROOF_BLOCK, 27, 21, 27, boundingbox);
            placeBlock(world, LAMP_BLOCK, 27, 20, 27, boundingbox);
            placeBlock(world, ROOF_BLOCK, 26, 20, 31, boundingbox);
            placeBlock(world, ROOF_BLOCK, 27, 21, 30, boundingbox);
            placeBlock(world, LAMP_BLOCK, 27, 20, 30, boundingbox);
            placeBlock(world, ROOF_BLOCK, 31, 20, 31, boundingbox);
            placeBlock(world, ROOF_BLOCK, 30, 21, 30, boundingbox);
            placeBlock(world, LAMP_BLOCK, 30, 20, 30, boundingbox);
            placeBlock(world, ROOF_BLOCK, 31, 20, 26, boundingbox);
            placeBlock(world, ROOF_BLOCK, 30, 21, 27, boundingbox);
            placeBlock(world, LAMP_BLOCK, 30, 20, 27, boundingbox);
            // Four short WALL_BLOCK segments at y 21 outline a ring around x and z 28 to 29.
            fillRegionTwoStates(world, boundingbox, 28, 21, 27, 29, 21, 27, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 27, 21, 28, 27, 21, 29, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 28, 21, 30, 29, 21, 30, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 30, 21, 28, 30, 21, 29, WALL_BLOCK, WALL_BLOCK, false);
        }
    }

    /**
     * Builds the ground-level strips at x 0 to 6 and x 51 to 57 along z 21 to 57, and the back row
     * at x 7 to 50 along z 51 to 57. Each part has its own isInsideBounds check.
     */
    private void generateGround(World world, Random random, BoundingBox boundingbox) {
        int i;
        if (isInsideBounds(boundingbox, 0, 21, 6, 58)) {
            fillRegionTwoStates(world, boundingbox, 0, 0, 21, 6, 0, 57, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 0, 1, 21, 6, 7, 57, false);
            fillRegionTwoStates(world, boundingbox, 4, 4, 21, 6, 4, 53, WALL_BLOCK, WALL_BLOCK, false);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, i, i + 1, 21, i, i + 1, 57 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            // FLOOR_BLOCK every 3 blocks from z 23 to 50, then one more at z 52 above the cross
            // pillar built there.
            for (i = 23; i < 53; i += 3) {
                placeBlock(world, FLOOR_BLOCK, 5, 5, i, boundingbox);
            }
            placeBlock(world, FLOOR_BLOCK, 5, 5, 52, boundingbox);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, i, i + 1, 21, i, i + 1, 57 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            fillRegionTwoStates(world, boundingbox, 4, 1, 52, 6, 3, 52, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 5, 1, 51, 5, 3, 53, WALL_BLOCK, WALL_BLOCK, false);
        }
        // Mirrors the strip above about x 28.5: column 57 - i takes the place of i and x 52 takes
        // the place of x 5.
        if (isInsideBounds(boundingbox, 51, 21, 58, 58)) {
            fillRegionTwoStates(world, boundingbox, 51, 0, 21, 57, 0, 57, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 51, 1, 21, 57, 7, 57, false);
            fillRegionTwoStates(world, boundingbox, 51, 4, 21, 53, 4, 53, WALL_BLOCK, WALL_BLOCK, false);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, 57 - i, i + 1, 21, 57 - i, i + 1, 57 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            for (i = 23; i < 53; i += 3) {
                placeBlock(world, FLOOR_BLOCK, 52, 5, i, boundingbox);
            }
            placeBlock(world, FLOOR_BLOCK, 52, 5, 52, boundingbox);
            fillRegionTwoStates(world, boundingbox, 51, 1, 52, 53, 3, 52, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 52, 1, 51, 52, 3, 53, WALL_BLOCK, WALL_BLOCK, false);
        }
        if (isInsideBounds(boundingbox, 0, 51, 57, 57)) {
            fillRegionTwoStates(world, boundingbox, 7, 0, 51, 50, 0, 57, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 7, 1, 51, 50, 10, 57, false);
            // Four sloped rows along the back, each one block higher and one block further in from
            // both ends and from z 57.
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, i + 1, i + 1, 57 - i, 56 - i, i + 1, 57 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
        }
    }

    /**
     * Builds strips at x 7 to 13 and x 44 to 50 along z 21 to 50, joined by a block at x 14 to 43,
     * z 44 to 50. Each part has sloped roof rows starting at y 5 and FLOOR_BLOCK rows at y 9.
     */
    private void generateWestWing(World world, Random random, BoundingBox boundingbox) {
        int i;
        if (isInsideBounds(boundingbox, 7, 21, 13, 50)) {
            fillRegionTwoStates(world, boundingbox, 7, 0, 21, 13, 0, 50, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 7, 1, 21, 13, 10, 50, false);
            fillRegionTwoStates(world, boundingbox, 11, 8, 21, 13, 8, 53, WALL_BLOCK, WALL_BLOCK, false);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, i + 7, i + 5, 21, i + 7, i + 5, 54, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            for (i = 21; i <= 45; i += 3) {
                placeBlock(world, FLOOR_BLOCK, 12, 9, i, boundingbox);
            }
        }
        if (isInsideBounds(boundingbox, 44, 21, 50, 54)) {
            fillRegionTwoStates(world, boundingbox, 44, 0, 21, 50, 0, 50, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 44, 1, 21, 50, 10, 50, false);
            fillRegionTwoStates(world, boundingbox, 44, 8, 21, 46, 8, 53, WALL_BLOCK, WALL_BLOCK, false);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, 50 - i, i + 5, 21, 50 - i, i + 5, 54, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            for (i = 21; i <= 45; i += 3) {
                placeBlock(world, FLOOR_BLOCK, 45, 9, i, boundingbox);
            }
        }
        if (isInsideBounds(boundingbox, 8, 44, 49, 54)) {
            fillRegionTwoStates(world, boundingbox, 14, 0, 44, 43, 0, 50, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 14, 1, 44, 43, 10, 50, false);
            // Columns run every 3 blocks from x 12 to 45; the six listed get an extra FLOOR_BLOCK
            // stack climbing to y 12 at z 48 and 49.
            for (i = 12; i <= 45; i += 3) {
                placeBlock(world, FLOOR_BLOCK, i, 9, 45, boundingbox);
                placeBlock(world, FLOOR_BLOCK, i, 9, 52, boundingbox);
                if ((i == 12) || (i == 18) || (i == 24) || (i == 33) || (i == 39) || (i == 45)) {
                    placeBlock(world, FLOOR_BLOCK, i, 9, 47, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 9, 50, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 10, 45, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 10, 46, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 10, 51, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 10, 52, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 11, 47, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 11, 50, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 12, 48, boundingbox);
                    placeBlock(world, FLOOR_BLOCK, i, 12, 49, boundingbox);
                }
            }
            // Three WALL_BLOCK rows at z 54 step up from y 5, each one block shorter at both ends.
            for (i = 0; i < 3; i++) {
                fillRegionTwoStates(world, boundingbox, 8 + i, 5 + i, 54, 49 - i, 5 + i, 54, WALL_BLOCK, WALL_BLOCK, false);
            }
            fillRegionTwoStates(world, boundingbox, 11, 8, 54, 46, 8, 54, ROOF_BLOCK, ROOF_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 14, 8, 44, 43, 8, 53, WALL_BLOCK, WALL_BLOCK, false);
        }
    }

    /**
     * Builds strips at x 14 to 20 and x 37 to 43 along z 21 to 43, plus a back block at x 21 to
     * 36, z 37 to 43, on three sides of the tower's footprint. Each is cleared up to y 14, with
     * roof steps from y 9 and FLOOR_BLOCK rows at y 13.
     */
    private void generateEastWing(World world, Random random, BoundingBox boundingbox) {
        int i;
        if (isInsideBounds(boundingbox, 14, 21, 20, 43)) {
            fillRegionTwoStates(world, boundingbox, 14, 0, 21, 20, 0, 43, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 14, 1, 22, 20, 14, 43, false);
            fillRegionTwoStates(world, boundingbox, 18, 12, 22, 20, 12, 39, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 18, 12, 21, 20, 12, 21, ROOF_BLOCK, ROOF_BLOCK, false);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, i + 14, i + 9, 21, i + 14, i + 9, 43 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            for (i = 23; i <= 39; i += 3) {
                placeBlock(world, FLOOR_BLOCK, 19, 13, i, boundingbox);
            }
        }
        if (isInsideBounds(boundingbox, 37, 21, 43, 43)) {
            fillRegionTwoStates(world, boundingbox, 37, 0, 21, 43, 0, 43, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 37, 1, 22, 43, 14, 43, false);
            fillRegionTwoStates(world, boundingbox, 37, 12, 22, 39, 12, 39, WALL_BLOCK, WALL_BLOCK, false);
            fillRegionTwoStates(world, boundingbox, 37, 12, 21, 39, 12, 21, ROOF_BLOCK, ROOF_BLOCK, false);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, 43 - i, i + 9, 21, 43 - i, i + 9, 43 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            for (i = 23; i <= 39; i += 3) {
                placeBlock(world, FLOOR_BLOCK, 38, 13, i, boundingbox);
            }
        }
        if (isInsideBounds(boundingbox, 15, 37, 42, 43)) {
            fillRegionTwoStates(world, boundingbox, 21, 0, 37, 36, 0, 43, WALL_BLOCK, WALL_BLOCK, false);
            fillRegion(world, boundingbox, 21, 1, 37, 36, 14, 43, false);
            fillRegionTwoStates(world, boundingbox, 21, 12, 37, 36, 12, 39, WALL_BLOCK, WALL_BLOCK, false);
            for (i = 0; i < 4; i++) {
                fillRegionTwoStates(world, boundingbox, 15 + i, i + 9, 43 - i, 42 - i, i + 9, 43 - i, ROOF_BLOCK, ROOF_BLOCK, false);
            }
            // FLOOR_BLOCK at x 21, 24, 27, 30, 33 and 36 along z 38.
            for (i = 21; i <= 36; i += 3) {
                placeBlock(world, FLOOR_BLOCK, i, 13, 38, boundingbox);
            }
        }
    }

    /**
     * Fills the table on the first call and returns the same array afterwards; the codes 1 to 6
     * are what the constructor's switch compares against.
     */
    static int[] facingOrdinalMap() {
        if (facingOrdinalMap != null) {
            return facingOrdinalMap;
        }
        facingOrdinalMap = new int[Direction2.values().length];
        facingOrdinalMap[Direction2.DOWN.ordinal()] = 1;
        facingOrdinalMap[Direction2.EAST.ordinal()] = 6;
        facingOrdinalMap[Direction2.NORTH.ordinal()] = 3;
        facingOrdinalMap[Direction2.SOUTH.ordinal()] = 4;
        facingOrdinalMap[Direction2.UP.ordinal()] = 2;
        facingOrdinalMap[Direction2.WEST.ordinal()] = 5;
        return facingOrdinalMap;
    }
}
