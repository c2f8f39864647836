package net;

public class WorldBlockBreaker extends Module {

    private static final String displayName;

    // Decodes the module name at class load
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 126;
                    break;
                case 4:
                    key = 90;
                    break;
                case 5:
                    key = 24;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (87 ^ key));
        }
        displayName = new String(chars).intern();
    }

    public WorldBlockBreaker() {
        super(displayName, Category.WORLD);
    }

    @EventHandler2
    public void breakBlocks(UpdateEvent event) {
        // Only acts on every other tick
        if (context.player.ticksExisted % 2 != 0) return;

        for (int dx = -5; dx < 5; dx++) {
            for (int dy = 5; dy > -5; dy--) {
                for (int dz = -5; dz < 5; dz++) {
                    BlockPos pos = new BlockPos(
                            (int) context.player.posX + dx,
                            (int) context.player.posY + dy,
                            (int) context.player.posZ + dz
                    );

                    WorldBlock block = context.world.getBlockState(pos).getBlock();
                    if (!hasAirNeighbour(pos)) continue;

                    if (block == Blocks3.air || block == Blocks3.firstTarget || block == Blocks3.secondTarget || block == Blocks3.thirdTarget
                            || block == Blocks3.fourthTarget || block == Blocks3.fifthTarget) {

                        if (block == Blocks3.air && isSafeToBreak(pos)) continue;

                        context.getConnection().sendPacket(new SessionPacket(
                                PlayerAction.START_DESTROY_BLOCK,
                                pos,
                                Direction2.NORTH
                        ));
                        context.getConnection().sendPacket(new SessionPacket(
                                PlayerAction.STOP_DESTROY_BLOCK,
                                pos,
                                Direction2.NORTH
                        ));
                    }
                }
            }
        }
    }

    private boolean hasAirNeighbour(BlockPos pos) {
        Direction2[] directions = new Direction2[]{
                Direction2.NORTH,
                Direction2.SOUTH,
                Direction2.WEST,
                Direction2.EAST,
                Direction2.DOWN
        };

        for (Direction2 direction : directions) {
            if (context.world.getBlockState(pos.offset(direction)).getBlock() == Blocks3.air) {
                return true;
            }
        }
        return context.world.getBlockState(pos).getBlock() == Blocks3.air;
    }

    private boolean isSafeToBreak(BlockPos pos) {
        Direction2[] directions = new Direction2[]{
                Direction2.NORTH,
                Direction2.SOUTH,
                Direction2.WEST,
                Direction2.EAST,
                Direction2.UP
        };

        for (Direction2 direction : directions) {
            if (context.world.getBlockState(pos.offset(direction)).getBlock() == Blocks3.hazardBlock) {
                return false;
            }
        }
        return true;
    }
}
