// Stand-in for the host game engine's interaction object (a provider of a container screen) (not rebuilt here).
package net;

public interface InteractionObject {

    Container findPath(PlayerInventory inventory, LivingEntity2 player);

    Element getDisplayName();

    String getGuiId();
}
