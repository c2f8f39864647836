package net;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

public class Village {
    private World world;
    private final List doors = Lists.newArrayList();
    private BlockPos doorBounds;
    private BlockPos center;
    private int radius;
    private int lastDoorTime;
    private int tick;
    private int villagerCount;
    private int lastUpdate;
    private TreeMap reputations;
    private List aggressors;
    private int golemCount;
    private static final String[] strings;

    // Decodes the key table used when reading and writing NBT.
    static {
        String[] decoded = new String[37];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0002';
        int offset = -1;
        outer:
        while (true) {
            int seed = 39;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int mask;
                    switch (i % 7) {
                        case 0:
                            mask = 85;
                            break;
                        case 1:
                            mask = 75;
                            break;
                        case 2:
                            mask = 44;
                            break;
                        case 3:
                            mask = 69;
                            break;
                        case 4:
                            mask = 44;
                            break;
                        case 5:
                            mask = 87;
                            break;
                        default:
                            mask = 31;
                            break;
                    }
                    chars[i] = (char) (chars[i] ^ (seed ^ mask));
                }
                String value = new String(chars).intern();
                if (stage == 0) {
                    decoded[count++] = value;
                    if ((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                    } else {
                        strings = decoded;
                        break outer;
                    }
                } else {
                    decoded[count++] = value;
                    if ((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                        continue outer;
                    }
                    packed = "";
                    packedLength = "".length();
                    chunkLength = '\u0006';
                    offset = -1;
                }
                seed = 122;
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
    }

    public Village() {
        this.doorBounds = BlockPos.ZERO;
        this.center = BlockPos.ZERO;
        this.reputations = new TreeMap();
        this.aggressors = Lists.newArrayList();
    }

    public Village(World world) {
        this.doorBounds = BlockPos.ZERO;
        this.center = BlockPos.ZERO;
        this.reputations = new TreeMap();
        this.aggressors = Lists.newArrayList();
        this.world = world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public void tick(int tickCount) {
        this.tick = tickCount;
        this.cullDoors();
        this.removeStaleAggressors();
        if (tickCount % 20 == 0) {
            this.updateVillagerCount();
        }

        if (tickCount % 30 == 0) {
            this.countIronGolems();
        }

        int limit = this.villagerCount / 10;
        if (this.golemCount < limit && this.doors.size() > 20) {
            if (this.world.random.nextInt(7000) == 0) {
                Bounds position = this.findSpawnPosition(this.center, 2, 4, 2);
                if (position != null) {
                    MobEntity2 golem = new MobEntity2(this.world);
                    golem.setPosition(position.x, position.y, position.z);
                    this.world.spawnEntity(golem);
                    ++this.golemCount;
                }
            }
        }
    }

    private Bounds findSpawnPosition(BlockPos origin, int length, int width, int depth) {
        int attempt = 0;

        while (attempt < 10) {
            BlockPos candidate = origin.offset(this.world.random.nextInt(16) - 8, this.world.random.nextInt(6) - 3, this.world.random.nextInt(16) - 8);
            if (this.isWithinRadius(candidate)) {
                boolean suitable = this.isSuitableSpot(new BlockPos(length, width, depth), candidate);
                if (suitable) {
                    return new Bounds(candidate.getX(), candidate.getY(), candidate.getZ());
                }
            }

            ++attempt;
        }

        return null;
    }

    private boolean isSuitableSpot(BlockPos size, BlockPos origin) {
        boolean loaded = World.isLoadedAt(this.world, origin.toLong());
        if (!loaded) {
            return false;
        }

        int xStart = origin.getX() - size.getX() / 2;
        int zStart = origin.getZ() - size.getZ() / 2;

        for (int x = xStart; x < xStart + size.getX(); ++x) {
            for (int y = origin.getY(); y < origin.getY() + size.getY(); ++y) {
                for (int z = zStart; z < zStart + size.getZ(); ++z) {
                    boolean solid = this.world.getBlockState(new BlockPos(x, y, z)).getBlock().isSolid();
                    if (solid) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private void countIronGolems() {
        List golems = this.world.getEntities(MobEntity2.class, new AxisAlignedBB(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius));
        this.golemCount = golems.size();
    }

    private void updateVillagerCount() {
        List villagers = this.world.getEntities(BlockEntity.class, new AxisAlignedBB(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius));
        this.villagerCount = villagers.size();
        if (this.villagerCount == 0) {
            this.reputations.clear();
        }

    }

    public BlockPos getCenter() {
        return this.center;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getDoorCount() {
        return this.doors.size();
    }

    public int getLifetime() {
        return this.tick - this.lastDoorTime;
    }

    public int getVillagerCount() {
        return this.villagerCount;
    }

    public boolean isWithinRadius(BlockPos position) {
        double distance = this.center.distanceSq(position);
        double limit = this.radius * this.radius;
        return distance < limit;
    }

    public List getDoors() {
        return this.doors;
    }

    public PlacementTracker getNearestDoor(BlockPos position) {
        PlacementTracker nearest = null;
        int bestDistance = Integer.MAX_VALUE;
        Iterator iter = this.doors.iterator();

        while (iter.hasNext()) {
            PlacementTracker door = (PlacementTracker)iter.next();
            int distance = door.distanceFromOrigin(position);
            if (distance < bestDistance) {
                nearest = door;
                bestDistance = distance;
            }
        }

        return nearest;
    }

    public PlacementTracker getBestDoor(BlockPos position) {
        PlacementTracker best = null;
        int bestScore = Integer.MAX_VALUE;
        Iterator iter = this.doors.iterator();

        while (iter.hasNext()) {
            PlacementTracker door = (PlacementTracker)iter.next();
            int distance = door.distanceFromOrigin(position);
            distance = distance > 256 ? distance * 1000 : door.getTicks();
            if (distance < bestScore) {
                best = door;
                bestScore = distance;
            }
        }

        return best;
    }

    public PlacementTracker getDoorAt(BlockPos position) {
        if (this.center.distanceSq(position) > this.radius * this.radius) {
            return null;
        }

        Iterator iter = this.doors.iterator();

        while (iter.hasNext()) {
            PlacementTracker door = (PlacementTracker)iter.next();
            if (door.getOrigin().getX() == position.getX() && door.getOrigin().getZ() == position.getZ() && Math.abs(door.getOrigin().getY() - position.getY()) <= 1) {
                return door;
            }
        }

        return null;
    }

    public void addDoor(PlacementTracker door) {
        this.doors.add(door);
        this.doorBounds = this.doorBounds.add(door.getOrigin());
        this.updateBounds();
        this.lastDoorTime = door.getLength();
    }

    public boolean hasNoDoors() {
        return this.doors.isEmpty();
    }

    public void recordAggressor(LivingEntity entity) {
        Iterator iter = this.aggressors.iterator();

        while (iter.hasNext()) {
            Binding2 existing = (Binding2)iter.next();
            if (existing.target == entity) {
                existing.slot = this.tick;
                return;
            }
        }

        this.aggressors.add(new Binding2(this, entity, this.tick));
    }

    public LivingEntity findClosestAggressor(LivingEntity subject) {
        double bestDistance = Double.MAX_VALUE;
        Binding2 nearest = null;

        for (int i = 0; i < this.aggressors.size(); ++i) {
            Binding2 entry = (Binding2)this.aggressors.get(i);
            double distance = entry.target.distanceSqTo(subject);
            if (distance <= bestDistance) {
                nearest = entry;
                bestDistance = distance;
            }
        }

        if (nearest == null) {
            return null;
        }

        return nearest.target;
    }

    public LivingEntity2 findNearestPlayer(LivingEntity source) {
        double bestDistance = Double.MAX_VALUE;
        LivingEntity2 nearest = null;
        Iterator names = this.reputations.keySet().iterator();

        while (names.hasNext()) {
            String name = (String)names.next();
            if (this.isHostile(name)) {
                LivingEntity2 entity = this.world.getPlayerByName(name);
                if (entity != null) {
                    double distance = entity.distanceSqTo(source);
                    if (distance <= bestDistance) {
                        nearest = entity;
                        bestDistance = distance;
                    }
                }
            }
        }

        return nearest;
    }

    private void removeStaleAggressors() {
        Iterator iter = this.aggressors.iterator();

        while (iter.hasNext()) {
            Binding2 binding = (Binding2)iter.next();
            if (binding.target.isRemoved() || Math.abs(this.tick - binding.slot) > 300) {
                iter.remove();
            }
        }

    }

    private void cullDoors() {
        boolean removedAny = false;
        boolean shouldCull = this.world.random.nextInt(50) == 0;
        Iterator iterator = this.doors.iterator();

        while (iterator.hasNext()) {
            PlacementTracker door = (PlacementTracker)iterator.next();
            if (shouldCull) {
                door.resetTicks();
            }

            boolean valid = this.isWoodenDoor(door.getOrigin());
            if (valid) {
                int lifetime = Math.abs(this.tick - door.getLength());
                if (lifetime <= 1200) {
                    continue;
                }
            }

            this.doorBounds = this.doorBounds.subtract(door.getOrigin());
            removedAny = true;
            door.setLocked(true);
            iterator.remove();
        }

        if (removedAny) {
            this.updateBounds();
        }

    }

    private boolean isWoodenDoor(BlockPos pos) {
        WorldBlock state = this.world.getBlockState(pos).getBlock();
        if (!(state instanceof BlockDoor)) {
            return false;
        }

        return state.getMapColor() == Material3.WOOD;
    }

    private void updateBounds() {
        int size = this.doors.size();
        if (size == 0) {
            this.center = new BlockPos(0, 0, 0);
            this.radius = 0;
            return;
        }

        this.center = new BlockPos(this.doorBounds.getX() / size, this.doorBounds.getY() / size, this.doorBounds.getZ() / size);
        int max = 0;
        Iterator iter = this.doors.iterator();

        while (iter.hasNext()) {
            PlacementTracker door = (PlacementTracker)iter.next();
            max = Math.max(door.distanceFromOrigin(this.center), max);
        }

        this.radius = Math.max(32, (int)Math.sqrt((double)max) + 1);
    }

    public int getReputation(String name) {
        Integer value = (Integer)this.reputations.get(name);
        if (value == null) {
            return 0;
        }

        return value;
    }

    public int addReputation(String name, int delta) {
        int value = MathHelper.clamp(this.getReputation(name) + delta, -30, 10);
        this.reputations.put(name, value);
        return value;
    }

    public boolean isHostile(String name) {
        int value = this.getReputation(name);
        return value <= -15;
    }

    public void readFromNbt(CompoundTag tag) {
        String[] strings = Village.strings;
        this.villagerCount = tag.getInt(strings[16]);
        this.radius = tag.getInt(strings[34]);
        this.golemCount = tag.getInt(strings[25]);
        this.lastDoorTime = tag.getInt(strings[2]);
        this.tick = tag.getInt(strings[33]);
        this.lastUpdate = tag.getInt(strings[24]);
        this.center = new BlockPos(tag.getInt(strings[13]), tag.getInt(strings[0]), tag.getInt(strings[23]));
        this.doorBounds = new BlockPos(tag.getInt(strings[5]), tag.getInt(strings[10]), tag.getInt(strings[31]));
        ListTag list = tag.getList(strings[36], 10);

        for (int i = 0; i < list.size(); ++i) {
            CompoundTag entry = list.getCompound(i);
            BlockPos pos = new BlockPos(entry.getInt(""), entry.getInt(""), entry.getInt(""));
            PlacementTracker door = new PlacementTracker(pos, entry.getInt(strings[28]), entry.getInt(strings[22]), entry.getInt(strings[11]));
            this.doors.add(door);
        }

        ListTag reputationList = tag.getList(strings[19], 10);

        for (int i = 0; i < reputationList.size(); ++i) {
            CompoundTag name = reputationList.getCompound(i);
            if (name.hasKey(strings[17])) {
                GameProfile profile = Server.getInstance().getPlayerList().findProfile(UUID.fromString(name.getString(strings[4])));
                if (profile != null) {
                    this.reputations.put(profile.getName(), name.getInt(""));
                }
            } else {
                this.reputations.put(name.getString(strings[12]), name.getInt(""));
            }
        }

    }

    public void writeToNbt(CompoundTag tag) {
        String[] strings = Village.strings;
        tag.putInt(strings[21], this.villagerCount);
        tag.putInt(strings[35], this.radius);
        tag.putInt(strings[7], this.golemCount);
        tag.putInt(strings[6], this.lastDoorTime);
        tag.putInt(strings[18], this.tick);
        tag.putInt(strings[26], this.lastUpdate);
        tag.putInt(strings[15], this.center.getX());
        tag.putInt(strings[14], this.center.getY());
        tag.putInt(strings[8], this.center.getZ());
        tag.putInt(strings[1], this.doorBounds.getX());
        tag.putInt(strings[29], this.doorBounds.getY());
        tag.putInt(strings[27], this.doorBounds.getZ());
        ListTag list = new ListTag();
        Iterator iter = this.doors.iterator();

        while (iter.hasNext()) {
            PlacementTracker door = (PlacementTracker)iter.next();
            CompoundTag entry = new CompoundTag();
            entry.putInt("", door.getOrigin().getX());
            entry.putInt("", door.getOrigin().getY());
            entry.putInt("", door.getOrigin().getZ());
            entry.putInt(strings[20], door.getStepX());
            entry.putInt(strings[9], door.getStepZ());
            entry.putInt(strings[3], door.getLength());
            list.add(entry);
        }

        tag.put(strings[30], list);
        ListTag reputationList = new ListTag();
        Iterator nameIterator = this.reputations.keySet().iterator();

        while (nameIterator.hasNext()) {
            String name = (String)nameIterator.next();
            CompoundTag entry = new CompoundTag();
            GameProfile profile = Server.getInstance().getPlayerList().findProfileByName(name);
            if (profile != null) {
                entry.putString(strings[4], profile.getId().toString());
                entry.putInt("", (Integer)this.reputations.get(name));
                reputationList.add(entry);
            }
        }

        tag.put(strings[32], reputationList);
    }

    public void markUpdated() {
        this.lastUpdate = this.tick;
    }

    public boolean needsRefresh() {
        if (this.lastUpdate == 0) {
            return true;
        } else {
            return this.tick - this.lastUpdate >= 3600;
        }
    }

    public void decayReputations(int amount) {
        Iterator iter = this.reputations.keySet().iterator();

        while (iter.hasNext()) {
            String name = (String)iter.next();
            this.addReputation(name, amount);
        }
    }
}
