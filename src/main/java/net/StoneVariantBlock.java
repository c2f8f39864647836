/*
 * Defines the stone block whose states carry a StoneType variant. The variant's metadata is used
 * for block metadata, for item damage values in getSubBlocks and as the light opacity, and the
 * variant's color code is returned from getRequiredBlock. Drops depend on the variant: plain stone
 * gives cobblestone and every other variant gives stone. The static initializer fills strings
 * before VARIANT is created, because VARIANT takes its property name from strings[0].
 */
package net;

import java.util.List;
import java.util.Random;

public class StoneVariantBlock extends WorldBlock {

    /**
     * The single state property, whose values are the StoneType constants.
     */
    public static final EnumProperty VARIANT;
    /**
     * Two entries: index 0 names VARIANT, index 1 ends the localization key.
     */
    private static final String[] strings;

    // decodes the packed string table
    static {
        String[] decoded = new String[2];
        int j = 0;
        String s = "";
        int length = "".length();
        int k = 7;
        int l = -1;

        while (true) {
            ++l;
            char[] achar = s.substring(l, l + k).toCharArray();
            int i1 = achar.length;

            for (int j1 = 0; j1 < i1; ++j1) {
                int k1;

                switch (j1 % 7) {
                    case 0:
                        k1 = 91;
                        break;

                    case 1:
                        k1 = 12;
                        break;

                    case 2:
                        k1 = 115;
                        break;

                    case 3:
                        k1 = 19;
                        break;

                    case 4:
                        k1 = 9;
                        break;

                    case 5:
                        k1 = 69;
                        break;

                    default:
                        k1 = 114;
                }

                achar[j1] = (char) (achar[j1] ^ 36 ^ k1);
            }

            String s1 = new String(achar);
            String s2 = s1.intern();
            decoded[j++] = s2;
            l += k;

            if (l >= length) {
                break;
            }

            k = s.charAt(l);
        }

        strings = decoded;
        // Must follow the assignment of strings, since the property name is read from it.
        VARIANT = EnumProperty.create(strings[0], StoneType.class);
    }

    public StoneVariantBlock() {
        super(Material3.ROCK);
        // Every new instance starts in the STONE variant, so placing it without metadata gives
        // plain stone.
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, StoneType.STONE));
        this.setMaterial(ItemType.HELMET);
    }

    @Override
    public String getLocalizedName() {
        // The key always uses STONE's name, because this method has no state to read, so every
        // variant shares one localized name.
        return TranslationUtil.translate(this.getUnlocalizedName() + "" + StoneType.STONE.getName() + strings[1]);
    }

    @Override
    public ColorCode getRequiredBlock(BlockState state) {
        return ((StoneType) state.getValue(VARIANT)).getColorCode();
    }

    @Override
    public Item getDrops(BlockState state, Random rand, int fortune) {
        // Only the STONE variant turns into cobblestone; any other variant drops the plain stone
        // item, not its own variant.
        return state.getValue(VARIANT) == StoneType.STONE ? Item.fromBlock(Blocks2.COBBLESTONE) : Item.fromBlock(Blocks2.STONE);
    }

    @Override
    public int getLightOpacity(BlockState state) {
        return ((StoneType) state.getValue(VARIANT)).getMetadata();
    }

    @Override
    public void getSubBlocks(Item itemIn, ItemType tab, List list) {
        String s = WoodType.flagValue();
        StoneType[] aenumstonetype;
        int i = (aenumstonetype = StoneType.values()).length;
        int j = 0;

        if (s != null && j >= i) {
            return;
        }

        // Adds one stack per StoneType in enum order, each with a damage value equal to the
        // variant's metadata.
        do {
            StoneType enumStoneType = aenumstonetype[j];
            list.add(new ItemStack(itemIn, 1, enumStoneType.getMetadata()));
            ++j;
        } while (j < i);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Paired with getMetaFromState: both go through StoneType metadata, so a variant's state
        // turns into its metadata and back into the same variant.
        return this.getDefaultState().withProperty(VARIANT, StoneType.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((StoneType) state.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected EntryGroup createBlockState() {
        // Lists VARIANT as the block's only property, which is what lets the constructor and
        // getStateFromMeta set it with withProperty.
        return new EntryGroup(this, new Property2[]{VARIANT});
    }
}
