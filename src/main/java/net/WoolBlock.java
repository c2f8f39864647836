/*
 * A block whose single state property, TYPE_PROPERTY, picks one CommandCategory value, WHITE by
 * default. The static block builds the property name before any instance exists, and the
 * constructor then sets the default state from it. Metadata, map colour, colour meta and the
 * creative sub-blocks are all read from that property's value, so each CommandCategory acts as one
 * variant.
 */
package net;

import java.util.List;

public class WoolBlock extends WorldBlock
{
    public static final EnumProperty TYPE_PROPERTY;

    static
    {
        // decodes the property name
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 7)
            {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 104;
                    break;
                case 3:
                    key = 83;
                    break;
                case 4:
                    key = 52;
                    break;
                case 5:
                    key = 76;
                    break;
                default:
                    key = 37;
                    break;
            }

            // Each character is XORed with a key chosen from a seven-step cycle by its position.
            chars[i] = (char)(chars[i] ^ (81 ^ key));
        }

        // Initialised here, in the static block, so the property exists before any constructor
        // reads it.
        TYPE_PROPERTY = EnumProperty.create(new String(chars).intern(), CommandCategory.class);
    }

    public WoolBlock(Material3 color)
    {
        super(color);
        // Every new block starts in the WHITE variant.
        this.setDefaultState(this.blockState.getBaseState().withProperty(TYPE_PROPERTY, CommandCategory.WHITE));
        this.setMaterial(ItemType.HELMET);
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        // The metadata is the category's own meta value; getStateFromMeta below maps it back.
        return ((CommandCategory)state.getValue(TYPE_PROPERTY)).getMeta();
    }

    @Override
    public void getSubBlocks(Item itemIn, ItemType tab, List list)
    {
        // One stack per CommandCategory value, each with count 1 and that value's meta, so every
        // variant is listed.
        for(CommandCategory enumdyecolor : CommandCategory.values())
        {
            list.add(new ItemStack(itemIn, 1, enumdyecolor.getMeta()));
        }
    }

    @Override
    public ColorCode getTileColor(BlockState state)
    {
        return ((CommandCategory)state.getValue(TYPE_PROPERTY)).getMapColor();
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Builds on the default state and only replaces the category, via
        // CommandCategory.fromMeta.
        return this.getDefaultState().withProperty(TYPE_PROPERTY, CommandCategory.fromMeta(meta));
    }

    @Override
    public int getColorMeta(BlockState state)
    {
        // Gives the same number as getMetaFromState.
        return ((CommandCategory)state.getValue(TYPE_PROPERTY)).getMeta();
    }

    @Override
    protected EntryGroup createBlockState()
    {
        // TYPE_PROPERTY is the only property, so a state differs from another only by its
        // category.
        return new EntryGroup(this, new Property2[] {TYPE_PROPERTY});
    }
}
