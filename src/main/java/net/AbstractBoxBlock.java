/*
 * Abstract wood-material block that stores an AXIS value taken from the face it is placed against,
 * and whose updateNeighbours marks nearby leaves for a decay check.
 */
package net;

public abstract class AbstractBoxBlock extends BaseBlock2 {

  public static final EnumProperty AXIS;
  static {
    // Each character is XORed with a key picked by its index modulo 7 and with the seed 124; the
    // interned result becomes the name of the AXIS property.
    final char[] arrc = "".toCharArray();
    int length = arrc.length;
    int seed = 124;
    int index = 0;
    while (length > index) {
      final char current = arrc[index];
      char key = 0;
      switch (index % 7) {
        default: {
          key = '.';
          break;
        }
        case 1: {
          key = 'D';
          break;
        }
        case 2: {
          key = 's';
          break;
        }
        case 3: {
          key = ';';
          break;
        }
        case 4: {
          key = 'c';
          break;
        }
        case 5: {
          key = '+';
          break;
        }
        case 0: {
          key = '\u001b';
          break;
        }
      }
      arrc[index] = (char) (current ^ key ^ seed);
      ++index;
    }
    AXIS = EnumProperty.create(new String(arrc).intern(), Axis.class);
  }

  public AbstractBoxBlock() {
    super(Material3.WOOD);
    setMaterial(ItemType.HELMET);
    setHardness(2.0f);
    setSoundType(STONE_MATERIAL);
  }

  @Override
  public void updateNeighbours(final World world, final BlockPos pos,
      final BlockState state) {
    final int radius = 4;
    final int checkRadius = radius + 1;
    // The loaded check reaches one block past the scanned box, so no read below touches an
    // unloaded area; if any part is unloaded, nothing changes. Around (10, 64, 10) the scan covers
    // (6, 60, 6) to (14, 68, 14), which is 729 positions.
    if (world.isAreaLoaded(pos.add(-checkRadius, -checkRadius, -checkRadius), pos.add(checkRadius, checkRadius, checkRadius))) {
      for (final BlockPos blockpos1 : BlockPos.allInBox(pos.add(-radius, -radius,
          -radius), pos.add(radius, radius, radius))) {
        final BlockState blockstate1 = world.getBlockState(blockpos1);
        if (blockstate1.getBlock().getMaterial() != Material3.LEAVES) {
          continue;
        }

        final boolean flag = (Boolean) blockstate1.getValue(
            BlockLeavesDecay.CHECK_DECAY);
        // Leaves already flagged are skipped, so only unflagged leaves get a state write.
        if (flag) {
          continue;
        }

        world.setBlockState(blockpos1, blockstate1.withProperty(BlockLeavesDecay.CHECK_DECAY,
            Boolean.valueOf(true)), 4);
      }

    }
  }

  @Override
  public BlockState getStateForPlacement(final World world,
      final BlockPos pos, final Direction2 facing, final float hitX,
      final float hitY, final float hitZ, final int meta,
      final LivingEntity placer) {
    // The parent's placement state is kept and only AXIS is added, taken from the axis of the
    // clicked face's direction.
    return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer)
        .withProperty(AXIS, Axis.of(facing.getAxis()));
  }
}
