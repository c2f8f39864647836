/*
 * Wooden block that, on the server with ControlFlag.get() non-null, opens a SaveNotifier screen
 * for its position on activation and records an interaction stat.
 */
package net;

public class CraftingBlock extends WorldBlock {
   protected CraftingBlock() {
      super(Material3.WOOD);
      this.setMaterial(ItemType.SHIELD);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
      String flag = ControlFlag.get();
      boolean remote = world.isRemote;
      // Otherwise it returns world.isRemote, so client clicks still count as handled.
      if (flag == null || remote) {
         return remote;
      } else {
         player.displayGui(new SaveNotifier(world, pos));
         player.addStat(Stat.CRAFTING_TABLE_INTERACTION);
         return true;
      }
   }
}
