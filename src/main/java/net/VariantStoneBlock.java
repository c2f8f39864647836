package net;

import java.util.List;

/**
 * Block with three stone variants: rough, bricks and dark.
 */
public class VariantStoneBlock extends WorldBlock {

  // ---------------------------------------------------------------
  // Block states
  // ---------------------------------------------------------------

  public static final EnumProperty VARIANT;
  static {
    // Decodes the packed name strings.
    final String[] decoded = new String[2];
    int count = 0;
    final String packed = "";
    final int packedLength = "".length();
    char chunkLength = '\u0007';
    int offset = -1;
    while (true) {
      offset++;
      final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        final int key;
        switch (index % 7) {
          case 0: {
            key = 88;
            break;
          }
          case 1: {
            key = 89;
            break;
          }
          case 2: {
            key = 112;
            break;
          }
          case 3: {
            key = 99;
            break;
          }
          case 4: {
            key = 127;
            break;
          }
          case 5: {
            key = 20;
            break;
          }
          default: {
            key = 32;
            break;
          }
        }
        chars[index] = (char) (chars[index] ^ (9 ^ key));
      }
      decoded[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    names = decoded;
    VARIANT = EnumProperty.create(VariantStoneBlock.names[0], StoneVariant.class);
    ROUGH_META = StoneVariant.ROUGH.getMetadata();
    BRICKS_META = StoneVariant.BRICKS.getMetadata();
    DARK_META = StoneVariant.DARK.getMetadata();
  }

  // Metadata values for each variant.
  public static final int ROUGH_META, BRICKS_META, DARK_META;

  private static final String[] names;

  // ===========================================================================
  // Construction.
  // ===========================================================================

  public VariantStoneBlock() {
    super(Material3.ROCK);
    setDefaultState(blockState.getBaseState().withProperty(VARIANT, StoneVariant.ROUGH));
    setMaterial(ItemType.HELMET);
  }

  // ---------------------------------------------------------------
  // Naming and map colour.
  // ---------------------------------------------------------------

  @Override
  public String getLocalizedName() {
    return TranslationUtil.translate(new StringBuilder().append(getUnlocalizedName()).append("").append(StoneVariant.ROUGH.getName()).append(names[1]).toString());
  }

  @Override
  public ColorCode getMapColor(final BlockState state) {
    return state.getValue(VARIANT) == StoneVariant.ROUGH
        ? ColorCode.NAVY
        : ColorCode.PLUM;
  }

  // ---------------------------------------------------------------
  // Light and opacity.
  // ---------------------------------------------------------------

  @Override
  public int getLightOpacityFromState(final BlockState state) {
    return ((StoneVariant) state.getValue(VARIANT)).getMetadata();
  }

  // ---------------------------------------------------------------
  // Metadata
  // ---------------------------------------------------------------

  @Override
  public int getMetaFromState(final BlockState state) {
    return ((StoneVariant) state.getValue(VARIANT)).getMetadata();
  }

  @Override
  protected EntryGroup createBlockState() {
    return new EntryGroup(this, new Property2[] { VARIANT });
  }

  @Override
  public BlockState getStateFromMeta(final int meta) {
    return getDefaultState().withProperty(VARIANT, StoneVariant.byMetadata(meta));
  }

  // ---------------------------------------------------------------
  // Creative inventory
  // ---------------------------------------------------------------

  @Override
  public void getSubBlocks(
      final Item item, final ItemType tab,
      final List list) {
    list.add(new ItemStack(item, 1, ROUGH_META));
    list.add(new ItemStack(item, 1, BRICKS_META));
    list.add(new ItemStack(item, 1, DARK_META));
  }
}
