/*
 * Defines a three-quarter-height rock block whose tile entity backs an enchanting screen, with
 * particles drawn from nearby bookshelves. The display tick is skipped entirely when the visuals
 * module and its render setting are both on. Placing the block copies the item's custom name onto
 * the tile entity.
 */
package net;

import java.util.Random;

public class EnchantTableBlock extends BlockBase {
   protected EnchantTableBlock() {
      super(Material3.ROCK, ColorCode.MAROON);
      // A top of 0.75 makes the block 12/16 tall.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
      this.setLightOpacity(0);
      this.setMaterial(ItemType.SHIELD);
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
      // The visuals module can switch these particles off
      VisualsModule visuals = (VisualsModule) GameBootstrap.getInstance().getModules().getModule(VisualsModule.class);
      // This early return also skips the parent's display tick.
      if (visuals.isEnabled() && visuals.renderSetting.isEnabled()) return;
      super.randomDisplayTick(world, pos, state, random);

      for (int xi = -2; xi <= 2; xi++) {
         for (int zi = -2; zi <= 2; zi++) {
            // Only the ring two blocks out is scanned: for columns xi -1..1 the zi loop jumps from
            // -1 to 2, so only zi -2 and 2 are visited there.
            if (xi > -2 && xi < 2 && zi == -1) {
               zi = 2;
            }

            if (random.nextInt(16) == 0) {
               for (int yi = 0; yi <= 1; yi++) {
                  BlockPos p = pos.add(xi, yi, zi);
                  if (world.getBlockState(p).getBlock() == Blocks2.BOOKSHELF) {
                     // The halfway block uses integer halving, so an offset of ±2 becomes ±1. It
                     // must report solid, or the yi loop stops for this column.
                     if (!world.isSolid(pos.add(xi / 2, 0, zi / 2))) {
                        break;
                     }

                     // The particle starts two blocks above the table centre, with a velocity
                     // aimed roughly along the shelf offset plus random jitter.
                     world.spawnParticle(ParticleType.ENCHANTMENT_TABLE, pos.getX() + 0.5, pos.getY() + 2.0, pos.getZ() + 0.5,
                              xi + random.nextFloat() - 0.5,
                              yi - random.nextFloat() - 1.0F,
                              zi + random.nextFloat() - 0.5);
                  }
               }
            }
         }
      }
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public AbstractTileEntity createNewTileEntity(World world, int meta) {
      return new EnchantingTableBlockEntity();
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
      if (world.isRemote) {
         // The client only reports the click as handled. The server opens the GUI, and a missing
         // tile still counts as handled.
         return true;
      } else {
         AbstractTileEntity tile = world.getTile(pos);
          if (!(tile instanceof EnchantingTableBlockEntity)) return true;
          player.displayGui((EnchantingTableBlockEntity) tile);
        return true;
      }
   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
      super.onBlockPlacedBy(world, pos, state, placer, stack);
      if (stack.hasDisplayName()) {
         // A name is passed on only when the item has a display name and the tile is the
         // enchanting kind.
         AbstractTileEntity tile = world.getTile(pos);
            if (!(tile instanceof EnchantingTableBlockEntity)) return;
            ((EnchantingTableBlockEntity)tile).setCustomName(stack.getDisplayName());
      }
   }
}
