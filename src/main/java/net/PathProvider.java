package net;

public interface PathProvider extends Screen3 {
   String getName();

   Container findPath(PlayerInventory inventory, LivingEntity2 entity);
}
