package net;

public class CraftingBlock extends Block2 {
   protected CraftingBlock() {
      super(Material.WOOD);
      this.setMaterial(CreativeTab.SHIELD);
   }

   @Override
   public boolean onBlockActivated(World2 world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
      String flag = ControlFlag.get();
      boolean remote = world.isRemote;
      if (flag == null || remote) {
         return remote;
      } else {
         player.displayGui(new SaveNotifier(world, pos));
         player.addStat(Stat.CRAFTING_TABLE_INTERACTION);
         return true;
      }
   }
}
