// Stand-in for the host game engine's interaction object (container GUI provider) (not rebuilt here).
package net;

public interface InteractionObject {

    Object findPath(PlayerInventory arg0, RemotePlayer arg1);

    ChatComponent2 getDisplayName();

    Object getGuiId();
}
