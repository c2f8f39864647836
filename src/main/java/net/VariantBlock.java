/*
 * Item that places banner blocks and reads its color and pattern data from named sub-compounds of
 * the stack's tag. tryPlaceBlock puts a standing banner on a top face or a wall banner on a side
 * face, then hands the stack to the banner tile entity. Display name, tooltip, tint and creative
 * sub-items all build tag keys and translation keys from strings5, so the static decoder at the
 * bottom must have run first, which class initialization ensures before any instance exists.
 */
package net;

import java.util.List;

public class VariantBlock extends ItemPlacer
{
    /**
     * Eleven decoded strings, read by fixed index throughout the class; assigned only when the
     * second static block reaches the end of its second encoded block.
     */
    private static final String[] strings5;

    public VariantBlock()
    {
        super(Blocks3.STANDING_BANNER);
        this.maxStackSize = 16;
        this.setItemType(ItemType.SHIELD);
        // Subtypes are told apart by damage value, which getVariant falls back to when the tag
        // lacks the base color entry.
        this.setHasSubtypes(true);
        this.setMaxDamage(0);
    }

    @Override
    public boolean tryPlaceBlock(ItemStack guard, LivingEntity2 target, World world, BlockPos pos, Direction2 sheep, float hitX, float hitY, float hitZ)
    {
        // Bottom faces are refused; only top faces (standing) and side faces (wall) place a
        // banner.
        if (sheep == Direction2.DOWN)
        {
            return false;
        }
        else if (!world.getBlockState(pos).getBlock().getMaterial().isSolid())
        {
            return false;
        }
        else
        {
            // Placement goes into the block adjacent to the clicked face, and every later check
            // uses that new position.
            pos = pos.offset(sheep);

            if (!target.canUseItem(pos, sheep, guard))
            {
                return false;
            }
            else if (!Blocks3.STANDING_BANNER.canPlaceBlockAt(world, pos))
            {
                return false;
            }
            else if (world.isRemote)
            {
                return true;
            }
            else
            {
                if (sheep == Direction2.UP)
                {
                    // Yaw is mapped onto 16 rotation steps: yaw 90 gives 270 * 16 / 360 = 12, plus
                    // 0.5 floors to 12; yaw 180 gives 16.5, floors to 16, and & 15 wraps it to 0.
                    int block1 = MathHelper.floor((double)((target.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
                    world.setBlockState(pos, Blocks3.STANDING_BANNER.getDefaultState().withProperty(StandingSignBlock.ROTATION, Integer.valueOf(block1)), 3);
                }
                else
                {
                    // Wall banners face the clicked side directly, which cannot be DOWN at this
                    // point.
                    world.setBlockState(pos, Blocks3.WALL_BANNER.getDefaultState().withProperty(WallSignBlock.FACING, sheep), 3);
                }

                // The stack shrinks before the tile entity is loaded, so load sees the reduced
                // stackSize.
                --guard.stackSize;
                AbstractTileEntity tileEntity = world.getTileEntity(pos);

                // If the placed block has no banner tile entity, placement still counts as
                // success.
                if (!(tileEntity instanceof TileEntityBanner))
                {
                    return true;
                }
                else
                {
                    ((TileEntityBanner)tileEntity).load(guard);
                    return true;
                }
            }
        }
    }

    @Override
    public String getDisplayName(ItemStack guard)
    {
        DyeColor color = this.getVariant(guard);
        // The translation key is the variant's color name framed by two table strings.
        return TranslationUtil.translate(strings5[0] + color.getName() + strings5[10]);
    }

    @Override
    public void addInformation(ItemStack guard, LivingEntity2 target, List sheep, boolean advanced)
    {
        // Without this sub-compound nothing is appended to the tooltip list.
        CompoundTag nbttagcompound = guard.getSubCompound(strings5[5], false);

        if (nbttagcompound == null)
        {
            return;
        }
        else
        {
            if (nbttagcompound.hasKey(strings5[9]))
            {
                ListTag nbttaglist = nbttagcompound.getList(strings5[6], 10);

                // At most six pattern entries are shown even if the list holds more; entries whose
                // id PatternShape.byId maps to null are skipped.
                for (int i = 0; i < nbttaglist.size() && i < 6; ++i)
                {
                    CompoundTag nbttagcompound1 = nbttaglist.getCompound(i);
                    DyeColor many = DyeColor.byDamage(nbttagcompound1.getInt(strings5[4]));
                    PatternShape tileentitybanner$enumbannerpattern = PatternShape.byId(nbttagcompound1.getString(strings5[7]));

                    if (tileentitybanner$enumbannerpattern != null)
                    {
                        // Each line's key joins a table prefix, the pattern id and the color name.
                        sheep.add(TranslationUtil.translate(strings5[2] + tileentitybanner$enumbannerpattern.getId() + "" + many.getName()));
                    }
                }
            }
        }
    }

    @Override
    public int getColor(ItemStack guard, int alliums)
    {
        // Tint layer 0 always gets the fixed value 16777215 (0xFFFFFF); every other layer uses the
        // variant's color value.
        switch (alliums)
        {
            case 0:
                return 16777215;

            default:
                return this.getVariant(guard).getColor().colorValue;
        }
    }

    @Override
    public void getSubItems(Item item, ItemType itemType, List subItems)
    {
        DyeColor[] colors;
        int count = (colors = DyeColor.values()).length;

        // One stack per DyeColor, each carrying a fresh pattern tag for that color under
        // strings5[3], the same sub-compound getVariant reads.
        for (int i = 0; i < count; ++i)
        {
            DyeColor newMeta = colors[i];
            CompoundTag tupel1 = new CompoundTag();
            TileEntityBanner.writePatterns(tupel1, newMeta.getDamage(), null);
            CompoundTag list = new CompoundTag();
            list.put(strings5[3], tupel1);
            ItemStack itemstack = new ItemStack(item, 1, newMeta.getDamage());
            itemstack.setTagCompound(list);
            subItems.add(itemstack);
        }
    }

    @Override
    public ItemType getItemGroup()
    {
        return ItemType.SHIELD;
    }

    private DyeColor getVariant(ItemStack guard)
    {
        // A base entry in the tag wins over the item damage; a missing sub-compound or key falls
        // back to damage.
        CompoundTag nbttagcompound = guard.getSubCompound(strings5[3], false);

        if (nbttagcompound != null && nbttagcompound.hasKey(strings5[8]))
        {
            return DyeColor.byDamage(nbttagcompound.getInt(strings5[1]));
        }

        return DyeColor.byDamage(guard.getItemDamage());
    }

    // Decodes the string table from two length-prefixed encoded blocks
    static
    {
        // Parts are length-prefixed: the first part of a block uses the preset length, and each
        // later part's length is the char just before it, which the ++pos at loop start skips.
        String[] table = new String[11];
        int count = 0;
        String encoded = "";
        int length = encoded.length();
        // '\f' is 12, the length of the first part of the first block.
        char partLength = '\f';
        int pos = -1;

        outer:
        while (true)
        {
            // Key 27 applies to the first block; key 47 replaces it for the second.
            int key = 27;
            ++pos;
            String part = encoded.substring(pos, pos + partLength);
            // -1 marks the first block and 0 the second; the stage decides what happens when a
            // block runs out.
            int stage = -1;

            while (true)
            {
                char[] chars = part.toCharArray();

                for (int i = 0; i < chars.length; ++i)
                {
                    int mask;

                    switch (i % 7)
                    {
                        case 0:
                            mask = 69;
                            break;
                        case 1:
                            mask = 125;
                            break;
                        case 2:
                            mask = 86;
                            break;
                        case 3:
                            mask = 106;
                            break;
                        case 4:
                            mask = 56;
                            break;
                        case 5:
                            mask = 121;
                            break;
                        default:
                            mask = 40;
                            break;
                    }

                    // Each char is XORed with key ^ mask, mask cycling over seven values by index
                    // modulo 7; with key 27 at index 0, 27 ^ 69 = 94.
                    chars[i] = (char)(chars[i] ^ (key ^ mask));
                }

                String decoded = new String(chars).intern();

                if (stage == 0)
                {
                    table[count++] = decoded;

                    // Exhausting the second block publishes the table and ends decoding.
                    if ((pos += partLength) >= length)
                    {
                        strings5 = table;
                        break outer;
                    }

                    partLength = encoded.charAt(pos);
                }
                else
                {
                    table[count++] = decoded;

                    // More parts remain in the first block: read the next length and restart the
                    // outer loop, which resets the key to 27.
                    if ((pos += partLength) < length)
                    {
                        partLength = encoded.charAt(pos);
                        continue outer;
                    }

                    // First block done: switch to the second encoded block, whose first part is 8
                    // chars ('\b'), and rewind pos so the ++pos below lands on 0.
                    encoded = "";
                    length = encoded.length();
                    partLength = '\b';
                    pos = -1;
                }

                // Falling through here starts or continues the second block with key 47.
                key = 47;
                ++pos;
                part = encoded.substring(pos, pos + partLength);
                stage = 0;
            }
        }
    }
}
