/*
 * Block that drops ore-style items and experience instead of itself, chosen by identity against
 * Blocks3 ore constants; any other instance drops its own item. With ControlFlag.get() null, only
 * COAL_ORE differs, dropping QUARTZ. getItemDrop picks the drop, getQuantityDropped scales
 * getExpDrop by fortune, and onEntityFall grants experience when the drop is not the block itself.
 */
package net;

import java.util.Random;

public class LeavesBlock2 extends WorldBlock {
   public LeavesBlock2() {
      this(Material3.LEAVES.getMapColor());
   }

   public LeavesBlock2(ColorCode mapColor) {
      super(Material3.LEAVES, mapColor);
      this.setMaterial(ItemType.HELMET);
   }

   @Override
   public Item getItemDrop(BlockState state, Random rand, int fortune) {
      String flag = ControlFlag.get();
      if (flag == null) {
         return this == Blocks3.COAL_ORE ? Items.QUARTZ : Item.getItemFromBlock(this);
      } else if (this == Blocks3.COAL_ORE) {
         return Items.COAL;
      } else if (this == Blocks3.DIAMOND_ORE) {
         return Items.DIAMOND;
      } else if (this == Blocks3.LAPIS_ORE) {
         return Items.DYE;
      } else if (this == Blocks3.EMERALD_ORE) {
         return Items.EMERALD;
      } else {
         return this == Blocks3.QUARTZ_ORE ? Items.QUARTZ : Item.getItemFromBlock(this);
      }
   }

   @Override
   public int getExpDrop(Random rand) {
      // Lapis yields 4 to 8, because nextInt(5) returns 0 to 4; every other block yields 1.
      return this == Blocks3.LAPIS_ORE ? 4 + rand.nextInt(5) : 1;
   }

   @Override
   public int getQuantityDropped(int fortune, Random rand) {
      String flag = ControlFlag.get();
      if (flag == null) {
         return fortune;
      }

      // The first state from the block-state groups stands in for the drop check. The fortune
      // bonus applies only when that drop differs from the block's own item.
      if (fortune > 0 && Item.getItemFromBlock(this) != this.getItemDrop((BlockState)this.getBlockState().getGroups().iterator().next(), rand, fortune)) {
         // With fortune 1, nextInt(3) gives 0 to 2, so bonus is -1 to 1, clamped to 0 to 1, and
         // the count is multiplied by 1 or 2.
         int bonus = rand.nextInt(fortune + 2) - 1;
         if (bonus < 0) {
            bonus = 0;
         }

         return this.getExpDrop(rand) * (bonus + 1);
      } else {
         return this.getExpDrop(rand);
      }
   }

   @Override
   public void onEntityFall(World world, BlockPos pos, BlockState state, float chance, int fortune) {
      String flag = ControlFlag.get();
      super.onEntityFall(world, pos, state, chance, fortune);
      // Experience is granted after the parent handling, and only when the drop is not the block
      // itself.
      if (this.getItemDrop(state, world.rand, fortune) != Item.getItemFromBlock(this)) {
         int xp = 0;
         if (flag == null) {
            if (this == Blocks3.COAL_ORE) {
               xp = MathHelper.randomInt(world.rand, 2, 5);
            }
         } else if (this == Blocks3.COAL_ORE) {
            xp = MathHelper.randomInt(world.rand, 0, 2);
         } else if (this == Blocks3.DIAMOND_ORE) {
            xp = MathHelper.randomInt(world.rand, 3, 7);
         } else if (this == Blocks3.EMERALD_ORE) {
            xp = MathHelper.randomInt(world.rand, 3, 7);
         } else if (this == Blocks3.LAPIS_ORE) {
            xp = MathHelper.randomInt(world.rand, 2, 5);
         } else if (this == Blocks3.QUARTZ_ORE) {
            xp = MathHelper.randomInt(world.rand, 2, 5);
         }

         this.dropExperience(world, pos, xp);
      }

   }

   @Override
   public int getWeakPower(World world, BlockPos pos) {
      return 0;
   }

   @Override
   public int damageDropped(BlockState state) {
      // Lapis drops carry blue's dye damage value.
      return this == Blocks3.LAPIS_ORE ? DyeColor.BLUE.getDyeDamage() : 0;
   }
}
