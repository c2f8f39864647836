// Stand-in for the host game engine's interaction object (a provider of a container screen) (not rebuilt here).
package net;

public interface InteractionObject extends Nameable {

    Container findPath(PlayerInventory inventory, LivingEntity2 player);

    String getGuiId();
}
