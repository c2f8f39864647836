package net;

// Stand-in for the host game engine's integer block position (not rebuilt here).
public class BlockPos extends StringTable {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    public static final BlockPos ZERO = ORIGIN;

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Entity2 entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public BlockPos(Bounds vec) {
        this(vec.x, vec.y, vec.z);
    }

    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
        return new PairIterable2(min(from, to), max(from, to));
    }

    public static Iterable<BlockPos> allInBox(BlockPos from, BlockPos to) {
        return new PairIterable(min(from, to), max(from, to));
    }

    private static BlockPos min(BlockPos a, BlockPos b) {
        return new BlockPos(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()));
    }

    private static BlockPos max(BlockPos a, BlockPos b) {
        return new BlockPos(Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public int getBlockZ() {
        return this.getZ();
    }

    public int a_3() {
        return this.getX();
    }

    public int c_4() {
        return this.getY();
    }

    public int d_2() {
        return this.getZ();
    }

    public BlockPos add(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
    }

    public BlockPos a(int dx, int dy, int dz) {
        return this.add(dx, dy, dz);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return this.add(dx, dy, dz);
    }

    public BlockPos add(BlockPos other) {
        return this.add(other.getX(), other.getY(), other.getZ());
    }

    public BlockPos subtract(BlockPos other) {
        return this.add(-other.getX(), -other.getY(), -other.getZ());
    }

    public BlockPos addDouble(double dx, double dy, double dz) {
        return new BlockPos(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
    }

    public BlockPos add(double dx, double dy, double dz) {
        return this.addDouble(dx, dy, dz);
    }

    public BlockPos offset(Direction2 facing) {
        return this.offset(facing, 1);
    }

    public BlockPos offset(Direction2 facing, int n) {
        return n == 0 ? this : this.add(facing.getOffsetX() * n, facing.getOffsetY() * n, facing.getOffsetZ() * n);
    }

    public BlockPos up() {
        return this.up(1);
    }

    public BlockPos up(int n) {
        return this.offset(Direction2.UP, n);
    }

    public BlockPos upBy(int n) {
        return this.up(n);
    }

    public BlockPos above() {
        return this.up();
    }

    public BlockPos f() {
        return this.up();
    }

    public BlockPos a(int n) {
        return this.up(n);
    }

    public BlockPos down() {
        return this.down(1);
    }

    public BlockPos down(int n) {
        return this.offset(Direction2.DOWN, n);
    }

    public BlockPos below() {
        return this.down();
    }

    public BlockPos i() {
        return this.down();
    }

    public BlockPos north() {
        return this.north(1);
    }

    public BlockPos north(int n) {
        return this.offset(Direction2.NORTH, n);
    }

    public BlockPos south() {
        return this.south(1);
    }

    public BlockPos south(int n) {
        return this.offset(Direction2.SOUTH, n);
    }

    public BlockPos west() {
        return this.west(1);
    }

    public BlockPos west(int n) {
        return this.offset(Direction2.WEST, n);
    }

    public BlockPos east() {
        return this.east(1);
    }

    public BlockPos east(int n) {
        return this.offset(Direction2.EAST, n);
    }

    public double distanceSq(double px, double py, double pz) {
        final double dx = this.getX() - px;
        final double dy = this.getY() - py;
        final double dz = this.getZ() - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(BlockPos other) {
        return this.distanceSq(other.getX(), other.getY(), other.getZ());
    }

    public double getDistanceSq(BlockPos other) {
        return this.distanceSq(other);
    }

    public double distanceToPoint(double px, double py, double pz) {
        return Math.sqrt(this.distanceSq(px, py, pz));
    }

    public double distanceTo(BlockPos other) {
        return Math.sqrt(this.distanceSq(other));
    }

    public BlockState getState() {
        return Minecraft2.getMinecraft().world.getBlockState(this);
    }

    public long toLong() {
        return ((long) this.getX() & 0x3FFFFFFL) << 38 | ((long) this.getY() & 0xFFFL) << 26 | (long) this.getZ() & 0x3FFFFFFL;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockPos)) {
            return false;
        }
        final BlockPos pos = (BlockPos) other;
        return this.getX() == pos.getX() && this.getY() == pos.getY() && this.getZ() == pos.getZ();
    }

    @Override
    public int hashCode() {
        return (this.getY() + this.getZ() * 31) * 31 + this.getX();
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.getX() + ", y=" + this.getY() + ", z=" + this.getZ() + "}";
    }

    public int compact() {
        return this.getY();
    }

    public BlockPos floor() {
        return this;
    }

    public BlockPos getUp() {
        return this.up();
    }

    public BlockPos getDown() {
        return this.down();
    }

    public BlockPos getNorth() {
        return this.north();
    }

    public BlockPos getSouth() {
        return this.south();
    }

    public BlockPos getWest() {
        return this.west();
    }

    public BlockPos getEast() {
        return this.east();
    }
}
