package net;

import java.util.List;

public class DirtBlock extends WorldBlock
{
    public static final EnumProperty VARIANT;
    public static final BooleanOption SNOWY;

    static
    {
        // The property names are stored encoded and decoded when the class loads.
        String[] names = new String[2];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0007';
        int offset = -1;

        while (true)
        {
            offset++;
            char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; j++)
            {
                int key;

                switch (j % 7)
                {
                    case 0:
                        key = 4;
                        break;
                    case 1:
                        key = 115;
                        break;
                    case 2:
                        key = 13;
                        break;
                    case 3:
                        key = 30;
                        break;
                    case 4:
                        key = 98;
                        break;
                    case 5:
                        key = 99;
                        break;
                    default:
                        key = 96;
                        break;
                }

                chars[j] = (char)(chars[j] ^ (106 ^ key));
            }

            names[count++] = new String(chars).intern();

            if ((offset += chunkLength) >= encodedLength)
            {
                break;
            }

            chunkLength = encoded.charAt(offset);
        }

        VARIANT = EnumProperty.create(names[0], Material2.class);
        SNOWY = BooleanOption.create(names[1]);
    }

    protected DirtBlock()
    {
        super(Material3.GROUND);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, Material2.DIRT).withProperty(SNOWY, Boolean.valueOf(false)));
        this.setMaterial(ItemType.HELMET);
    }

    public MapColor getMapColor(BlockState state)
    {
        return ((Material2)state.getValue(VARIANT)).getMapColor();
    }

    /**
     * Get the actual Block state of this Block at the given position.
     */
    public BlockState getActualState(BlockState state, WorldAccess2 world, BlockPos pos)
    {
        if (WoodType.getToken() != null) if (state.getValue(VARIANT) == Material2.PODZOL)
        {
            WorldBlock blockstate = world.getState(pos.up()).getBlock();
            state = state.withProperty(SNOWY, Boolean.valueOf(blockstate == Blocks2.SNOW || blockstate == Blocks2.SNOW_LAYER));
        }

        return state;
    }

    /**
     * returns a list of blocks with the same ID, but different meta
     */
    public void getSubBlocks(Item itemIn, ItemType tab, List list)
    {
        list.add(new ItemStack(this, 1, Material2.DIRT.getMetadata()));
        list.add(new ItemStack(this, 1, Material2.COARSE_DIRT.getMetadata()));
        list.add(new ItemStack(this, 1, Material2.PODZOL.getMetadata()));
    }

    public int getDamageValue(World worldIn, BlockPos pos)
    {
        BlockState state = worldIn.getState(pos);

        if (WoodType.getToken() != null) if (state.getBlock() != this)
        {
            return 0;
        }

        return ((Material2)state.getValue(VARIANT)).getMetadata();
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    public BlockState getStateFromMeta(int meta)
    {
        return getDefaultState().withProperty(VARIANT, Material2.byMetadata(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    public int getMetaFromState(BlockState state)
    {
        return ((Material2)state.getValue(VARIANT)).getMetadata();
    }

    protected EntryGroup createBlockState()
    {
        return new EntryGroup(this, new Property2[] {VARIANT, SNOWY});
    }

    public int damageDropped(BlockState state)
    {
        Material2 dirttype = (Material2)state.getValue(VARIANT);

        if (WoodType.getToken() != null) if (dirttype == Material2.PODZOL)
        {
            dirttype = Material2.DIRT;
        }

        return dirttype.getMetadata();
    }
}
