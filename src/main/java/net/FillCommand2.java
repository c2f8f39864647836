package net;

import com.google.common.collect.Lists;

import java.util.List;

public class FillCommand2
extends CommandSupport {
    private static final String[] strings;

    @Override
    public String getName() {
        return strings[0];
    }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 connection) {
        return strings[1];
    }

    @Override
    public void update(PlayerConnection2 connection, String[] args) throws ArgumentedException {
        if (args.length < 7) {
            throw new TemplatedException(strings[11], new Object[0]);
        }
        connection.sendPacket(CommandResultType.AFFECTED_BLOCKS, 0);
        BlockPos blockPos = FillCommand2.parseBlockPos(connection, args, 0, false);
        BlockPos blockPos2 = FillCommand2.parseBlockPos(connection, args, 3, false);
        WorldBlock worldBlock = CommandSupport.getBlock(connection, args[6]);
        int n = 0;
        if (args.length >= 8) {
            n = FillCommand2.parseIntRange(args[7], 0, 15);
        }
        BlockPos blockPos3 = new BlockPos(Math.min(blockPos.getX(), blockPos2.getX()), Math.min(blockPos.getY(), blockPos2.getY()), Math.min(blockPos.getZ(), blockPos2.getZ()));
        BlockPos blockPos4 = new BlockPos(Math.max(blockPos.getX(), blockPos2.getX()), Math.max(blockPos.getY(), blockPos2.getY()), Math.max(blockPos.getZ(), blockPos2.getZ()));
        int n2 = (blockPos4.getX() - blockPos3.getX() + 1) * (blockPos4.getY() - blockPos3.getY() + 1) * (blockPos4.getZ() - blockPos3.getZ() + 1);
        if (n2 > 32768) {
            throw new ArgumentedException(strings[8], new Object[]{n2, 32768});
        }
        if (blockPos3.getY() < 0 || blockPos4.getY() >= 256) {
            throw new ArgumentedException(strings[6], new Object[0]);
        }
        World world = connection.getRandomSource();
        // every chunk touched by the area has to be loaded
        for (int n3 = blockPos3.getZ(); n3 < blockPos4.getZ() + 16; n3 += 16) {
            for (int n4 = blockPos3.getX(); n4 < blockPos4.getX() + 16; n4 += 16) {
                if (!world.isBlockLoaded(new BlockPos(n4, blockPos4.getY() - blockPos3.getY(), n3))) {
                    throw new ArgumentedException(strings[17], new Object[0]);
                }
            }
        }
        CompoundTag compoundTag = new CompoundTag();
        boolean bl2 = false;
        if (args.length >= 10 && worldBlock.hasTileEntity()) {
            String string = FillCommand2.buildComponentFromArgs(connection, args, 9).getUnformattedText();
            try {
                compoundTag = ValueParser.parse(string);
                bl2 = true;
            }
            catch (LoadException3 loadException3) {
                throw new ArgumentedException(strings[10], new Object[]{loadException3.getMessage()});
            }
        }
        List<BlockPos> arrayList = Lists.newArrayList();
        int n3 = 0;
        for (int n5 = blockPos3.getZ(); n5 <= blockPos4.getZ(); ++n5) {
            for (int n6 = blockPos3.getY(); n6 <= blockPos4.getY(); ++n6) {
                for (int n7 = blockPos3.getX(); n7 <= blockPos4.getX(); ++n7) {
                    BlockPos blockPos5 = new BlockPos(n7, n6, n5);
                    if (args.length >= 9) {
                        if (args[8].equals(strings[3]) || args[8].equals(strings[7])) {
                            // inner positions are skipped, or emptied in the hollow mode
                            if (n7 != blockPos3.getX() && n7 != blockPos4.getX() && n6 != blockPos3.getY() && n6 != blockPos4.getY() && n5 != blockPos3.getZ() && n5 != blockPos4.getZ()) {
                                if (args[8].equals(strings[9])) {
                                    world.setBlockState(blockPos5, Blocks.END_BRICKS.getDefaultState(), 2);
                                    arrayList.add(blockPos5);
                                }
                                continue;
                            }
                        } else if (args[8].equals(strings[2])) {
                            world.destroyBlock(blockPos5, true);
                        } else if (args[8].equals(strings[16])) {
                            if (!world.isAirBlock(blockPos5)) {
                                continue;
                            }
                        } else if (args[8].equals(strings[14]) && !worldBlock.hasTileEntity()) {
                            if (args.length > 9) {
                                WorldBlock worldBlock2 = CommandSupport.getBlock(connection, args[9]);
                                if (world.getBlockState(blockPos5).getBlock() != worldBlock2) {
                                    continue;
                                }
                            }
                            if (args.length > 10) {
                                int n8 = CommandSupport.parseInt(args[10]);
                                BlockState currentState = world.getBlockState(blockPos5);
                                if (currentState.getBlock().getMetaFromState(currentState) != n8) {
                                    continue;
                                }
                            }
                        }
                    }
                    AbstractTileEntity tileEntity = world.getTileEntity(blockPos5);
                    if (tileEntity != null) {
                        if (tileEntity instanceof ItemContainer2) {
                            ((ItemContainer2)tileEntity).clear();
                        }
                        world.setBlockState(blockPos5, Blocks.PLACEHOLDER.getDefaultState(), worldBlock == Blocks.PLACEHOLDER ? 2 : 4);
                    }
                    BlockState iBlockState = worldBlock.getStateFromMeta(n);
                    boolean bl6 = world.setBlockState(blockPos5, iBlockState, 2);
                    if (bl6) {
                        arrayList.add(blockPos5);
                        ++n3;
                        if (bl2) {
                            AbstractTileEntity abstractTileEntity = world.getTileEntity(blockPos5);
                            if (abstractTileEntity != null) {
                                compoundTag.putInt("", blockPos5.getX());
                                compoundTag.putInt("", blockPos5.getY());
                                compoundTag.putInt("", blockPos5.getZ());
                                abstractTileEntity.readFromNBT(compoundTag);
                            }
                        }
                    }
                }
            }
        }
        for (BlockPos blockPos6 : arrayList) {
            world.notifyNeighbors(blockPos6, world.getBlockState(blockPos6).getBlock());
        }
        if (n3 <= 0) {
            throw new ArgumentedException(strings[12], new Object[0]);
        }
        connection.sendPacket(CommandResultType.AFFECTED_BLOCKS, n3);
        FillCommand2.notifyOperators(connection, this, strings[13], new Object[]{n3});
    }

    @Override
    public List collect(PlayerConnection2 connection, String[] args, BlockPos pos) {
        block1: {
            if (args.length <= 0 || args.length > 3) break block1;
            return FillCommand2.getCoordTabCompletions(args, 0, pos);
        }
        if (args.length > 3 && args.length <= 6) {
            return FillCommand2.getCoordTabCompletions(args, 3, pos);
        }
        if (args.length == 7) {
            return FillCommand2.matchOptions(args, WorldBlock.REGISTRY.getKeys());
        }
        if (args.length == 9) {
            return FillCommand2.matchOptionsArray(args, new String[]{strings[5], strings[15], strings[18], strings[9], strings[4]});
        }
        if (args.length == 10 && strings[5].equals(args[8])) {
            return FillCommand2.matchOptions(args, WorldBlock.REGISTRY.getKeys());
        }
        return null;
    }

    static {
        String[] stringArray = new String[19];
        int index = 0;
        String string = "";
        int n = "".length();
        int n2 = '\u0004';
        int n3 = -1;
        block3: while (true) {
            int key = 55;
            ++n3;
            String string2 = string.substring(n3, n3 + n2);
            int mode = -1;
            while (true) {
                char[] cArray = string2.toCharArray();
                for (int n6 = 0; n6 < cArray.length; ++n6) {
                    int n8;
                    switch (n6 % 7) {
                        case 0:
                            n8 = 124;
                            break;
                        case 1:
                            n8 = 106;
                            break;
                        case 2:
                            n8 = 80;
                            break;
                        case 3:
                            n8 = 97;
                            break;
                        case 4:
                            n8 = 56;
                            break;
                        case 5:
                            n8 = 35;
                            break;
                        default:
                            n8 = 2;
                            break;
                    }
                    cArray[n6] = (char) (cArray[n6] ^ (key ^ n8));
                }
                String string3 = new String(cArray).intern();
                switch (mode) {
                    case 0:
                        stringArray[index++] = string3;
                        if ((n3 += n2) < n) {
                            n2 = string.charAt(n3);
                            break;
                        }
                        strings = stringArray;
                        break block3;
                    default:
                        stringArray[index++] = string3;
                        if ((n3 += n2) < n) {
                            n2 = string.charAt(n3);
                            continue block3;
                        }
                        string = "";
                        n = "".length();
                        n2 = '\u0018';
                        n3 = -1;
                        break;
                }
                key = 32;
                ++n3;
                string2 = string.substring(n3, n3 + n2);
                mode = 0;
            }
        }
    }
}
