/*
 * Named source that, given a player inventory and a living entity, returns a Container.
 */
package net;

public interface PathProvider extends Nameable {
   String getName();

   Container findPath(PlayerInventory inventory, LivingEntity2 entity);
}
