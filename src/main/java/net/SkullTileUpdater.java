/*
 * Places a block one step in front of the source and fills in its tile entity from the used stack,
 * then reports the outcome through a world event. playEvent reads the active flag that doUse
 * clears, so its result depends on the doUse calls made before it on the same instance.
 */
package net;

import com.mojang.authlib.GameProfile;

class SkullTileUpdater extends BaseEffect {
    /**
     * Starts true and is only ever set to false in this class, so after one failed use every later
     * playEvent plays event 1001.
     */
    private boolean active = true;
    private static final String[] strings;

    static {
        // Decodes the packed string table; every char is XORed with 117 and a key cycling over seven values
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\n';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 29;
                        break;
                    case 1:
                        key = 15;
                        break;
                    case 2:
                        key = 91;
                        break;
                    case 3:
                        key = 45;
                        break;
                    case 4:
                        key = 126;
                        break;
                    case 5:
                        key = 29;
                        break;
                    default:
                        key = 40;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (117 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            break;
        }
        strings = decoded;
    }

    @Override
    protected ItemStack doUse(Locatable source, ItemStack stack) {
        // A non-zero mode skips the placement and marks the use as failed
        int mode = FlowControl.getMode();
        World world = source.getWorld();
        Direction2 facing = ItemUtils.getFacing(source.getFacingId());
        BlockPos pos = source.getBlockPos().offset(facing);
        BlockTrapdoor skull = Blocks2.minecraft;
        boolean placeable = world.isAirBlock(pos);
        if (mode == 0) {
            // A non-air target or a failed requires check returns the stack unchanged and marks
            // failure. Rain also returns the stack untouched but leaves active as it was.
            if (!placeable || !skull.requires(world, pos, stack)) {
                this.active = false;
                return stack;
            }
            if (world.raining) {
                return stack;
            }
            world.setBlockState(pos, skull.getDefaultState().withProperty(BlockTrapdoor.FACING, Direction2.UP), 3);
        }

        AbstractTileEntity tileEntity = world.getTileEntity(pos);
        if (mode != 0) {
            this.active = false;
            return stack;
        }

        // For a GameProfileHolder, the count is set to four times the horizontal index of the side
        // opposite the facing; for example, index 2 gives 8. onSkullPlaced is called after that.
        if (tileEntity instanceof GameProfileHolder) {
            // Damage 3 takes a profile from the stack's tag, either from a nested compound or from
            // a plain name string. A missing tag or an empty name leaves the profile null, which
            // is still passed to setProfile. Any other damage value is stored as the type instead.
            if (stack.getDamage() == 3) {
                GameProfile profile = null;
                if (stack.hasTagCompound()) {
                    CompoundTag tag = stack.getTagCompound();
                    if (tag.hasTagType(strings[1], 10)) {
                        profile = GameProfileNbt.readGameProfile(tag.getCompound(strings[0]));
                    } else if (tag.hasTagType(strings[0], 8)) {
                        String name = tag.getString(strings[0]);
                        if (!TextUtil.isEmpty(name)) {
                            profile = new GameProfile(null, name);
                        }
                    }
                }

                ((GameProfileHolder) tileEntity).setProfile(profile);
            } else {
                ((GameProfileHolder) tileEntity).setType(stack.getDamage());
            }

            ((GameProfileHolder) tileEntity).setCount(facing.getOpposite().getHorizontalIndex() * 4);
            Blocks2.minecraft.onSkullPlaced(world, pos, (GameProfileHolder) tileEntity);
        }

        // Reached only on the mode-0 path after a block was set, so each placement takes one item
        // from the stack.
        --stack.stackSize;
        return stack;
    }

    @Override
    protected void playEvent(Locatable source) {
        int mode = FlowControl.getMode();
        // Event 1000 follows a successful path; 1001 covers every other case, including any
        // non-zero mode.
        if (mode == 0 && this.active) {
            source.getWorld().playEvent(1000, source.getBlockPos(), 0);
            return;
        }

        source.getWorld().playEvent(1001, source.getBlockPos(), 0);
    }
}
