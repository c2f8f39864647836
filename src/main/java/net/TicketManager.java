/*
 * Keeps a list of Village holders, one set per dimension, and feeds them from block scans.
 * Positions are queued, and each tick scans the region around the oldest one for wood-colored
 * PowerSource blocks. Each new match becomes a PlacementTracker ticket whose direction comes from
 * comparing powered blocks on its two sides. Pending tickets then join the nearest Village in
 * range, or a newly created one. The tick counter and villages go through CompoundTag, and
 * enable() is called whenever the set of villages changes and every 400 ticks.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class TicketManager extends ModuleBase {
    private World world;
    /**
     * First-in, first-out queue of positions to scan; tick() takes at most one from the front.
     */
    private final List pendingPositions = Lists.newArrayList();
    /**
     * Tickets created by scans but not yet given to a village; assignTickets empties this list
     * every tick.
     */
    private final List tickets = Lists.newArrayList();
    private final List holders = Lists.newArrayList();
    /**
     * Counts calls to tick(); it is passed to villages and stamped on new or refreshed tickets as
     * their time.
     */
    private int tickCounter;
    private static final String[] strings;

    /**
     * The world stays null on this path until setWorld is called, and scanning reads blocks
     * through it.
     */
    public TicketManager(String key) {
        super(key);
    }

    public TicketManager(World world) {
        super(getKeyFor(world.dimensionContext));
        this.world = world;
        this.enable();
    }

    /**
     * Keeps every held village on the same world as this manager.
     */
    public void setWorld(World world) {
        this.world = world;

        for (Iterator iterator = this.holders.iterator(); iterator.hasNext(); ) {
            Village village = (Village) iterator.next();
            village.setWorld(world);
        }
    }

    public void queue(BlockPos pos) {
        // The check runs before the add, so the queue can reach 65 entries: at size 64 one more is
        // still accepted.
        if (this.pendingPositions.size() > 64) {
            return;
        }

        // Positions already queued, compared with equals, are not queued twice.
        if (!this.containsPending(pos)) {
            this.pendingPositions.add(pos);
        }
    }

    public void tick() {
        ++this.tickCounter;

        for (Iterator iterator = this.holders.iterator(); iterator.hasNext(); ) {
            Village village = (Village) iterator.next();
            village.tick(this.tickCounter);
        }

        // Villages tick before the empty ones are removed, so one that loses its last door during
        // its own tick is dropped in the same tick. Scanning runs before assignment, so tickets
        // found now are placed now.
        this.removeFinished();
        this.processNext();
        this.assignTickets();
        if (this.tickCounter % 400 == 0) {
            this.enable();
        }
    }

    private void removeFinished() {
        Iterator iterator = this.holders.iterator();

        while (iterator.hasNext()) {
            Village village = (Village) iterator.next();
            // Removal goes through the iterator so the loop over holders can keep running.
            if (village.hasNoDoors()) {
                iterator.remove();
                this.enable();
            }
        }
    }

    public List getHolders() {
        return this.holders;
    }

    public Village findNearest(BlockPos pos, int max) {
        Village nearest = null;
        // Starts at the largest float value so the first village in range always wins the
        // comparison.
        double nearestDistance = 3.4028234663852886E38;
        Iterator iterator = this.holders.iterator();

        while (iterator.hasNext()) {
            Village village = (Village) iterator.next();
            double distance = village.getCenter().getDistanceSq(pos);
            if (distance < nearestDistance) {
                float range = max + village.getRadius();
                // The distance is compared against a squared range, so it is a squared distance.
                // With max 32 and radius 10 the limit is 42*42 = 1764, so a center at 1700
                // qualifies.
                if (distance <= (double) (range * range)) {
                    nearest = village;
                    nearestDistance = distance;
                }
            }
        }

        return nearest;
    }

    private void processNext() {
        if (this.pendingPositions.isEmpty()) {
            return;
        }

        // remove(0) takes the oldest position, so positions are scanned in the order they were
        // queued.
        this.fillRegion((BlockPos) this.pendingPositions.remove(0));
    }

    private void assignTickets() {
        for (int i = 0; i < this.tickets.size(); ++i) {
            PlacementTracker ticket = (PlacementTracker) this.tickets.get(i);
            Village village = this.findNearest(ticket.getOrigin(), 32);
            if (village == null) {
                // The new village goes straight into holders, so later tickets in this same loop
                // can find it through findNearest.
                village = new Village(this.world);
                this.holders.add(village);
                this.enable();
            }

            village.addDoor(ticket);
        }

        this.tickets.clear();
    }

    // Scans a 32x8x32 box around the position and registers or refreshes every match.
    private void fillRegion(BlockPos pos) {
        int horizontal = 16;
        int vertical = 4;
        int depth = 16;

        // The ranges are half-open, so the box reaches 16 blocks in the negative directions and 15
        // in the positive ones.
        for (int x = -horizontal; x < horizontal; ++x) {
            for (int y = -vertical; y < vertical; ++y) {
                for (int z = -depth; z < depth; ++z) {
                    BlockPos current = pos.offset(x, y, z);
                    if (this.isFullChunk(current)) {
                        PlacementTracker ticket = this.findTicket(current);
                        if (ticket == null) {
                            this.addTicket(current);
                        } else {
                            // A match that is already known only gets its time refreshed to the
                            // current tick.
                            ticket.setLength(this.tickCounter);
                        }
                    }
                }
            }
        }
    }

    private PlacementTracker findTicket(BlockPos pos) {
        Iterator iterator = this.tickets.iterator();

        while (iterator.hasNext()) {
            PlacementTracker ticket = (PlacementTracker) iterator.next();
            // A pending ticket matches on the same x and z with y within one block, so matches
            // stacked one block apart share one ticket.
            if (ticket.getOrigin().getX() == pos.getX()
                    && ticket.getOrigin().getZ() == pos.getZ()
                    && Math.abs(ticket.getOrigin().getY() - pos.getY()) <= 1) {
                return ticket;
            }
        }

        // If no pending ticket matches, doors already held by villages are checked.
        iterator = this.holders.iterator();

        while (iterator.hasNext()) {
            PlacementTracker door = ((Village) iterator.next()).getDoorAt(pos);
            if (door != null) {
                return door;
            }
        }

        return null;
    }

    private void addTicket(BlockPos pos) {
        Direction2 direction = PowerSource.findDirection(this.world, pos);
        Direction2 opposite = direction.opposite();
        int count = this.countAround(pos, direction, 5);
        // The opposite side is capped at count + 1, so it stops once it is sure to be larger. For
        // example, if count is 0 the opposite search stops at its first powered block, returns 1,
        // and the ticket faces the counted direction.
        int oppositeCount = this.countAround(pos, opposite, count + 1);
        // With equal counts no facing can be chosen, so no ticket is made. Otherwise the side with
        // fewer powered blocks is chosen.
        if (count == oppositeCount) {
            return;
        }

        this.tickets.add(new PlacementTracker(pos, count < oppositeCount ? direction : opposite, this.tickCounter));
    }

    private int countAround(BlockPos pos, Direction2 direction, int limit) {
        int count = 0;

        // Distances 1 to 5 are always the range. The limit can only end the loop early; it never
        // extends it.
        for (int distance = 1; distance <= 5; ++distance) {
            if (this.world.isPowered(pos.offset(direction, distance))) {
                ++count;
                if (count >= limit) {
                    return count;
                }
            }
        }

        return count;
    }

    private boolean containsPending(BlockPos pos) {
        Iterator iterator = this.pendingPositions.iterator();

        while (iterator.hasNext()) {
            if (((BlockPos) iterator.next()).equals(pos)) {
                return true;
            }
        }

        return false;
    }

    private boolean isFullChunk(BlockPos pos) {
        WorldBlock block = this.world.getBlockState(pos).getBlock();
        // A position matches only if its block is a PowerSource whose map color is WOOD.
        if (!(block instanceof PowerSource)) {
            return false;
        }

        return block.getMapColor() == Material3.WOOD;
    }

    @Override
    public void save(CompoundTag tag) {
        // Reads the counter and villages from the tag. Villages are appended to the existing
        // holders, and they are built without a world until setWorld supplies one.
        this.tickCounter = tag.getInt(strings[1]);
        // 10 is the NBT type id for compound tags, so only compound entries are read.
        ListTag list = tag.getList(strings[4], 10);

        for (int i = 0; i < list.size(); ++i) {
            CompoundTag entry = list.getCompound(i);
            Village village = new Village();
            village.readFromNbt(entry);
            this.holders.add(village);
        }
    }

    @Override
    public void load(CompoundTag tag) {
        // Writes the counter and one compound per village, in holder order.
        tag.putInt(strings[2], this.tickCounter);
        ListTag list = new ListTag();

        for (Iterator iterator = this.holders.iterator(); iterator.hasNext(); ) {
            Village village = (Village) iterator.next();
            CompoundTag entry = new CompoundTag();
            village.writeToNbt(entry);
            list.add(entry);
        }

        tag.put(strings[3], list);
    }

    public static String getKeyFor(DimensionContext ctx) {
        // The key is the first table string followed by the dimension id.
        return new StringBuilder(strings[0]).append(ctx.getDimensionId()).toString();
    }

    // Decodes the string table.
    static {
        // Five slots are filled in order, one per decoded chunk.
        String[] decoded = new String[5];
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 8;
        int offset = -1;

        outer:
        while (true) {
            int key = 85;
            ++offset;
            // The first chunk has length 8. Each later chunk is preceded by a character whose
            // value gives its length.
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;

            while (true) {
                char[] chars = chunk.toCharArray();

                for (int i = 0; i < chars.length; ++i) {
                    int mask;
                    switch (i % 7) {
                        case 0:
                            mask = 109;
                            break;
                        case 1:
                            mask = 77;
                            break;
                        case 2:
                            mask = 124;
                            break;
                        case 3:
                            mask = 63;
                            break;
                        case 4:
                            mask = 74;
                            break;
                        case 5:
                            mask = 21;
                            break;
                        default:
                            mask = 41;
                            break;
                    }

                    // Each character is XORed with the current key combined with a mask picked by
                    // its position modulo 7.
                    chars[i] = (char) (chars[i] ^ (key ^ mask));
                }

                String value = new String(chars).intern();
                if (stage == 0) {
                    decoded[index++] = value;
                    offset += chunkLength;
                    if (offset >= packedLength) {
                        break outer;
                    }

                    // Reached only in the second pass, which keeps key 84 and loops back to the
                    // inner decode without resetting.
                    chunkLength = packed.charAt(offset);
                } else {
                    decoded[index++] = value;
                    offset += chunkLength;
                    if (offset < packedLength) {
                        chunkLength = packed.charAt(offset);
                        continue outer;
                    }

                    // When the first source is used up, decoding switches to a second source. Its
                    // chunks use key 84 instead of 85.
                    packed = "";
                    packedLength = packed.length();
                    chunkLength = 8;
                    offset = -1;
                }

                key = 84;
                ++offset;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }

        strings = decoded;
    }
}
